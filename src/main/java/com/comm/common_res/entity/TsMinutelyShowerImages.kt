/*
 * Carries a list of map frames across Parcel and Serializable. Parcel writes the frame list with
 * writeTypedList and reads it back through ImagesBean.CREATOR; each frame writes and reads its
 * fields in one fixed order, so the write and read methods must change together.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

/**
 * The frames of a weather map animation (rain, temperature, wind, humidity): each frame is an
 * image over the bounds lat1/lng1 - lat2/lng2 for one point of time.
 */
class TsMinutelyShowerImages() : Serializable, Parcelable {
    var images: MutableList<ImagesBean> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // A null array read back becomes an empty list, so images is never null after
        // unparcelling.
        images = parcel.createTypedArrayList(ImagesBean.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits a static CREATOR field on the class, which is where Android
     * looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<TsMinutelyShowerImages> {
        override fun createFromParcel(parcel: Parcel): TsMinutelyShowerImages {
            return TsMinutelyShowerImages(parcel)
        }

        override fun newArray(size: Int): Array<TsMinutelyShowerImages?> {
            return arrayOfNulls(size)
        }
    }

    class ImagesBean() : Serializable, Parcelable {
        var lat1: Double = 0.0
        var lat2: Double = 0.0
        var lng1: Double = 0.0
        var lng2: Double = 0.0
        var url: String = ""
        var date: Date? = null

        constructor(parcel: Parcel) : this() {
            lat1 = parcel.readDouble()
            lat2 = parcel.readDouble()
            lng1 = parcel.readDouble()
            lng2 = parcel.readDouble()
            // A null string read back becomes "", keeping url non-null.
            url = parcel.readString() ?: ""
            val time = parcel.readLong()
            // Written as -1 when date is null, so any negative value read back gives null;
            // otherwise the millisecond time rebuilds the Date.
            date = if (time < 0) null else Date(time)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(lat1)
            parcel.writeDouble(lat2)
            parcel.writeDouble(lng1)
            parcel.writeDouble(lng2)
            parcel.writeString(url)
            parcel.writeLong(date?.time ?: -1L)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImagesBean> {
            override fun createFromParcel(parcel: Parcel): ImagesBean {
                return ImagesBean(parcel)
            }

            override fun newArray(size: Int): Array<ImagesBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
