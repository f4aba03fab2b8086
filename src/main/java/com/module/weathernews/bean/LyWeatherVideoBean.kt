/*
 * Holds one weather video's data, with videoId, cover, playback URL, media name, dates and
 * counters. The class is Serializable so it can be passed as a whole. Most fields are exposed to
 * Java as plain fields through @JvmField, but duration and shareNum are reached through their
 * getters. The isNewData flag starts true for every new instance.
 */
package com.module.weathernews.bean

import java.io.Serializable

import kotlin.jvm.JvmField

/**
 * 天气视频集合数据bean
 */
class LyWeatherVideoBean : Serializable {
    //1.视频id
    @JvmField
    var videoId: String? = null
    //2.视频封面
    @JvmField
    var videoCover: String? = null
    //3.视频时长
    var duration: Int = 0
    //4.视频副标题
    @JvmField
    var subTitle: String? = null
    //5.视频播放地址
    @JvmField
    var videoUrl: String? = null
    //6.视频媒体
    @JvmField
    var mediaName: String? = null
    //7.	视频日期
    @JvmField
    var publishDate: String = ""
    //8.	发布时间
    @JvmField
    var publishTime: String = ""
    //9.	点赞数量
    @JvmField
    var likeNum: Int = 0
    //10.	点击播放的数量
    @JvmField
    var pageView: Int = 0
    //11.	分享次数
    var shareNum: Int = 0

    //是否是新拉取的数据，默认为新数据
    @JvmField
    var isNewData: Boolean = true

    /**
     * Builds a readable dump of every field; null strings print as null inside the quotes.
     */
    override fun toString(): String {
        // The label is written as "WeatherVideoBean{" rather than the class name.
        return "WeatherVideoBean{" +
                "videoId='" + videoId + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", duration=" + duration +
                ", subTitle='" + subTitle + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", likeNum=" + likeNum +
                ", pageView=" + pageView +
                ", shareNum=" + shareNum +
                ", isNewData=" + isNewData +
                '}'
    }

    /**
     * The const in the companion becomes a static field of the class. A fixed serialVersionUID
     * keeps old serialized copies readable while the fields stay compatible.
     */
    companion object {

        /**
         * The constant serialVersionUID.
         */
        private const val serialVersionUID = -2998963376961155828L
    }
}
