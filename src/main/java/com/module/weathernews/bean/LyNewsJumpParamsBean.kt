/*
 * Serializable parameter bag for opening a news page. @JvmField exposes each property to Java
 * callers as a plain public field without getters or setters.
 */
package com.module.weathernews.bean

import androidx.lifecycle.Lifecycle
import java.io.Serializable

class LyNewsJumpParamsBean : Serializable {

    @JvmField
    var channelID: String? = null
    @JvmField
    var channelName: String? = null
    @JvmField
    var infoType: String? = null
    @JvmField
    var currentNewsFlag: String? = null
    @JvmField
    var currentPageId: String? = null//标记唯一的news页面
    @JvmField
    var mLifecycle: Lifecycle? = null//activity生命周期
    @JvmField
    var source: String? = null
    @JvmField
    var isWeatherHot: Boolean = false
    @JvmField
    var isFirstShowRemind: Boolean = false
    /**
     * Defaults to false, so refresh stays enabled unless a caller sets this flag.
     */
    @JvmField
    var disableRefresh: Boolean = false //true 表示不开启刷新,否则开启
}
