/*
 * Persists per-ad-position success data and a shared config string in AdMmkvCache. Each
 * per-position key is a fixed prefix followed by the ad position, so position "a" uses the key
 * "config_success_times_a" for its success count.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
object AdConfigStore {

    private val keyLastSuccessDate = "CONFIG_PREV_SUCCESS_DATE_"

    private val keySuccessTimes = "config_success_times_"

    /**
     * When no date is stored, the current time is passed as the fallback instead of zero, so a
     * position that never succeeded reads as succeeding just now.
     */
    fun getPrevSuccessDate(adPosition: String): Long {
        return AdMmkvCache.getInstance()
            .readLongOr(keyLastSuccessDate + adPosition, System.currentTimeMillis())
    }

    fun setPrevSuccessDate(adPosition: String, num: Long) {
        AdMmkvCache.getInstance().writeLong(keyLastSuccessDate + adPosition, num)
    }

    fun getSuccessTimes(adPosition: String): Long {
        return AdMmkvCache.getInstance().readLongOr(keySuccessTimes + adPosition, 0)
    }

    fun setSuccessTimes(adPosition: String, num: Long) {
        AdMmkvCache.getInstance().writeLong(keySuccessTimes + adPosition, num)
    }

    fun getConfigTotal() = AdMmkvCache.getInstance().readString("AD_SDK_CONFIG_TOTAL")

    fun setConfigTotal(data: String) {
        AdMmkvCache.getInstance().writeString("AD_SDK_CONFIG_TOTAL", data)
    }
}
