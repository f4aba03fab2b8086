package unnamed

import kotlin.math.roundToInt

/** A temperature as a whole number of degrees (rounded). */
object TempFormatUtils {
    @JvmStatic
    fun format(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun format(value: Int): Int = value
}
