/*
 * Two callbacks each receive a nullable ArrayList of HoursEntity, so implementers must handle
 * null.
 */
package unnamed

import com.dallelor.weather.main.bean.LyHours72Bean

interface WeatherHoursListener {
    fun onHour24Loaded(hour24Data: ArrayList<LyHours72Bean.HoursEntity>?)
    fun onHour72Loaded(hour72Data: ArrayList<LyHours72Bean.HoursEntity>?)
}
