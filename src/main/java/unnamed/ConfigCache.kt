package unnamed

/**
 * The last config answer of the server as it came (encoded), kept in the app's store so the
 * config is there at the next start.
 */
class ConfigCache private constructor() {

    fun getConfig(): String? = MmkvStore.getDefault().getString(KEY_CONFIG, null)

    fun saveConfig(config: String?) {
        MmkvStore.getDefault().putString(KEY_CONFIG, config)
    }

    companion object {
        private const val KEY_CONFIG = "app_switch_config"
        private val instance = ConfigCache()

        @JvmStatic
        fun getInstance(): ConfigCache = instance
    }
}
