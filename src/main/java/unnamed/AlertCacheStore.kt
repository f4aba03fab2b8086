package unnamed

/**
 * Per area code, the JSON of the last alerts shown (to tell whether they changed) and whether the
 * user has opened them.
 */
object AlertCacheStore {
    private const val KEY_ALERT = "alert_cache_"
    private const val KEY_ALERT_STATE = "alert_state_"

    @JvmStatic
    fun save(areaCode: String?, alertJson: String?) {
        MmkvStore.getDefault().putString(KEY_ALERT + areaCode, alertJson ?: "")
    }

    @JvmStatic
    fun saveAlert(areaCode: String?, alertJson: String?) = save(areaCode, alertJson)

    @JvmStatic
    fun get(areaCode: String?): String = MmkvStore.getDefault().getString(KEY_ALERT + areaCode, "") ?: ""

    @JvmStatic
    fun getAlertId(areaCode: String?): String = get(areaCode)

    @JvmStatic
    fun getAlertJson(areaCode: String?): String = get(areaCode)

    @JvmStatic
    fun saveAlertState(areaCode: String?, opened: Boolean) {
        MmkvStore.getDefault().putBoolean(KEY_ALERT_STATE + areaCode, opened)
    }
}
