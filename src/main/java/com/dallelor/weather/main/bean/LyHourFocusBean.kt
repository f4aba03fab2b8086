/*
 * Holds an hourly focus text and its icon, both nullable.
 */
package com.dallelor.weather.main.bean

class LyHourFocusBean {
    var focus: String? = null
    var icon: String? = null
}
