/*
 * Holds one info item and derives its image addresses from the space-separated icons string.
 */
package com.module.voicebroadcast.bean

import android.text.TextUtils

data class LyInfoItemBean(
    var title: String? = null,
    val url: String? = null,
    var icons: String? = null,
) {
    /**
     * 获取图片地址
     */
    fun getImageUrl(): String {
        // Example: "a.jpg b.jpg" gives "a.jpg"; a string with no space is returned whole; null
        // icons give an empty string.
        icons?.let {
            val list = it.split(" ")
            return if (list.size > 1) return list[0]
            else it
        }

        return ""
    }

    /**
     * 大图地址
     */
    fun getBigImageUrl(): String {
        val imageUrl = getImageUrl()
        return if (!TextUtils.isEmpty(imageUrl))
            // Every occurrence of the size token is swapped. A URL without it, or an empty one,
            // comes back unchanged.
            if (imageUrl.contains("182_136_")) {
                imageUrl.replace("182_136_", "642_280_")
            } else imageUrl
        else imageUrl
    }
}
