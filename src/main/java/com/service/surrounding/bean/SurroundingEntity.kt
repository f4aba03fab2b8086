package com.service.surrounding.bean

import java.io.Serializable

/**
 * One place of the nearby list, parsed from the surrounding answer: its name and its day's
 * weather (day and night sky, highest and lowest temperature).
 */
class SurroundingEntity : Serializable {
    var areaCode: String? = null
    var areaName: String? = null
    var daySkyCon: String? = null
    var nightSkyCon: String? = null
    var maxTemperature: String? = null
    var minTemperature: String? = null
}
