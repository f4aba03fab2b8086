package unnamed

/**
 * Counters of the pay pages and the home pop-up priority config, kept in the default store.
 */
class ConfigStore private constructor() {

    fun getInt(key: String?, defValue: Int): Int = MmkvStore.getDefault().getInt(key, defValue)

    fun putInt(key: String?, value: Int) = MmkvStore.getDefault().putInt(key, value)

    companion object {
        const val KEY_DIALOG_PRIORITY = "home_popup_priority"

        private val instance = ConfigStore()

        @JvmStatic
        fun getInstance(): ConfigStore = instance

        @JvmStatic
        fun save(config: String?) = MmkvStore.getDefault().putString(KEY_DIALOG_PRIORITY, config)
    }
}
