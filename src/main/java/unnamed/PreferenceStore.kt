package unnamed

/**
 * Keys and typed access of app settings kept in the default store.
 */
class PreferenceStore {
    companion object {
        const val KEY_DAY_INDEX = "preference_day_index"
        const val KEY_LAST_TIME = "preference_last_time"

        @JvmStatic
        val keyCount: String
            get() = KEY_DAY_INDEX

        @JvmStatic
        val keyLastTime: String
            get() = KEY_LAST_TIME

        @JvmStatic
        val holder: Companion
            get() = this

        @JvmStatic fun getDeviceIdKey() = "preference_device_id"
        @JvmStatic fun getChannelKey() = "preference_channel"
        @JvmStatic fun getAndroidIdKey() = "preference_android_id"
        @JvmStatic fun getImeiKey() = "preference_imei"
        @JvmStatic fun getUdidKey() = "preference_udid"
        @JvmStatic fun getVersionKey() = "preference_version"
        @JvmStatic fun getSerialKey() = "preference_serial"
        @JvmStatic fun getEnabledKey() = "preference_enabled"

        private val store: MmkvStore
            get() = MmkvStore.getDefault()

        @JvmStatic fun getString(key: String): String? = store.getString(key, null)
        @JvmStatic fun putString(key: String, value: String?) = store.putString(key, value)
        @JvmStatic fun getBoolean(key: String): Boolean? = if (store.contains(key)) store.getBoolean(key, false) else null
        @JvmStatic fun putBoolean(key: String, value: Boolean) = store.putBoolean(key, value)
        @JvmStatic fun getInt(key: String): Int = store.getInt(key, 0)
        @JvmStatic fun putInt(key: String, value: Int) = store.putInt(key, value)
        @JvmStatic fun getLong(key: String, defValue: Long): Long = store.getLong(key, defValue)
        @JvmStatic fun putLong(key: String, value: Long) = store.putLong(key, value)
    }
}
