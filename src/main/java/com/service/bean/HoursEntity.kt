/*
 * Holds aqi, date, skycon, temp and wind values, and implements both Parcelable and Serializable
 * so either mechanism can carry it. The parcel path writes a double, two strings, a float and two
 * more strings, and createFromParcel reads that exact typed sequence back.
 */
package com.service.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class HoursEntity(

        var aqi: Double = 0.0,
        var date:String? = null,
        var skycon:String? = null,
        var temp:Float = 0.0f,
        var windDirection:String? = null,
        var windSpeed:String? = null

):Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(aqi)
        dest.writeString(date)
        dest.writeString(skycon)
        // temp is written with writeFloat, so the read must be readFloat; a mismatched type would
        // shift every later field.
        dest.writeFloat(temp)
        dest.writeString(windDirection)
        dest.writeString(windSpeed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HoursEntity> {
        override fun createFromParcel(parcel: Parcel): HoursEntity {
            // Each read's type and position must mirror writeToParcel, because the constructor
            // arguments are filled purely by order.
            return HoursEntity(
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HoursEntity?> {
            return arrayOfNulls(size)
        }
    }



}
