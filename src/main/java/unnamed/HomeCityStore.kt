package unnamed

/**
 * The home page's current city for other parts (notification, widgets): its area code, name,
 * real-time weather and city entity as JSON, in the default MMKV store.
 */
object HomeCityStore {

    @JvmStatic
    fun orDefault(value: String?, def: String): String = if (value.isNullOrEmpty()) def else value

    /** The minute-rain text of an area. */
    @JvmStatic
    fun save(areaCode: String?, description: String?) {
        MmkvStore.getDefault().putString("water_description_$areaCode", description)
    }

    @JvmStatic
    fun setAreaCode(areaCode: String?) {
        MmkvStore.getDefault().putString("home_current_area_code", areaCode)
    }

    @JvmStatic
    fun setCityName(cityName: String?) {
        MmkvStore.getDefault().putString("home_current_city_name", cityName)
    }

    @JvmStatic
    fun saveRealTime(areaCode: String?, json: String?) {
        MmkvStore.getDefault().putString("home_current_realtime_$areaCode", json)
    }

    @JvmStatic
    fun saveCityJson(json: String?) {
        MmkvStore.getDefault().putString("home_current_city", json)
    }
}
