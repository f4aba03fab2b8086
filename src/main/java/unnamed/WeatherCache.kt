/*
 * Process-wide holder for the latest realtime weather bean, null until assigned.
 */
package unnamed

import com.dallelor.weather.entitys.LyRealTimeWeatherBean

object WeatherCache {
    var realTimeWeather: LyRealTimeWeatherBean? = null

}
