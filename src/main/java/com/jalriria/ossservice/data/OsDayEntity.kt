package com.jalriria.ossservice.data

import unnamed.NonNull2
import unnamed.Nullable2

/**
 * 每日天气预报 DayEntity
 */
data class OsDayEntity(@NonNull2 val empty: String){
    /**
     * Only empty counts in equals, hashCode and copy; these vars are left out of all three.
     */
    @Nullable2 var day:String?=null
    @Nullable2 var month:String?=null
    // 白天天气
    @Nullable2 var daySkycon:String?=null
    // 夜间天气
    @Nullable2 var nightSkycon:String?=null
     //天气
    @Nullable2 var skycon:String?=null
}
