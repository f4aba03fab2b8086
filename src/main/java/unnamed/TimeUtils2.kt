package unnamed

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Whole numbers of values, and the hour of an "HH" or "HH:mm" time text. */
object TimeUtils2 {
    @JvmStatic
    fun toLong(value: Double): Long = value.roundToLong()

    @JvmStatic
    fun toIntValue(value: Double): Int = value.roundToInt()

    /** The hour of "08" or "08:00" (8); 0 when it is no time. */
    @JvmStatic
    fun getHour(time: String?): Int = time?.trim()?.substringBefore(':')?.toIntOrNull() ?: 0

    @JvmStatic
    fun getHourOfDay(time: String?): Int = getHour(time)

    @JvmStatic
    fun toInt(time: String?): Int = getHour(time)
}
