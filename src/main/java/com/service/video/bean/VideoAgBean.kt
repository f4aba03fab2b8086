/*
 * Gson-mapped title plus a nullable list of ContentEntity groups, each holding dated video lists.
 */
package com.service.video.bean

import com.google.gson.annotations.SerializedName

/**
 * 农业气象视频
 */
class VideoAgBean {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: List<ContentEntity>? = null

}
