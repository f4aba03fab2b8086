/*
 * Data holder with three nullable texts and a main flag that defaults to false.
 */
package com.dallelor.weather.main.bean.item

data class LyHomeAirQualityListBean(
    var textLeft1: String? = null,
    var textLeft2: String? = null,
    var textRight: String? = null,
    var main: Boolean = false,
)
