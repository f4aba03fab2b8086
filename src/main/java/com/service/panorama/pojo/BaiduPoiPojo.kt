/*
 * Carries a point-of-interest record with panorama flags and ad-slot fields, and moves it between
 * components as an Android Parcel. writeToParcel and CREATOR.createFromParcel are a matched pair:
 * every field is written and read back in one fixed order, so adding or moving a field means
 * changing both. Both setAd overloads change the item type and ad position in place and return the
 * same instance, so calls can be chained.
 */
package com.service.panorama.pojo

import android.os.Parcel
import android.os.Parcelable

import com.comm.common_res.entity.TsADInterface

data class BaiduPoiPojo(
    var img: String? = null,
    var url: String? = null,
    var albumData: Boolean = false,
    var scenicId: String? = null,
    var scenicName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var province: String? = null,
    var city: String? = null,
    var area: String? = null,
    var hasStreetPano: Int = 0,
    var hasInnerPano: Int = 0,
    var uid: String? = null,
    var iid: String? = null,
    var heading: Double? = null,
    var pid: String? = null,
    var itemType: ItemType = ItemType.COMMON,
    override var adPosition: String? = null,
    override var refresh: Boolean = true
) : Parcelable, TsADInterface {

    /**
     * A flag counts only when it equals exactly 1, so hasStreetPano = 2 with hasInnerPano = 0
     * gives false.
     */
    fun hasPano(): Boolean = hasStreetPano == 1 || hasInnerPano == 1

    fun setAd(adPosition: String?, itemType: ItemType): BaiduPoiPojo {
        this.itemType = itemType
        this.adPosition = adPosition
        return this
    }

    /**
     * Only itemType and adPosition are copied; the AdPojo index is ignored here.
     */
    fun setAd(adPojo: AdPojo): BaiduPoiPojo {
        itemType = adPojo.itemType
        adPosition = adPojo.adPosition
        return this
    }

    /**
     * Parceling stores the constant's name, not this value.
     */
    enum class ItemType(val value: Int) {
        COMMON(0), AD1(1), AD2(2), AD3(3)
    }

    data class AdPojo(
        var itemType: ItemType = ItemType.AD1,
        var adPosition: String? = null,
        var index: Int = 0
    )

    /**
     * The order of writes here must match the order of reads in createFromParcel, because a Parcel
     * holds no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(img)
            writeString(url)
            writeInt(if (albumData) 1 else 0)
            writeString(scenicId)
            writeString(scenicName)
            // Nullable doubles are written as a presence flag followed by the value
            latitude?.apply {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
            longitude?.apply {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
            writeString(province)
            writeString(city)
            writeString(area)
            writeInt(hasStreetPano)
            writeInt(hasInnerPano)
            writeString(uid)
            writeString(iid)
            heading?.apply {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
            writeString(pid)
            // Read back with ItemType.valueOf, so renaming a constant makes older parcels fail to
            // read.
            writeString(itemType.name)
            writeString(adPosition)
            writeInt(if (refresh) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaiduPoiPojo> = object : Parcelable.Creator<BaiduPoiPojo> {
            // A nullable double is read as its flag int first, and the double is read only if the
            // flag is nonzero. For example, a flag of 0 gives null and takes no double from the
            // parcel.
            override fun createFromParcel(p: Parcel) = BaiduPoiPojo(
                p.readString(),
                p.readString(),
                p.readInt() != 0,
                p.readString(),
                p.readString(),
                p.readInt().takeIf { it != 0 }?.run { p.readDouble() },
                p.readInt().takeIf { it != 0 }?.run { p.readDouble() },
                p.readString(),
                p.readString(),
                p.readString(),
                p.readInt(),
                p.readInt(),
                p.readString(),
                p.readString(),
                p.readInt().takeIf { it != 0 }?.run { p.readDouble() },
                p.readString(),
                ItemType.valueOf(p.readString()!!),
                p.readString(),
                p.readInt() != 0
            )

            override fun newArray(size: Int): Array<BaiduPoiPojo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
