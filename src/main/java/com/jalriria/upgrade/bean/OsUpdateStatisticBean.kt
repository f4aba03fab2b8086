/*
 * Parcelable data class carrying version, update type, download environment and cycle strings for
 * update statistics.
 */
package com.jalriria.upgrade.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so OsUpdateStatisticBean() builds an empty record to fill in
 * later.
 */
data class OsUpdateStatisticBean(
        var versionCode: String? = null,
        var updateType: String? = null,
        var downloadEnvironment: String? = null,
        var cycle: String? = null,
        var againCycle: String? = null) : Parcelable {


    /**
     * Reads the five strings in the exact order writeToParcel writes them; a null that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(versionCode)
        parcel.writeString(updateType)
        parcel.writeString(downloadEnvironment)
        parcel.writeString(cycle)
        parcel.writeString(againCycle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<OsUpdateStatisticBean> {
        override fun createFromParcel(parcel: Parcel): OsUpdateStatisticBean {
            return OsUpdateStatisticBean(parcel)
        }

        override fun newArray(size: Int): Array<OsUpdateStatisticBean?> {
            return arrayOfNulls(size)
        }
    }
}
