/*
 * Holds one panorama record of heading, info text and PID, and parcels the three fields in a fixed
 * order that Creator reads back the same way; it can also turn itself into a BaiduPoiPojo.
 */
package com.service.panorama.pojo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PanoramaPojo(
        var Dir: Double = 0.toDouble(),
        var Info: String? = null,
        var PID: String? = null
) : Parcelable {
    fun panoramaPojoToBaiduPoiPojo(): BaiduPoiPojo {
        val pojo = BaiduPoiPojo()
        pojo.heading = Dir
        pojo.scenicName = Info
        pojo.pid = PID
        // PID goes straight into the query string, so a null PID becomes the literal text "null".
        pojo.img = "https://mapsv1.bdimg.com/scape/?qt=pdata&sid=$PID&pos=0_0&z=0"

        pojo.albumData = true

        return pojo
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(Dir)
        parcel.writeString(Info)
        parcel.writeString(PID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PanoramaPojo> {
        override fun createFromParcel(parcel: Parcel): PanoramaPojo {
            // Argument order matches writeToParcel: the double first, then Info, then PID.
            return PanoramaPojo(parcel.readDouble(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PanoramaPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanoramaPojo> = Creator()
    }
}
