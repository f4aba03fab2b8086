/*
 * Reads ad-position and yyw configs that AdMmkvCache stores as JSON strings, and parses them into
 * beans with OsAdGson. A single shared instance is created through the holder object when
 * getInstance is first called.
 */
package unnamed

import android.text.TextUtils

import com.comm.ads.core.commbean.OsCommAdBean
import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.core.commbean.utils.OsAdGson

class OsAdCache {
    companion object {
        private object InstanceHolder {
            var instance: OsAdCache = OsAdCache()
        }
        @JvmStatic
        fun getInstance(): OsAdCache {
            return InstanceHolder.instance
        }
    }

    fun getAdByPosition(adPositon: String?): OsCommAdBean? {
        val strBySingMMKVId = AdMmkvCache.getInstance().readAdConfig(adPositon)
        // TextUtils.isEmpty treats null and "" alike, so an absent or blank config gives null
        // without parsing.
        return if (!TextUtils.isEmpty(strBySingMMKVId)) {
            OsAdGson.fromJson(strBySingMMKVId, OsCommAdBean::class.java)
        } else null
    }

    fun getYywBean(yywId : String?): OsCommYywBean? {
        var yywBean: OsCommYywBean? = null
        // The same empty check as getAdByPosition, here leaving yywBean at null.
        val strBySingMMKVId = AdMmkvCache.getInstance().readYywConfig(yywId)
        if (!TextUtils.isEmpty(strBySingMMKVId)) {
            yywBean = OsAdGson.fromJson(strBySingMMKVId, OsCommYywBean::class.java)
        }
        return yywBean
    }
}
