/*
 * Holds the average, minimum and maximum AQI of an air-quality reading plus advice text, and can
 * be passed as Serializable or Parcelable.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
avg 是AQI平均值
min 是AQI最小值
max 是AQI最大值
advice 是空气质量建议
 */
data class Aqi(var avg: Float, var min: Float, var max: Float, var advice: String?) : Serializable, Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(min)
        parcel.writeFloat(max)
        parcel.writeString(advice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Aqi objects and typed arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Aqi> {
        override fun createFromParcel(parcel: Parcel): Aqi {
            return Aqi(parcel)
        }

        override fun newArray(size: Int): Array<Aqi?> {
            return arrayOfNulls(size)
        }
    }
}
