/*
 * Immutable ultraviolet pair that travels by Parcel or Serializable; as a data class its equality
 * and copy cover level and target.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The day's ultraviolet: its level text and the advice text (target).
 */
data class Ultraviolet(val level: String?, val target: String?) : Serializable, Parcelable {
    /**
     * Reads level then target, the order writeToParcel writes them; either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class gets the static field Android needs to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Ultraviolet> {
        override fun createFromParcel(parcel: Parcel): Ultraviolet {
            return Ultraviolet(parcel)
        }

        override fun newArray(size: Int): Array<Ultraviolet?> {
            return arrayOfNulls(size)
        }
    }
}
