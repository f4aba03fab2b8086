/*
 * Collects string values from the extra entries of only the first OsCommYywBean whose keys start
 * with a given key plus an underscore. getFirstValue returns the first such value, in the order of
 * extra.
 */
package unnamed

import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.core.commbean.OsCommYywExtra

class YywParamHelper {
    companion object {
        fun getFirstValue(
            yywList: MutableList<OsCommYywBean>?,
            key: String,
        ): String? {
            return getValuesByPrefix(yywList, key).getOrNull(0)
        }

        fun getValuesByPrefix(
            yywList: MutableList<OsCommYywBean>?,
            key: String,
        ): MutableList<String> {
            val result = mutableListOf<String>()
            // A null or empty list gives an empty result, which makes getFirstValue return null.
            if (yywList.isNullOrEmpty()) return result
            yywList.getOrNull(0)?.extra?.forEach { extraItem ->
                if (extraItem.key?.startsWith("${key}_") == true) {
                    extraItem.value?.let { result.add(it) }
                }
            }
            return result
        }

    }
}
