package unnamed

import com.comm.common_res.entity.TsEndTimeBean
import java.util.Locale

/** Splits a remaining time for the pay pages' countdown. */
object TimeFormatter {
    /** [seconds] left as minutes and seconds; the last field counts down the hundredths of the current second. */
    @JvmStatic
    fun formatSeconds(seconds: Long): TsEndTimeBean = TsEndTimeBean().apply {
        minutes = String.format(Locale.US, "%02d", seconds / 60)
        second = String.format(Locale.US, "%02d", seconds % 60)
        millisecond = String.format(Locale.US, "%02d", 99 - (System.currentTimeMillis() % 1000) / 10)
    }
}
