/*
 * Carries an app version record with its update policy fields and makes it Parcelable: the Parcel
 * constructor reads all twelve fields in the order writeToParcel writes them, and the companion
 * CREATOR calls that constructor. The no-argument constructor sets every Int to 0 and every String
 * to null.
 */
package com.service.upgrade.bean

import android.os.Parcel
import android.os.Parcelable

class OsAppVersionEntity(
    val appType: Int,
    val channelId: String?,
    val deviceType: Int,
    val forcedUpdate: Int,
    val versionNo: String?,
    val versionSerialNo: Int,
    private val downloadUrl: String?,
    val changeDesc: String?,
    val tag: Int,
    val popup: String?,
    val notifyDay: Int,
    val isOnlyWifi: Int
) : Parcelable {

    constructor() : this(0, null, 0, 0, null, 0, null, null, 0, null, 0, 0)

    /**
     * Ints and strings alternate here, so swapping any two reads, or changing either this list or
     * writeToParcel alone, shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.appType)
        parcel.writeString(this.channelId)
        parcel.writeInt(this.deviceType)
        parcel.writeInt(this.forcedUpdate)
        parcel.writeString(this.versionNo)
        parcel.writeInt(this.versionSerialNo)
        // downloadUrl is private but is still parcelled, so the rebuilt copy keeps it.
        parcel.writeString(this.downloadUrl)
        parcel.writeString(this.changeDesc)
        parcel.writeInt(this.tag)
        parcel.writeString(this.popup)
        parcel.writeInt(this.notifyDay)
        parcel.writeInt(this.isOnlyWifi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OsAppVersionEntity> {
        override fun createFromParcel(parcel: Parcel): OsAppVersionEntity {
            return OsAppVersionEntity(parcel)
        }

        override fun newArray(size: Int): Array<OsAppVersionEntity?> {
            return arrayOfNulls(size)
        }
    }

}
