/*
 * Holds six nullable strings for one holiday entry and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back by position, not by name.
 */
package com.service.bean

import android.os.Parcel
import android.os.Parcelable

data class FestivalData(

        var holidayBgUrl: String? = null,
        var holidayDate:String? = null,
        var holidayDesc:String? = null,
        var holidayName: String? = null,
        var holidayPlan:String? = null,
        var landingUrl: String? = null

):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(holidayBgUrl)
        dest.writeString(holidayDate)
        dest.writeString(holidayDesc)
        dest.writeString(holidayName)
        dest.writeString(holidayPlan)
        dest.writeString(landingUrl)
    }

    override fun describeContents(): Int {
        // Zero says the parcelled contents include no file descriptors, which holds since only
        // strings are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FestivalData> {
        override fun createFromParcel(parcel: Parcel): FestivalData {
            // The positional reads follow the constructor's parameter order and the write order,
            // so adding or reordering a field needs matching edits in all three places.
            return FestivalData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FestivalData?> {
            return arrayOfNulls(size)
        }
    }


}
