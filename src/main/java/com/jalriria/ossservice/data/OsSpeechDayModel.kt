/*
 * Mutable holder for one area's day overview: current weather and temperature, today's and
 * tomorrow's weather and ranges, wind, air quality and alerts. Only areaCode takes part in equals,
 * hashCode and copy, so every other field must be set after construction.
 */
package com.jalriria.ossservice.data

import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * 全天总览 日间模型
 */
data class OsSpeechDayModel(
    @NonNull val areaCode: String
) {
    // 标题
    @Nullable var name:String?=null
    // 白天天气
    @Nullable var daySkycon:String?=null
    // 夜间天气
    @Nullable var nightSkycon:String?=null
    // 当前天气
    @Nullable var currentSkycon:String?=null
    //气温
    @Nullable var currentTemper:Int?=null
    /**
     * These temperatures default to 0 rather than null, so an unset value reads the same as a real
     * 0.
     */
    var minTemper:Int=0
    var maxTemper:Int=0
    @Nullable var nextSkycon:String?=null
    //多久变成另一天气
    @Nullable var nextTime:String?=null
    var minTmrTemper:Int=0
    var maxTmrTemper:Int=0
    var diffTmrTemper:Int=0
    @Nullable var daySkyconTmr:String?=null
    // 明天全天天气
    @Nullable var skyconTmr:String?=null
    @Nullable var nightSkyconTmr:String?=null
    // 温差
    var diffTemper:Int=0
    //风向
    @Nullable var windDirection:String?=null
    //风级
    @Nullable var windLevel:String?=null
    // 空气质量
    @Nullable var aqi:String?=null
    // 描述
    @Nullable var desc:String?=null
    // 预警列表
    @Nullable var alertList:List<String>?=null

    // 是否显示天气反转（雨到头了、黄色预警到头）
    var isToRainEnd: Boolean = false
    var isToday: Boolean = false
    var isLocationCity: Boolean = false
    @Nullable var skycon:String?=null
}
