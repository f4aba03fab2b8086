package unnamed

/**
 * The upgrade module's key-value store (upgrade state, cached responses, hint times), kept in the
 * app's default MMKV store.
 */
object KeyValueStore {
    @JvmStatic
    val instance: KeyValueStore
        get() = this

    @JvmStatic
    fun putString(key: String, value: String) = MmkvStore.getDefault().putString(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = MmkvStore.getDefault().putInt(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = MmkvStore.getDefault().putLong(key, value)

    @JvmStatic
    fun getString(key: String, defValue: String): String = MmkvStore.getDefault().getString(key, defValue) ?: defValue

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = MmkvStore.getDefault().getInt(key, defValue)
}
