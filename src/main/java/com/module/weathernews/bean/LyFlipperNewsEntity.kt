/*
 * Carries a rotating headline list: loopTime and nullable items, each with an id, title, url,
 * counters and a tag code shown as a label.
 */
package com.module.weathernews.bean

import android.text.TextUtils
import java.io.Serializable

class LyFlipperNewsEntity : Serializable {
    var loopTime: Int = 0
    var list: List<DataBean>? = null

    class DataBean : Serializable {
        var id: String? = null
        var title: String? = null
        var tag: String? = null
        var url: String? = null
        var readNum: Long? = null
        var shareNum: Long? = null
        var zanNum: Long? = null

        /**
         * Tag codes "1", "2" and "3" map to fixed labels, and any other value, including null,
         * falls back to "res". TextUtils.equals compares a null tag without throwing.
         */
        val tagName: String
            get() = if (TextUtils.equals("1", tag)) {
                "热搜"
            } else if (TextUtils.equals("2", tag)) {
                "新闻"
            } else if (TextUtils.equals("3", tag)) {
                "头条"
            } else {
                "res"
            }
    }
}
