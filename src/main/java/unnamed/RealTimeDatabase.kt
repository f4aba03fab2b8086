package unnamed

import com.dallelor.weather.entitys.LyRealTimeWeatherBean

/**
 * The stored real-time weather of the areas (the real-time cache), updated bean by bean.
 */
object RealTimeDatabase {

    class Dao {
        fun update(bean: LyRealTimeWeatherBean?) {
            bean ?: return
            RealTimeCacheStore.save(bean.areaCode, bean)
        }
    }

    private val dao = Dao()

    @JvmStatic
    fun getDao(): Dao = dao
}
