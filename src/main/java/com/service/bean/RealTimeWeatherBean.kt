/*
 * Holds one snapshot of current weather for a city, filled by Gson from JSON and handed between
 * Android components either as a Parcelable or as a Serializable. Gson fills temp from either a
 * "temp" or a "temperature" key. For the Parcelable form, writeToParcel and
 * CREATOR.createFromParcel must handle the same twenty fields in the same order.
 */
package com.service.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class RealTimeWeatherBean(
    var cityName: String? = null,//当前城市名
    var areaCode: String? = null,//当前城市级市code
    var aqiDesc: String? = null,//空气优 良 中 差
    var aqi: Double = 0.0, //空气质量
    var aqiDetail: String? = null,//aqi编制id
    @SerializedName(value = "temp", alternate = ["temperature"]) var temp: Double = 0.0,//温度
    var skycon: String? = null,//天气情况
    var humidity: Double = 0.0,//湿度
    var windDirection: String? = null,//风向 偏北风
    var windSpeed: Double = 0.0,//风速
    var apparentTemp: Double = 0.0,//体感温度
    var sunrise: String? = null,//日出
    var sunset: String? = null,//日落
    var pressure: Double = 0.0,//气压hpa
    var visibility: Double = 0.0,//能见度
    var releaseTime: String? = null,//发布时间
    var isNight: Boolean = false,//是否是晚上

    var windTarget: String? = null,//风向描述
    var humidityTarget: String? = null,//湿度描述
    var pressureTarget: String? = null,//气压描述
) : Parcelable, Serializable {
    /**
     * Returns 0 because the parcel carries only strings, doubles and an int, with no file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(cityName)
            writeString(areaCode)
            writeString(aqiDesc)
            writeDouble(aqi)
            writeString(aqiDetail)
            writeDouble(temp)
            writeString(skycon)
            writeDouble(humidity)
            writeString(windDirection)
            writeDouble(windSpeed)
            writeDouble(apparentTemp)
            writeString(sunrise)
            writeString(sunset)
            writeDouble(pressure)
            writeDouble(visibility)
            writeString(releaseTime)
            // isNight is stored as the int 1 or 0, and createFromParcel reads it back with
            // readInt() != 0.
            writeInt(if (isNight) 1 else 0)
            writeString(windTarget)
            writeString(humidityTarget)
            writeString(pressureTarget)
        }
    }

    companion object CREATOR : Parcelable.Creator<RealTimeWeatherBean> {
        override fun createFromParcel(parcel: Parcel): RealTimeWeatherBean {
            // The arguments are positional, so they must follow writeToParcel's order exactly. A
            // field added in one place but not the other shifts every later value into the wrong
            // property.
            return RealTimeWeatherBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<RealTimeWeatherBean?> {
            return arrayOfNulls(size)
        }
    }
}
