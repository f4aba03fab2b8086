/*
 * Holds one area's multi-day outlook: when rain comes, when it warms or cools, the temperature
 * range and per-day entries. Only areaCode counts in equals, hashCode and copy.
 */
package com.jalriria.ossservice.data

import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * 未来多日总览
 */
data class OsSpeechMonthModel(
    @NonNull val areaCode: String
) {
    // 标题
    @Nullable var name:String?=null
    //多久下雨
    @Nullable var recentTime:String?=null
    //现在降温 升温
    @Nullable var heatUpDay:String?=null
    @Nullable var heatUpMonth:String?=null
    @Nullable var heatUpTime:String?=null
    @Nullable var heatDownDay:String?=null
    @Nullable var heatDownMonth:String?=null
    @Nullable var heatDownTime:String?=null
    @Nullable var diffDay:String?=null
    @Nullable var diffMonth:String?=null
    var diffTemper:Int=0
    @Nullable var dayNum:String?=null
    // 描述
    @Nullable var desc:String?=null
    var minTemper:Int=0
    var maxTemper:Int=0
    /**
     * Each OsDayEntity compares equal to another whenever their empty values match.
     */
    @Nullable var dayList:List<OsDayEntity>?=null

    var isLocationCity: Boolean = false
}
