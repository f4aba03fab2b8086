/*
 * Wraps one MMKV store as a process-wide singleton for string, long and int values. init points
 * MMKV at a directory under the app's files dir. The store itself is opened lazily on first access
 * and then cached in the mmkv field.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

class AdVideoStore {
    private var mmkv: MMKV? = null

    /**
     * MMKV must be initialized before mmkvWithID is called, so init has to run before any getter
     * or setter.
     */
    fun init(context: Context) {
        val rootDir = context.filesDir.absolutePath
        val dir = "$rootDir/mmkv_ad_lib"
        MMKV.initialize(dir)
    }

    fun getMmkv(): MMKV? {
        // Opened in multi-process mode so that other processes of the app can read and write the
        // same values.
        return mmkv ?: MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE).also {
            mmkv = it
        }
    }

    fun putString(key: String?, value: String?) {
        getMmkv()!!.putString(key, value)
    }

    fun getString(key: String?): String? {
        return getMmkv()!!.getString(key, "")
    }

    fun putLong(key: String?, value: Long) {
        getMmkv()!!.putLong(key, value)
    }

    fun getLong(key: String?): Long {
        return getMmkv()!!.getLong(key, 0)
    }

    fun getLongWithDefault(key: String?, defValue: Long): Long {
        return getMmkv()!!.getLong(key, defValue)
    }

    fun putInt(key: String?, value: Int) {
        getMmkv()!!.putInt(key, value)
    }

    fun getInt(key: String?): Int {
        return getMmkv()!!.getInt(key, 0)
    }

    fun getIntWithDefault(key: String?, defValue: Int): Int {
        return getMmkv()!!.getInt(key, defValue)
    }

    private object InstanceHolder {
        var instance: AdVideoStore = AdVideoStore()
    }

    companion object {
        const val MMKV_ID = "mmkv_ad_video"

        @JvmStatic
        fun getInstance(): AdVideoStore = InstanceHolder.instance
    }
}
