/*
 * Immutable wind triple that travels by Parcel or Serializable; as a data class its equality and
 * copy cover all three strings.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The day's wind: its description (target), direction text and strength text (windValue).
 */
data class Wind(val target: String?, val direction: String?, val windValue: String?) : Serializable, Parcelable {
    /**
     * Reads target, direction, windValue in the order writeToParcel writes them; since all three
     * are strings, a changed order would not fail but would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        parcel.writeString(direction)
        parcel.writeString(windValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wind> {
        override fun createFromParcel(parcel: Parcel): Wind {
            return Wind(parcel)
        }

        override fun newArray(size: Int): Array<Wind?> {
            return arrayOfNulls(size)
        }
    }
}
