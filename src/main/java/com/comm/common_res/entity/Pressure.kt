/*
 * Carries a pressure reading as average, minimum and maximum floats with an optional target
 * string, and gives the average as display text with or without a unit.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.comm.common_res.resUtils.MathUtils

data class Pressure(val avg:Float,val min:Float ,val max:Float,val target:String?):Serializable,Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()
    )

    /**
     * Any non-positive average counts as missing, so 0f or -2.5f yield "-" while 1013f goes to
     * MathUtils.getValueStringFormat.
     */
    fun getPressure(): String {
        return if (avg <= 0) {
            "-"
        } else MathUtils.getValueStringFormat(avg)
    }

    /**
     * Unlike getPressure, this has no missing-value check, so an average of 0 is still formatted
     * and gets the Pa suffix.
     */
    fun getPressureValue(): String {
        return MathUtils.getValueStringFormat(avg) + "Pa"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(min)
        parcel.writeFloat(max)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pressure> {
        override fun createFromParcel(parcel: Parcel): Pressure {
            return Pressure(parcel)
        }

        override fun newArray(size: Int): Array<Pressure?> {
            return arrayOfNulls(size)
        }
    }
}
