package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A stored time text ("yyyy-MM-dd HH:mm:ss", or millis) as a date, and a date as millis text. */
object DateStringUtil {
    @JvmStatic
    fun getDate(text: String?): Date {
        text?.trim()?.toLongOrNull()?.let { return Date(it) }
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text ?: "")!!
    }

    @JvmStatic
    fun getDateTimeMillis(date: Date): String = date.time.toString()
}
