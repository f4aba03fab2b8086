/*
 * Settings access goes two ways. getSharedPreferences opens a named platform preferences file
 * through the given context. The typed put and get calls take no context, and each one fetches
 * MmkvStore's default store again on every call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings values in the default store, and plain SharedPreferences files by name.
 */
object SharedPrefsHelper {
    /**
     * Only this call uses a context; name and mode pass unchanged to Context.getSharedPreferences.
     */
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)

    @JvmStatic fun putBoolean(key: String, value: Boolean) = MmkvStore.getDefault().putBoolean(key, value)
    @JvmStatic fun getBoolean(key: String, defValue: Boolean): Boolean = MmkvStore.getDefault().getBoolean(key, defValue)
    @JvmStatic fun putInt(key: String, value: Int) = MmkvStore.getDefault().putInt(key, value)
    @JvmStatic fun getInt(key: String, defValue: Int): Int = MmkvStore.getDefault().getInt(key, defValue)
    /**
     * Both defValue and the result are nullable, so a caller may pass null as the default.
     */
    @JvmStatic fun getString(key: String, defValue: String?): String? = MmkvStore.getDefault().getString(key, defValue)
}
