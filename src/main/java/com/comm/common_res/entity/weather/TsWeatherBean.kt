package com.comm.common_res.entity.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.JsonUtils
import unnamed.StringCodec2

/** Weather blocks of /weatherdataapi/base/v1 as the radar page and the video pages read them: alerts and the minute rain. */
class TsWeatherBean : Serializable {
    @SerializedName("alert")
    @JvmField
    var alertInfo: ArrayList<TsWarnWeatherPushEntity>? = null

    /** The minute rain, encoded. */
    @SerializedName("minutes_rain")
    var minutesRain: String? = null

    val minutesRainInfo: TsWaterEntity?
        get() = minutesRain?.takeIf { it.isNotEmpty() }?.let { JsonUtils.fromJson(StringCodec2.decode(it), TsWaterEntity::class.java) }
}
