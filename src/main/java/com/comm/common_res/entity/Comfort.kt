/*
 * Holds a comfort level, numeric index and description text, and can be passed as Serializable or
 * Parcelable.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
desc 是舒适度的提示
level 是舒适度的等级信息
index 是舒适度的指数
 */
data class Comfort(val level: String?, val index: Int, val desc: String?) : Serializable, Parcelable {
    /**
     * The read order string, int, string must mirror writeToParcel; a null level or desc written
     * there is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeInt(index)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds Comfort from a parcel and allocates empty arrays for typed parcel arrays.
     */
    companion object CREATOR : Parcelable.Creator<Comfort> {
        override fun createFromParcel(parcel: Parcel): Comfort {
            return Comfort(parcel)
        }

        override fun newArray(size: Int): Array<Comfort?> {
            return arrayOfNulls(size)
        }
    }
}
