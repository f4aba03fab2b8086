/*
 * Wraps a nullable list of PanoramaPojo so it can cross a Parcel: writeToParcel writes a presence
 * flag, then the count, then each item's own fields, and Creator.createFromParcel reads that same
 * sequence back and hands each element to PanoramaPojo.CREATOR.
 */
package com.service.panorama.pojo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PackPanoramaPojo(
        var content: ArrayList<PanoramaPojo>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps null and empty apart: null writes only 0, while an empty list writes 1
        // then 0 and comes back as an empty list; two items write 1, 2, then two item records.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content!!.size)
            for (item in content!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackPanoramaPojo> {
        override fun createFromParcel(parcel: Parcel): PackPanoramaPojo {
            var data: ArrayList<PanoramaPojo>? = null
            // Reads must follow the write order exactly, or every later value lands in the wrong
            // field.
            if (parcel.readInt() != 0) {
                val arraySize = parcel.readInt()
                data = ArrayList<PanoramaPojo>(arraySize)
                for (i in 0 until arraySize) {
                    data.add(PanoramaPojo.CREATOR.createFromParcel(parcel))
                }
            }
            return PackPanoramaPojo(data)
        }

        override fun newArray(size: Int): Array<PackPanoramaPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackPanoramaPojo> = Creator()
    }
}
