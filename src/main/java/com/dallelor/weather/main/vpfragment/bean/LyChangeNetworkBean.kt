/*
 * Carries two mutable Boolean values, with data-class equality and copy.
 */
package com.dallelor.weather.main.vpfragment.bean

data class LyChangeNetworkBean(
    var flag: Boolean,
    var isInitNetStatus: Boolean)
