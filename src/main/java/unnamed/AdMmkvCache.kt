/*
 * Caches ad settings and plain ints, longs and strings in one MMKV store that several processes
 * can share. Callers take the single instance from getInstance and call initStore once with a
 * Context to set the storage folder. After that every read or write goes through openMmkv, which
 * opens the store by its id on first use and then reuses it.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

class AdMmkvCache {
    private var mmkv: MMKV? = null

    // get instance of AdMmkvCache
    companion object {
        const val MMKV_ID = "mmkv_ad_mmapid"

        @JvmStatic
        fun getInstance() = InstanceHolder.instance
    }

    /**
     * returns the MMKV instance, opened lazily
     */
    private fun openMmkv() : MMKV? {
        if(null == mmkv) {
            // Multi-process mode lets other processes of the app open this same id and see its
            // values.
            mmkv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE)
        }
        return mmkv
    }

    private object InstanceHolder {
        @JvmStatic
        var instance = AdMmkvCache()
    }

    // init mmkv
    fun initStore(context: Context) {
        // This must run before the first read or write, because MMKV has to be initialized before
        // any store can be opened.
        MMKV.initialize("${context.filesDir.absolutePath}/mmkv_ad")
    }

    fun writeServiceTime(nowTime: Long) {
        openMmkv()!!.putLong("service_time",nowTime)
    }

    fun readAdConfig(key:String?) : String? {
        // Ad and YYW configs share one store but are kept apart by key prefix. A null key becomes
        // the text "null" inside the key, and a missing entry reads as an empty string.
        return openMmkv()!!.getString("AD_SDK_CONFIG_INFO_$key","")
    }

    fun writeAdConfig(key:String?,data:String?) {
        openMmkv()!!.putString("AD_SDK_CONFIG_INFO_$key",data)
    }

    fun readYywConfig(key:String?) : String? {
        return openMmkv()!!.getString("YYW_SDK_CONFIG_INFO_$key","")
    }

    fun writeYywConfig(key:String?,data:String?) {
        openMmkv()!!.putString("YYW_SDK_CONFIG_INFO_$key",data)
    }

    /**
     * write data
     */
    fun writeInt(key: String?,value: Int) {
        openMmkv()!!.putInt(key,value)
    }

    fun writeLong(key: String?, value: Long) {
        openMmkv()!!.putLong(key,value)
    }

    fun writeString(key: String?,value: String?) {
        openMmkv()!!.putString(key,value)
    }

    /**
     * read data from mmkv
     */
    fun readInt(key: String?): Int {
        return openMmkv()!!.getInt(key,0)
    }

    fun readIntOr(key: String?,defaultValue: Int): Int {
        return openMmkv()!!.getInt(key,defaultValue)
    }

    fun readString(key: String?): String? {
        return openMmkv()!!.getString(key,"")
    }

    fun readLong(key: String?): Long {
        return openMmkv()!!.getLong(key,0L)
    }

    fun readLongOr(key: String?, defaultValue: Long): Long {
        return openMmkv()!!.getLong(key,defaultValue)
    }

}
