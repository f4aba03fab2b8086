/*
 * Holds a city's area code with one day's weather, date, sunrise and sunset; numeric fields
 * default to 0.
 */
package com.comm.common_res.entity

data class TsDayCollectCity(
    var areaCode: String? = null,
    var temp: Temp? = null,
    var skycon: Skycon? = null,
    var desc: String? = null,
    var date: Long = 0,
    var sunrise: Long = 0,
    var sunset: Long = 0,
)
