package com.jalriria.ossservice.data

import unnamed.NonNull2
import unnamed.Nullable2

/**
 * 未来多日总览
 */
data class OsSpeechMonthModel(
    @NonNull2 val areaCode: String
) {
    // 标题
    @Nullable2 var name:String?=null
    //多久下雨
    @Nullable2 var recentTime:String?=null
    //现在降温 升温
    @Nullable2 var heatUpDay:String?=null
    @Nullable2 var heatUpMonth:String?=null
    @Nullable2 var heatUpTime:String?=null
    @Nullable2 var heatDownDay:String?=null
    @Nullable2 var heatDownMonth:String?=null
    @Nullable2 var heatDownTime:String?=null
    @Nullable2 var diffDay:String?=null
    @Nullable2 var diffMonth:String?=null
    var diffTemper:Int=0
    @Nullable2 var dayNum:String?=null
    // 描述
    @Nullable2 var desc:String?=null
    /**
     * Unlike the String fields, these default to 0, so 0 also stands for unset.
     */
    var minTemper:Int=0
    var maxTemper:Int=0
    @Nullable2 var dayList:List<OsDayEntity>?=null

    /**
     * copy() carries only areaCode; this and the other vars fall back to their defaults.
     */
    var isLocationCity: Boolean = false
}
