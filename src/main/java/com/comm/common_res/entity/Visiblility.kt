/*
 * Immutable visibility pair that travels by Parcel or Serializable; as a data class its equality
 * and copy cover day and target.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The day's visibility: the daytime distance in kilometres and its description (target).
 */
data class Visiblility(val day: Float, val target: String?) : Serializable, Parcelable {
    /**
     * Reads the float day, then target, matching writeToParcel; a swapped order would misread the
     * parcel's bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(day)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Visiblility> {
        override fun createFromParcel(parcel: Parcel): Visiblility {
            return Visiblility(parcel)
        }

        override fun newArray(size: Int): Array<Visiblility?> {
            return arrayOfNulls(size)
        }
    }
}
