/*
 * Holds one day's weather values for an area, such as sky value, temperature range and sun times,
 * plus a millisecond timestamp.
 */
package com.service.editcity.bean

import java.util.Date

import androidx.annotation.NonNull
import androidx.annotation.Nullable

class EditUpDateEntity {
    @Nullable
    var areaCode:String? = null
    @Nullable
    var skyDayValue:String? = null
    var maxTemp = 0
    var minTemp:Int = 0
    var date:Long = 0L

   var isToday = false

    @Nullable var sunRiseTime:String? = null
    @Nullable var sunSetTime:String? = null

    /**
     * A date of 0L yields a new Date() for the current moment; any other value becomes Date(date).
     */
    @get:NonNull
    val curDate:Date
        get() = if (date == 0L) Date() else Date(date)
}
