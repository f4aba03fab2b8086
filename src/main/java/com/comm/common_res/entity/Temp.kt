/*
 * Holds average, maximum and minimum temperature as mutable floats and can be passed as
 * Serializable or Parcelable.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Temp(var avg:Float,var max:Float,var min:Float):Serializable,Parcelable {
    /**
     * Reads avg, max, min in the order writeToParcel writes them. Because the fields are var,
     * changing one changes equals and hashCode, which matters for instances kept in hash-based
     * collections.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(max)
        parcel.writeFloat(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Temp> {
        override fun createFromParcel(parcel: Parcel): Temp {
            return Temp(parcel)
        }

        override fun newArray(size: Int): Array<Temp?> {
            return arrayOfNulls(size)
        }
    }
}
