package unnamed

import android.content.Context

/**
 * Records how many days of the 45-day forecast an area's page got.
 */
class DayCountRecorder private constructor() {

    fun recordDays45Count(count: Int, areaCode: String?) {
        MmkvStore.getDefault().putInt("days45_count_$areaCode", count)
    }

    companion object {
        private val INSTANCE = DayCountRecorder()

        @JvmStatic
        fun get(context: Context?) = INSTANCE
    }
}
