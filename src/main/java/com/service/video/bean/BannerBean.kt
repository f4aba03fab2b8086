/*
 * Gson-mapped banner data: icon URL read from the "icon" key, a title and a nullable timestamp.
 */
package com.service.video.bean

import com.google.gson.annotations.SerializedName

class BannerBean {

    @SerializedName("icon")
    var iconUrl: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("timestamp")
    var timestamp: Long? = null
}
