/*
 * Gson-mapped video item: serialized text fields, local UI flags for selection and paging, and
 * derived strings for display. The property string drives the morning, midday and night checks and
 * also decides whether the descriptions use the subtitle.
 */
package com.service.video.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class VideoBean {

    //标题
    @SerializedName("title")
    var title: String? = null

    //副标题
    @SerializedName("subTitle")
    var subTitle: String? = null

    @SerializedName("videoCover")
    var videoCover: String? = null

    //封面id
    var videoCoverId: Int = 0

    // 描述
    @SerializedName("description")
    var description: String? = null

    // 来源名称
    @SerializedName("mediaName")
    var mediaName: String? = null

    //时长
    @SerializedName("duration")
    var duration: String? = null

    // 视频id
    @SerializedName("id")
    var id: String? = null

    //视频的icon
    @SerializedName("videoIcon")
    var videoIcon: String? = null

    //播放数量
    @SerializedName("pageView")
    var pageView: String? = null

    @SerializedName("publishTime")
    var publishTime: String? = null

    // 视频类型
    @SerializedName("property")
    var property: String? = null

    // 视频url
    @SerializedName("videoUrl")
    var videoUrl: VideoUrlEntity? = null

    /**
     * 是否选中了
     */
    var selected: Boolean = false

    var isAwait:Boolean=false

    /**
     * TextUtils.equals treats a null property as unequal to each label, so these checks return
     * false instead of throwing.
     */
    fun isMorningVideo(): Boolean = TextUtils.equals(property, "早间")
    fun isMiddayVideo(): Boolean = TextUtils.equals(property, "午间")
    fun isNightVideo(): Boolean = TextUtils.equals(property, "晚间")

    /**
     * 是否有上一页，是否有下一页
     */
    var hasPreview = true
    var hasNext = true

    class VideoUrlEntity {
        @SerializedName("perfectPictureHD")
        var perfectPictureHD: String? = null

        @SerializedName("smooth")
        var smooth: String? = null
    }

    /**
     * Agricultural videos join publish time, subtitle, 的 and title; others join only publish time
     * and title, so "10:00" and "News" give "10:00News".
     */
    val adDesc: String?
        get() = if (property == "农业气象") {
            publishTime + subTitle + "的" + title
        } else {
            publishTime + title
        }
    val ctlDesc: String?
        get() = if (property == "农业气象") {
            subTitle
        } else {
            "全国天气视频"
        }

    /**
     * Appends the unit to the raw string, so pageView "3.5" yields "3.5万次播放"; a null pageView
     * stays null.
     */
    val playCount: String?
        get() = if (pageView == null) {
            null
        } else "${pageView}万次播放"

}
