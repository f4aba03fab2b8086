/*
 * Gson-mapped title plus a nullable list of ContentEntity groups, each holding dated video lists.
 */
package com.service.video.bean

import com.google.gson.annotations.SerializedName

/**
 * 天气视频
 */
class VideoWeatherBean {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: List<ContentEntity>? = null

}
