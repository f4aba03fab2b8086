package com.service.editcity.bean

import java.util.Date

import unnamed.NonNull2
import unnamed.Nullable2

class EditUpDateEntity {
    @Nullable2
    var areaCode:String? = null
    @Nullable2
    var skyDayValue:String? = null
    var maxTemp = 0
    var minTemp:Int = 0
    var date:Long = 0L

   var isToday = false

    @Nullable2 var sunRiseTime:String? = null
    @Nullable2 var sunSetTime:String? = null

    /**
     * A date of 0 means unset, so the current time is used. Each read builds a new Date.
     */
    @get:NonNull2
    val curDate:Date
        get() = if (date == 0L) Date() else Date(date)
}
