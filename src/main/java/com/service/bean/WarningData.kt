/*
 * Holds one weather warning's text fields and four colour-specific icon URLs, and passes it
 * between Android components as a Parcelable. getAlertIconUrl resolves the icon from the
 * instance's own level through getIconUrlByLevel. writeToParcel and Creator.createFromParcel must
 * keep the same field order, with hasShow sitting between id and blueSliceUrl. The CREATOR field
 * exposes the Creator to the Parcelable framework.
 */
package com.service.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

/**
 * Keep stops code-shrinking tools from removing or renaming this class.
 */
@Keep
data class WarningData(
    var countyName: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var subDesc: String? = null,
    var description: String? = null,
    var type: String? = null,
    var status: String? = null,
    var level: String? = null,
    var iconUrl: String? = null,
    var pub_date: String? = null,
    var source: String? = null,
    var id: String? = null,
    var hasShow: Boolean = false,
    var blueSliceUrl: String? = null,
    var yellowSliceUrl: String? = null,
    var orangeSliceUrl: String? = null,
    var redSliceUrl: String? = null

) : Parcelable {
    /**
     * Uses the instance's own level, so a null or unrecognised level yields redSliceUrl, which may
     * itself be null.
     */
    fun getAlertIconUrl(): String? = getIconUrlByLevel(level)

    // Picks the slice icon for the alert colour; any other level falls back to red.
    fun getIconUrlByLevel(level: String?): String? {
        // TextUtils.equals accepts null, so a null level fails every comparison and reaches the
        // else branch.
        return if (TextUtils.equals(level, "蓝色")) {
            blueSliceUrl
        } else if (TextUtils.equals(level, "黄色")) {
            yellowSliceUrl
        } else if (TextUtils.equals(level, "橙色")) {
            orangeSliceUrl
        } else {
            redSliceUrl
        }
    }

    /**
     * The write order here is the parcel format: createFromParcel reads the same 17 values in this
     * order, so adding, removing or reordering a field must change both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countyName)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(subDesc)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(level)
        parcel.writeString(iconUrl)
        parcel.writeString(pub_date)
        parcel.writeString(source)
        parcel.writeString(id)
        // hasShow is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (hasShow) 1 else 0)
        parcel.writeString(blueSliceUrl)
        parcel.writeString(yellowSliceUrl)
        parcel.writeString(orangeSliceUrl)
        parcel.writeString(redSliceUrl)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WarningData> {
        override fun createFromParcel(parcel: Parcel): WarningData {
            // Arguments are positional and fill the constructor parameters in declaration order,
            // which matches the order in writeToParcel.
            return WarningData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WarningData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WarningData> = Creator()
    }
}
