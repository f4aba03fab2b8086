/*
 * One eagerly made instance writes location fields straight into the default store, each under its
 * own fixed key, so later reads must use the same key names; values are passed on as given, nulls
 * included.
 */
package unnamed

/**
 * The last located province/city/district and its area codes, in the default MMKV store.
 */
class LocationCacheHelper private constructor() {

    fun saveLocation(province: String?, city: String?, district: String?) {
        val store = MmkvStore.getDefault()
        store.putString("location_province", province)
        store.putString("location_city", city)
        store.putString("location_district", district)
    }

    fun saveAreaCodeInfo(areaCode: String?, parentAreaCode: String?) {
        val store = MmkvStore.getDefault()
        store.putString("location_area_code", areaCode)
        store.putString("location_parent_area_code", parentAreaCode)
    }

    companion object {
        private val INSTANCE = LocationCacheHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
