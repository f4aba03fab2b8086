package unnamed

/** The last nearby-areas answer (JSON) of each area code. */
object NearbyCache {
    private const val KEY = "nearby_areas_"

    @JvmStatic
    fun save(areaCode: String, json: String?) {
        MmkvStore.getInstance().putString(KEY + areaCode, json ?: "")
    }

    @JvmStatic
    fun get(areaCode: String?): String = MmkvStore.getInstance().getString(KEY + areaCode, "") ?: ""
}
