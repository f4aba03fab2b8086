package unnamed

import java.util.Calendar
import java.util.Date

/** The days a card opens in the day detail: today, tomorrow (start of day). */
object DayTypes {
    @JvmStatic
    fun today(): Date = day(0)

    @JvmStatic
    fun tomorrow(): Date = day(1)

    @JvmStatic
    fun day(offset: Int): Date {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.add(Calendar.DAY_OF_MONTH, offset)
        return c.time
    }
}

/** Today, for the cards that open the day detail. */
object DateProvider {
    @JvmStatic
    fun getToday(): Date = DayTypes.today()
}

/** Today, for the top card that opens the day detail. */
object ClientInfo {
    @JvmStatic
    fun getToday(): Date = DayTypes.today()
}

/** Today, for the hourly card that opens the day detail. */
object AppVersion {
    @JvmStatic
    fun getToday(): Date = DayTypes.today()
}
