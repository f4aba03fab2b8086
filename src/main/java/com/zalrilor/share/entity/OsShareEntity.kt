package com.zalrilor.share.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What a caller hands to the common share page (extra "share_data"); the page reads nothing of it
 * yet.
 */
class OsShareEntity() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OsShareEntity> {
        override fun createFromParcel(parcel: Parcel): OsShareEntity {
            return OsShareEntity(parcel)
        }

        override fun newArray(size: Int): Array<OsShareEntity?> {
            return arrayOfNulls(size)
        }
    }
}
