package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

class AdVideoStore {
    private var mmkv: MMKV? = null

    /**
     * Call this before the first getMmkv(). MMKV must be initialized before mmkvWithID, and this
     * sets its root directory to "mmkv_ad_lib" under the app files dir.
     */
    fun init(context: Context) {
        val rootDir = context.filesDir.absolutePath
        val dir = "$rootDir/mmkv_ad_lib"
        MMKV.initialize(dir)
    }

    fun getMmkv(): MMKV? {
        // The store is opened on first use and cached. MULTI_PROCESS_MODE lets other processes of
        // the app share the "mmkv_ad_video" file.
        return mmkv ?: MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE).also {
            mmkv = it
        }
    }

    fun putString(k: String?, v: String?) {
        getMmkv()!!.putString(k, v)
    }

    fun getString(k: String?): String? {
        // A missing key returns an empty string, not null.
        return getMmkv()!!.getString(k, "")
    }

    fun putLong(k: String?, v: Long) {
        getMmkv()!!.putLong(k, v)
    }

    fun getLong(k: String?): Long {
        // A missing key returns 0; use getLongWithDefault when 0 is a valid value.
        return getMmkv()!!.getLong(k, 0)
    }

    fun getLongWithDefault(k: String?, v: Long): Long {
        return getMmkv()!!.getLong(k, v)
    }

    fun putInt(k: String?, v: Int) {
        getMmkv()!!.putInt(k, v)
    }

    fun getInt(k: String?): Int {
        return getMmkv()!!.getInt(k, 0)
    }

    fun getIntWithDefault(k: String?, v: Int): Int {
        return getMmkv()!!.getInt(k, v)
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
