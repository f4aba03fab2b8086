package unnamed

import com.comm.common_res.entity.D45WeatherX
import com.dallelor.weather.main.bean.LyDays16Bean

/** The 15-day list of a city (and its next two days). */
interface Day15Listener {
    fun onDay15Loaded(day15List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?)
    fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?)
}

/** The 3-day list of a city. */
interface Day3Listener {
    fun onDay3Loaded(day3List: ArrayList<D45WeatherX>?)
}

/** The 45-day list of a city (and its next two days). */
interface Days16Callback {
    fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?)
    fun onDay16Loaded(day16List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?)
}

typealias Days15Callback = Day15Listener

typealias Days3Callback = Day3Listener
