package com.jalriria.ossservice.data

import unnamed.NonNull2

/**
 * Every field is a constructor parameter, so all of them count in equals, hashCode and copy.
 */
data class OsSpeechTransformModel(
    @NonNull2 val areaCode: String,
    val isNight: Boolean,
    //天气
    @NonNull2 val skycon: String,
    val minTemper: Int,
    val maxTemper: Int,
    @NonNull2 val windDirection: String,
    @NonNull2 val windLevel:String, //风级
    @NonNull2 val aqi: String,       //空气质量
    val currentTemper: Int,
    @NonNull2 val currentSkycon:String,
    // 是否为定位城市
    val isLocationCity: Boolean
)
