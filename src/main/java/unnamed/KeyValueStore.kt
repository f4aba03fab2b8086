package unnamed

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store under the name the upgrade, OSS and ad-callback code use: plain keys
 * live in the app's default store (MmkvStore); get(group, key) reads a key of a named store.
 */
object KeyValueStore {
    @JvmStatic
    val instance: KeyValueStore
        @JvmName("instance") get() = this

    @JvmStatic
    fun getInstance(): KeyValueStore = this

    fun get(group: String, key: String?): Any? = if (key == null) null else MMKV.mmkvWithID(group).decodeString(key)

    fun getString(key: String?, defValue: String): String = MmkvStore.getDefault().getString(key, defValue) ?: defValue

    fun getInt(key: String?, defValue: Int): Int = MmkvStore.getDefault().getInt(key, defValue)

    fun putString(key: String?, value: String?) = MmkvStore.getDefault().putString(key, value)

    fun putLong(key: String?, value: Long) = MmkvStore.getDefault().putLong(key, value)

    fun putInt(key: String?, value: Int) = MmkvStore.getDefault().putInt(key, value)
}
