package unnamed

import com.service.dbcitys.entity.AttentionCityEntity

/**
 * Saves the located city in the followed-city table.
 */
class CityRepository private constructor() {

    fun saveCity(city: AttentionCityEntity?) {
        CityDbManager.getInstance().insert(city)
    }

    companion object {
        private val INSTANCE = CityRepository()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
