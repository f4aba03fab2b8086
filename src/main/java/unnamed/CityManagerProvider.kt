package unnamed

import com.component.databasecity.db.LyGreenDaoManager
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * The cities the user follows, as the widgets and the voice see them: the default (current) city
 * and the located city, read from the city database.
 */
class CityManagerProvider private constructor() {
    fun getDefaultCity(): AttentionCityEntity? = try {
        LyGreenDaoManager.getInstance().selectDefaultCity()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** The city the app shows: the default city. */
    fun getCurrentCity(): AttentionCityEntity? = getDefaultCity()

    fun getPositionCity(): AttentionCityEntity? = try {
        LyGreenDaoManager.getInstance().selectPositionCity()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    companion object {
        private val instance = CityManagerProvider()

        @JvmStatic
        fun getInstance(): CityManagerProvider = instance
    }
}
