/*
 * Response body of the radar request with two encoded strings: weather_map is read from the key
 * weather_map_caiyun, and minutes_img is read by its own name.
 */
package com.module.meteorogram.mvp.entity

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class LyGraphicEntity {
    /**
     * 编码后的 JSON 字符串，由 Presenter 解码后解析
     */
    @JvmField
    @SerializedName("weather_map_caiyun")
    var weather_map: String? = null

    @JvmField
    var minutes_img: String? = null

}
