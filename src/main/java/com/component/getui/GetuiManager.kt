/*
 * Wraps the Getui PushManager: init stores the context and initializes the SDK, and setTag later
 * reuses that stored context, so init must run first. Tags follow a "Pro_type_content" pattern
 * that formatTag builds and getTagType reads back.
 */
package com.component.getui

import android.annotation.SuppressLint
import android.content.Context
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag

@SuppressLint("StaticFieldLeak")
object GetuiManager {
    var mContext: Context? = null
    const val TAG = "getui"
    var cid = ""

    fun init(context: Context) {
        mContext = context
        PushManager.getInstance().initialize(context)
    }

    /**
     * A null list is still sent, as an empty array, rather than skipped.
     */
    fun setTag(tags: ArrayList<String>?, sn: String?) {
        if (tags == null) {
            PushManager.getInstance().setTag(mContext, arrayOf(), sn)
        } else {
            val tagsRes = Array(tags.size) {
                Tag().apply { name = tags[it] }
            }
            PushManager.getInstance().setTag(mContext, tagsRes, sn)
        }
    }

    /**
     * For example "Pro_news_a" splits into three parts and yields "news"; a string with no
     * underscore yields an empty string.
     */
    fun getTagType(tag: String): String {
        val parts = tag.split("_")
        return if (parts.size < 2) {
            ""
        } else {
            parts[1]
        }
    }

    fun formatTag(type: String, content: String): String {
        return "Pro" + "_" + type + "_" + content
    }

}
