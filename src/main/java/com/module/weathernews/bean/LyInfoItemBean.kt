/*
 * Describes one news feed item by extending TsCommItemBean with text, image, link, timing and
 * dislike fields. It also holds several nullable lists of monitor URLs and an optional Baidu
 * IBasicCPUData object. isYidianInfo compares info_source with one fixed string, and a null source
 * gives false.
 */
package com.module.weathernews.bean

import android.text.TextUtils
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.comm.common_res.entity.TsCommItemBean

@Suppress("unused")
class LyInfoItemBean : TsCommItemBean() {

    var info_source: String? = null
    var see_nums: Int = 0
    var title: String? = null
    var summary: String? = null
    var docid: String? = null
    var url: String? = null
    var image_url: String? = null
    var image_urls: List<String>? = null
    var deepLinkUrl: String? = null
    var actionUrl: String? = null
    var duration: Int = 0
    var update_time: Long = 0
    var pn: String? = null
    var source: String? = null
    var ctype: String? = null
    var template: String? = null
    var dtype: String? = null
    var dislike_reasons: List<String>? = null

    /**
     * Each monitor list is nullable on its own, so code that reads them must handle null
     * separately for every list.
     */
    var fidMonitorUrls: List<String>? = null
    var alfMonitorUrls: List<String>? = null
    var alMonitorUrls: List<String>? = null
    var stdMonitorUrls: List<String>? = null
    var cdMonitorUrls: List<String>? = null
    var clickMonitorUrls: List<String>? = null

    var iBasicCPUData: IBasicCPUData? = null

    /**
     * Each instance reports view type 0, so all items of this class share one layout type in any
     * adapter that reads getViewType.
     */
    override fun getViewType(): Int {
        return 0
    }

    /**
     * 是否来自一点资讯
     */
    val isYidianInfo: Boolean
        get() = TextUtils.equals(info_source, "yidianzixun")
}
