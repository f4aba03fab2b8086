/*
 * Carries a humidity reading as average, maximum and minimum floats plus an optional target
 * string, and can be passed as either Serializable or Parcelable.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.comm.common_res.resUtils.MathUtils

data class Humidity(val avg:Float,val max:Float,val min:Float,val target:String?):Serializable,Parcelable {
    /**
     * Reads avg, max, min, then target, in the order writeToParcel writes them. Pressure stores
     * its floats in a different order, so the two parcel layouts are not interchangeable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()
    )

    fun getHumidityValue(): String {
        return MathUtils.getValueStringFormat(avg) + "%"
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(max)
        parcel.writeFloat(min)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Humidity> {
        override fun createFromParcel(parcel: Parcel): Humidity {
            return Humidity(parcel)
        }

        override fun newArray(size: Int): Array<Humidity?> {
            return arrayOfNulls(size)
        }
    }
}
