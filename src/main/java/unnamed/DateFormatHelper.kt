package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A day's label in the fishing forecast: 今天 for today, else MM/dd. */
object DateFormatHelper {
    @JvmStatic
    fun formatDate(millis: Long): String {
        if (millis <= 0) return ""
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) return "今天"
        return SimpleDateFormat("MM/dd", Locale.CHINA).format(day.time)
    }
}
