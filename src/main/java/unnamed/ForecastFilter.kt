/*
 * Cuts a day-by-day weather list so that it begins at today's entry and holds no more than 45
 * entries.
 */
package unnamed

import com.comm.common_res.entity.D45WeatherX
import java.util.ArrayList
import java.util.Date

class ForecastFilter {

    companion object {
        
        @JvmStatic
        fun filterUpcoming(data: List<D45WeatherX>?): List<D45WeatherX> {
            if (data == null || data.isEmpty()) return ArrayList()
            
            var todayIndex = -1
            
            val size = data.size
            for (i in 0 until size) {
                // The first entry dated today wins, and the loop stops there.
                if (DateHelper.Companion.isSameDay(Date(), Date(data.get(i).date))) {
                    todayIndex = i
                    break
                }
            }
            
            val filteredList = when {
                todayIndex in 0 until size -> {
                    data.subList(todayIndex, size)
                }
                todayIndex >= 0 -> {
                    ArrayList<D45WeatherX>()
                }
                else -> {
                    // If no entry falls on today, the whole list is kept as it is.
                    data
                }
            }

            // For example, if today is at index 3 of 50 entries, the view from index 3 has 47
            // entries and is cut here to 45.
            return if (filteredList.size > 45) {
                filteredList.subList(0, 45)
            } else {
                filteredList
            }
        }
    }
}
