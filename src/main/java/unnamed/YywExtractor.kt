package unnamed

import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.core.commbean.OsCommYywExtra

/**
 * Yyw 提取工具类
 * 从广告响应的 yywList 中提取所需字段
 */
class YywExtractor {

    companion object {

        /**
         * 从 yywList 中获取指定 key_前缀 的第一个值
         * @param yywList 广告响应的 yywList
         * @param key key 前缀
         * @return 第一个匹配的 value，不存在则返回 null
         */
        fun getFirstValue(yywList: List<OsCommYywBean>?, key: String): String? {
            val values = getValuesWithPrefix(yywList, key)
            // Null when no key matches.
            return if (values.isNotEmpty()) values[0] else null
        }

        /**
         * 从 yywList 中获取所有以指定 key_前缀 开头的值
         * @param yywList 广告响应的 yywList
         * @param key key 前缀
         * @return 匹配的 value 列表
         */
        fun getValuesWithPrefix(yywList: List<OsCommYywBean>?, key: String): List<String> {
            val result = mutableListOf<String>()

            // A null or empty list gives an empty list, never null.
            if (yywList.isNullOrEmpty()) {
                return result
            }

            // Only the first bean's extra entries are searched; later beans are ignored.
            val firstBean = yywList[0]
            val extra: List<OsCommYywExtra>? = firstBean?.extra

            extra?.forEach { item ->
                val itemKey = item.key
                // The key plus underscore must prefix the item key: "img" matches "img_1" but not
                // "img" or "imgs". Null values are skipped.
                if (itemKey != null && itemKey.startsWith("${key}_")) {
                    item.value?.let { result.add(it) }
                }
            }

            return result
        }
    }
}
