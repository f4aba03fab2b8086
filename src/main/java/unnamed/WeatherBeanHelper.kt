/*
 * Turns a TsWeatherBean into the today-broadcast item for the default city. It copies the area
 * code, city name and live weather, attaches any non-empty alerts, picks today's day entry
 * together with the entry right after it, and passes the hourly rain trend through unchanged.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.weather.TsDays16Bean
import com.comm.common_res.entity.weather.TsRealTimeWeatherBean
import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.comm.common_res.entity.weather.TsWeatherBean
import com.dallelor.main.modules.desktoptools.voice.bean.LyVideoTodayItemBean
import com.service.dbcitys.entity.AttentionCityEntity
import kotlin.jvm.JvmStatic

class WeatherBeanHelper {
    companion object {
        @JvmStatic
        fun getWarnList(weatherBean: TsWeatherBean): ArrayList<TsWarnWeatherPushEntity>? {
            // An empty alert list is treated the same as no alerts and gives null.
            return if (null != weatherBean.alertInfo && weatherBean.alertInfo.isNotEmpty()) {
                weatherBean.alertInfo
            } else null
        }

        //把实况信息转化为播报所需的格式
        @JvmStatic
        fun buildTodayItem(data: TsWeatherBean): LyVideoTodayItemBean? {
            val cityEntity: AttentionCityEntity =
                CityManagerProvider.getInstance().getDefaultCity() ?: return null
            return if (TextUtils.isEmpty(cityEntity.getAreaCode())) null else {
                val todayItemBean = LyVideoTodayItemBean()
                todayItemBean.areaCode = cityEntity.getAreaCode()
                val realTimeWeatherBean: TsRealTimeWeatherBean? = data.realTime
                // sixteenDay is assigned to a non-null type, so a null value throws at this line.
                val days16Bean: TsDays16Bean = data.sixteenDay
                if (realTimeWeatherBean != null) {
                    realTimeWeatherBean.setIsLoactionCity(cityEntity.isPositionCity())
                    todayItemBean.cityName = cityEntity.getCityName()
                    todayItemBean.realTime = realTimeWeatherBean
                }
                if (data.alertInfo != null) {
                    todayItemBean.warnList = getWarnList(data)
                }
                val day2List = ArrayList<D45WeatherX>()
                var index = -1
                for (i in 0 until days16Bean.days.size) {
                    val day45Weather: D45WeatherX? = days16Bean.days.get(i)
                    // Null entries and entries dated zero are skipped without changing index.
                    if (day45Weather == null || day45Weather.getDate() == 0L) {
                        continue
                    }
                    if (DateTimeUtils.isSameDay(
                            System.currentTimeMillis(),
                            day45Weather.getDate()
                        )
                    ) {
                        day2List.add(day45Weather)
                        index = i
                    }
                    // Only the entry at exactly the next position is added. If today is at
                    // position 3, entry 4 joins it to give two items. If entry 4 is null or dated
                    // zero, only today is kept, and if no entry falls on today, the list is empty.
                    if (index >= 0 && index + 1 == i) {
                        day2List.add(day45Weather)
                    }
                }
                todayItemBean.day2List = day2List
                todayItemBean.hourRainTrendBean = data.hourRainTrend
                todayItemBean
            }
        }
    }
}
