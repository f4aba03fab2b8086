package com.comm.common_res.resUtils

/**
 * Number texts of weather values and the rotating index of the location tip.
 */
object MathUtils {
    /**
     * The value rounded to a whole number, e.g. 12.6 -> "13".
     */
    @JvmStatic
    fun getValueStringFormat(value: Float): String = Math.round(value).toString()

    @JvmStatic
    fun getValueStringFormat(value: Double): String = Math.round(value).toString()

    /**
     * The index after the given one among the three tip backgrounds (a missing -1 gives 0).
     */
    @JvmStatic
    fun clampIndex(index: Int): Int = if (index < 0 || index >= 2) 0 else index + 1
}
