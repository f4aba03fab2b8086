package unnamed

import com.module.weathernews.bean.LyHotInforItemBean
import com.module.weathernews.bean.LyInfoItemBean

/**
 * Turns the information server's hot-news items into the feed's LyInfoItemBean rows: the
 * comma-separated icons become the picture list, the author the source, the show time the
 * update time.
 */
class LyInfoConverter private constructor() {

    fun convert(items: List<LyHotInforItemBean>?): List<LyInfoItemBean> = items.orEmpty().map { item ->
        LyInfoItemBean().apply {
            docid = item.id
            title = item.title
            summary = item.content
            url = item.url
            source = item.authorName
            see_nums = item.readNum.toInt()
            update_time = item.showTime
            image_urls = item.icons?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            image_url = image_urls?.firstOrNull()
        }
    }

    companion object {
        private val INSTANCE = LyInfoConverter()

        @JvmStatic
        fun getInstance(): LyInfoConverter = INSTANCE
    }
}
