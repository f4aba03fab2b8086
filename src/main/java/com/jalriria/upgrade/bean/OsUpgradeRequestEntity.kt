/*
 * Parcelable request body for the upgrade check, carrying device type, app id, channel, version
 * code and name, and a BID. It can be built empty and filled through its properties, built from
 * six strings, or rebuilt from a Parcel.
 */
package com.jalriria.upgrade.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 *  描述：升级验证组装实体
 */
class OsUpgradeRequestEntity : Parcelable {
    var deviceType: String? = null
    var appId: String? = null
    var channelId: String? = null
    var versionCode: String? = null
    var versionName: String? = null
    var BID: String? = null

    constructor() {}

    /**
     * Field reads follow writeToParcel's order exactly, so adding a field means changing both in
     * step.
     */
    constructor(parcel: Parcel) {
        deviceType = parcel.readString()
        appId = parcel.readString()
        channelId = parcel.readString()
        versionCode = parcel.readString()
        versionName = parcel.readString()
        BID = parcel.readString()
    }

    /**
     * The appCode argument is stored in appId.
     */
    constructor(deviceType: String,
                appCode: String,
                channelId: String,
                versionCode: String,
                versionName: String,
                bid: String) {
        this.deviceType = deviceType
        appId = appCode
        this.channelId = channelId
        this.versionCode = versionCode
        this.versionName = versionName
        this.BID = bid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceType)
        dest.writeString(appId)
        dest.writeString(channelId)
        dest.writeString(versionCode)
        dest.writeString(versionName)
        dest.writeString(BID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OsUpgradeRequestEntity?> = object : Parcelable.Creator<OsUpgradeRequestEntity?> {
            // Always builds a new entity from source.
            override fun createFromParcel(source: Parcel): OsUpgradeRequestEntity? {
                return OsUpgradeRequestEntity(source)
            }

            override fun newArray(size: Int): Array<OsUpgradeRequestEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
