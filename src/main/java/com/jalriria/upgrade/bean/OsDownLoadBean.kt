/*
 * Parcelable data class describing a download by file path, size and type.
 */
package com.jalriria.upgrade.bean

import android.os.Parcel
import android.os.Parcelable

data class OsDownLoadBean(val ossFilePath: String?, val fileSize: Long, val downLoadType: String?) : Parcelable {
    /**
     * Reads a string, a long and a string in the same order writeToParcel writes them; changing
     * either side alone misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ossFilePath)
        parcel.writeLong(fileSize)
        parcel.writeString(downLoadType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<OsDownLoadBean> {
        override fun createFromParcel(parcel: Parcel): OsDownLoadBean {
            return OsDownLoadBean(parcel)
        }

        override fun newArray(size: Int): Array<OsDownLoadBean?> {
            return arrayOfNulls(size)
        }
    }
}
