package unnamed

import java.util.Locale

/**
 * Price and level texts: a number with one decimal, and the leading whole number of a level text.
 */
object FloatFormatter {
    /**
     * "12.5" -> "12.5", "9" -> "9.0"; a text that is no number gives "0.0".
     */
    @JvmStatic
    fun getFloatStr1(value: String?): String {
        val number = value?.trim()?.toFloatOrNull() ?: 0f
        return String.format(Locale.US, "%.1f", number)
    }

    @JvmStatic
    fun formatFloat(value: String?): String = getFloatStr1(value)

    @JvmStatic
    fun format(value: String?): String = getFloatStr1(value)

    /**
     * "3级" -> 3, "4-5级" -> 4; no number gives 0.
     */
    @JvmStatic
    fun parseWindLevel(level: String?): Int =
        level?.let { Regex("\\d+").find(it)?.value?.toIntOrNull() } ?: 0
}
