/*
 * Holds one forecast day's date and weather text; only empty is a constructor property, so equals,
 * hashCode and copy ignore the other fields.
 */
package com.jalriria.ossservice.data

import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * 每日天气预报 DayEntity
 */
data class OsDayEntity(@NonNull val empty: String){
    @Nullable var day:String?=null
    @Nullable var month:String?=null
    // 白天天气
    @Nullable var daySkycon:String?=null
    // 夜间天气
    @Nullable var nightSkycon:String?=null
     //天气
    @Nullable var skycon:String?=null
}
