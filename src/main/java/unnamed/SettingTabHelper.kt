package unnamed

import com.component.getui.GetuiManager
import com.component.modifycity.service.LyDBSubDelegateService

/**
 * Hands the push service the tags of the "mine" page's push settings: the default city and each
 * push switch that is on (weather, air quality, alerts).
 */
object SettingTabHelper {
    @JvmStatic
    fun refresh() {
        val store = MmkvStore.getDefault()
        val tags = ArrayList<String>()
        LyDBSubDelegateService.getInstance().defaultedCity?.areaCode?.let { tags.add(GetuiManager.formatTag("city", it)) }
        listOf(
            SettingsKeys.WeatherSettingKeys.weatherSwitch,
            SettingsKeys.WeatherSettingKeys.airQualitySwitch,
            SettingsKeys.WeatherSettingKeys.warnWeatherSwitch
        ).filter { store.getBoolean(it, true) }.forEach { tags.add(GetuiManager.formatTag("switch", it)) }
        GetuiManager.setTag(tags, "setting")
    }
}
