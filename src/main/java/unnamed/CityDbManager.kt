package unnamed

import com.service.dbcitys.TsDBServerDelegateSub
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * Writes of the followed-city table through the city database service.
 */
class CityDbManager private constructor() {

    fun insert(city: AttentionCityEntity?) {
        city ?: return
        service()?.insertCity(city)
    }

    companion object {
        private val INSTANCE = CityDbManager()

        private fun service(): TsDBServerDelegateSub? =
            ServiceLocator.getInstance().getService(TsDBServerDelegateSub::class.java)

        @JvmStatic
        fun getInstance() = INSTANCE

        /** Opens the city database (the service opens it when it is first created). */
        @JvmStatic
        fun initDatabase() {
            service()
        }
    }
}
