/*
 * Holds daily sunset and sunrise times as Long values and can be passed as Serializable or
 * Parcelable.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
rise 每天的日出时间
sunset 每天的日落时间
 */
data class Astro(val sunset: Long, val rise: Long) : Serializable, Parcelable {
    /**
     * Reads sunset then rise, matching the primary constructor and writeToParcel; swapping the
     * order would exchange the two times.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sunset)
        parcel.writeLong(rise)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Astro> {
        override fun createFromParcel(parcel: Parcel): Astro {
            return Astro(parcel)
        }

        override fun newArray(size: Int): Array<Astro?> {
            return arrayOfNulls(size)
        }
    }
}
