/*
 * Represents one day in a rain forecast list as a Parcelable and formats its sky condition,
 * temperature range and date into display strings. The Parcel constructor and writeToParcel move
 * the three fields in the same order, and the CREATOR companion rebuilds instances through that
 * constructor.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.util.Calendar
import java.util.Date

import unnamed.DateHelper
import com.comm.common_res.resUtils.MathUtils

data class TsD45RainDayInfo(
    val date: Long,

    val skycon: Skycon?,

    val temp: Temp?
) : Parcelable {
    /**
     * Reads date, skycon and temp in exactly the order writeToParcel writes them; changing the
     * order on one side only corrupts the restored object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(Skycon::class.java.classLoader),
        parcel.readParcelable(Temp::class.java.classLoader)
    ) {
    }

    /**
     * Uses whichever half of the day/night pair is non-empty; when both are set and differ, e.g.
     * day A and night B, the result is desc(A) + "转" + desc(B).
     */
    fun getSkyStatusDesc(skyCon: Skycon? = skycon): String {
        return if (skyCon == null) {
            ""
        } else {
            if (skyCon.day.isNullOrEmpty()) {
                skyCon.getWeatherDesc(skyCon.night)
            } else if (skyCon.night.isNullOrEmpty()) {
                skyCon.getWeatherDesc(skyCon.day)
            } else if (TextUtils.equals(skyCon.day, skyCon.night)) {
                skyCon.getWeatherDesc(skyCon.day)
            } else {
                skyCon.getWeatherDesc(skyCon.day) + "转" + skyCon.getWeatherDesc(skyCon.night)
            }
        }
    }

    fun getAvgTemp(): Float {
        return temp?.avg ?: 0f
    }

    /**
     * Calendar.MONTH is zero-based, so a time in March yields 3月, followed by the day of month.
     */
    fun getDateDesc(time: Long) = Calendar.getInstance().apply {
        timeInMillis = time
    }.let {
        "${it[Calendar.MONTH] + 1}月${it[Calendar.DATE]}日"

    }

    fun getDateDesc() = DateHelper.formatter.formatDate(Date(date))

    fun getDateDesc2() = getDateDesc(date)

    fun getWeatherDesc(): String? = getSkyStatusDesc(skycon)

    fun getTemperatureDesc(): String {
        return DateHelper.formatter.formatTime(Date(date)) + " ${skycon?.getWeatherDesc() ?: ""} ${getTempScope()}"
    }

    fun getTempScope(): String {
        if (temp == null) return ""
        // Yields "min~max°", or an empty string when temp is null.
        return MathUtils.getValueStringFormat(temp.min) + "~" + MathUtils.getValueStringFormat(temp.max) + "°"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeParcelable(skycon, flags)
        parcel.writeParcelable(temp, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TsD45RainDayInfo> {
        override fun createFromParcel(parcel: Parcel): TsD45RainDayInfo {
            return TsD45RainDayInfo(parcel)
        }

        override fun newArray(size: Int): Array<TsD45RainDayInfo?> {
            return arrayOfNulls(size)
        }
    }

}
