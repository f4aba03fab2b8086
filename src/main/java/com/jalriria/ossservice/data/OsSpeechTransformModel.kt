/*
 * Immutable snapshot of one area's current weather, where every field is a constructor property,
 * so all of them count in equals, hashCode and copy.
 */
package com.jalriria.ossservice.data

import androidx.annotation.NonNull

data class OsSpeechTransformModel(
    @NonNull val areaCode: String,
    val isNight: Boolean,
    //天气
    @NonNull val skycon: String,
    val minTemper: Int,
    val maxTemper: Int,
    @NonNull val windDirection: String,
    @NonNull val windLevel:String, //风级
    @NonNull val aqi: String,       //空气质量
    val currentTemper: Int,
    @NonNull val currentSkycon:String,
    // 是否为定位城市
    val isLocationCity: Boolean
)
