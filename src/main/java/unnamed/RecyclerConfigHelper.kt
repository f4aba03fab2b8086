package unnamed

import com.comm.widget.recyclerview.TsChildRecyclerView
import com.service.news.NewsServerDelegate

/**
 * Finds the news list that a page embeds (by its news flag), so the page's parent list can hand
 * scrolling on to it; currentConfig is the news service, null while no news module is present.
 */
class RecyclerConfigHelper private constructor() {

    val currentConfig: NewsServerDelegate?
        get() = ServiceLocator.getInstance().getService(NewsServerDelegate::class.java)

    fun findChildRecycler(newsFlag: String?): TsChildRecyclerView? =
        currentConfig?.getNewsRecyclerView(newsFlag) as? TsChildRecyclerView

    companion object {
        private val INSTANCE = RecyclerConfigHelper()

        @JvmStatic
        fun getInstance(): RecyclerConfigHelper? = INSTANCE
    }
}
