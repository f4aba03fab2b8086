/*
 * Formats numbers as whole numbers; Double and Float round to the nearest, e.g. 21.5 gives 22.
 */
package unnamed

import kotlin.math.roundToInt

object NumberFormatUtil {
    /** A temperature as a whole number. */
    @JvmStatic
    fun format(value: Double): String = value.roundToInt().toString()

    @JvmStatic
    fun format(value: Float): String = value.roundToInt().toString()

    @JvmStatic
    fun format(value: Int): String = value.toString()
}
