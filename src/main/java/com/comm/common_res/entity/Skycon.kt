/*
 * Holds sky condition codes for the whole day, the daytime and the night, and turns them into
 * weather icons and descriptions through SkyconConverter. Each icon method picks one of the three
 * codes and forwards it with a day or night flag.
 */
package com.comm.common_res.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import unnamed.SkyconConverter

data class Skycon(val all:String?,val day:String?,val night:String?):Serializable,Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Only this method defaults isNight to true, so the night code gets the night icon unless a
     * caller passes false.
     */
    fun getNightSkycon(context: Context, isNight: Boolean = true): Drawable? {
        return SkyconConverter.getWeatherIcon(context, night, isNight)
    }

    fun getSkycon(context: Context, isNight: Boolean = false): Drawable? {
        return SkyconConverter.getWeatherIcon(context, day, isNight)
    }

    fun getSkyconAll(context: Context, isNight: Boolean = false): Drawable? {
        return SkyconConverter.getWeatherIcon(context, all, isNight)
    }

    /**
     * 转换天气描述
     */
    fun getWeatherDesc(): String {
        return SkyconConverter.getWeather(day)
    }

    /**
     * Checks the argument, not this object's codes, and a null status throws at the !! assertion.
     * HEAVY_RAIN or SNOW match by substring, while SLEET and THUNDER_SHOWER must match exactly.
     */
    fun isRain(status: String?): Boolean {
        return status!!.contains("RAIN") || status.contains("SNOW") || status == "SLEET" || status == "THUNDER_SHOWER"
    }

    fun getWeatherDesc(status: String?): String {
        return SkyconConverter.getWeather(status)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(all)
        parcel.writeString(day)
        parcel.writeString(night)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Skycon> {
        override fun createFromParcel(parcel: Parcel): Skycon {
            return Skycon(parcel)
        }

        override fun newArray(size: Int): Array<Skycon?> {
            return arrayOfNulls(size)
        }
    }
}
