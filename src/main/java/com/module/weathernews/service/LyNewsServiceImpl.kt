/*
 * Registered with ARouter at /news/news, the service builds news views for other modules and keeps
 * one LyNewsContainerBean per newsFlag so later calls can reach them. createNewsView stores a
 * tabbed LyNewsFrameLayout, and loadView stores a single LyNewsInfosFrameLayout that starts
 * loading at once. A later call with the same flag replaces the earlier entry. Lookups by flag do
 * nothing or return null when no container is stored.
 */
package com.module.weathernews.service

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.weathernews.LyNewsFrameLayout
import com.module.weathernews.bean.LyNewsContainerBean
import com.module.weathernews.mvp.ui.LyNewsInfosFrameLayout
import com.service.news.NewsServerDelegate
import unnamed.LoadDataListener
import unnamed.TabStateListener

/**
 * The news module's service (/news/news): builds the news feed with tabs for a host page (the
 * video tab and the video list) or one news list for a detail page, and keeps each by its newsFlag.
 */
@Route(path = "/news/news")
class LyNewsServiceImpl : NewsServerDelegate {
    /**
     * Keyed by newsFlag; a null flag is a usable key, since HashMap allows one null key.
     */
    private val containers = HashMap<String?, LyNewsContainerBean>()
    /**
     * Kept apart from the containers, so a listener registered before loadView still reaches the
     * list it builds.
     */
    private val resultListeners = HashMap<String?, (Boolean) -> Unit>()

    override fun init(context: Context?) {}

    override fun createNewsView(activity: FragmentActivity, source: String?, tabHeight: Int, newsFlag: String?, isVideoPage: Boolean): View? {
        val layout = LyNewsFrameLayout(activity, newsFlag)
        containers[newsFlag] = LyNewsContainerBean().apply { newsType = TYPE_TABS; defaultTsNews = layout }
        return layout
    }

    override fun getNewsRecyclerView(newsFlag: String?): View? {
        val container = containers[newsFlag] ?: return null
        // The tab feed's current list comes first; the single list's view is used when there is no
        // tab feed or it returns none.
        return container.defaultTsNews?.getCurrentRecyclerView() ?: container.singleNews?.recyclerView
    }

    override fun setTabStateListener(newsFlag: String?, listener: TabStateListener?) {
        containers[newsFlag]?.defaultTsNews?.tabStateListener = listener
    }

    override fun setNewsBackground(newsFlag: String?, isNews: Boolean) {
        containers[newsFlag]?.defaultTsNews?.setNewsBackground(isNews)
    }

    /** "news_video_flag": whether the news row is the one its page shows (its videos may play). */
    override fun setFlag(key: String?, value: Boolean) {
        if (key == "news_video_flag") {
            // Applies to every stored tab feed at once, whatever flag it was stored under.
            containers.values.forEach { it.defaultTsNews?.pagerAdapter?.lastViewHolderIsNews(value) }
        }
    }

    override fun loadView(context: Context, cityCode: String?, channelId: String?, pageId: String?, infoSource: String?, newsFlag: String?, lifecycle: Lifecycle?, listener: LoadDataListener?): View? {
        // Example: channelId "5" asks for list 5, while null, "0" or a non-number asks for list 1.
        val view = LyNewsInfosFrameLayout(context, channelId?.toIntOrNull()?.takeIf { it > 0 } ?: 1, newsFlag, infoSource)
        view.cityCode = cityCode
        view.loadDataListener = listener
        // Picks up a listener that setListener stored earlier for this flag.
        view.resultListener = resultListeners[newsFlag]
        containers[newsFlag] = LyNewsContainerBean().apply { newsType = TYPE_SINGLE; singleNews = view }
        // Loading starts at once, before the caller has attached the view.
        view.refresh()
        return view
    }

    override fun setListener(newsFlag: String?, listener: (Boolean) -> Unit) {
        resultListeners[newsFlag] = listener
        // Stored for any later loadView and also applied to a single list that already exists for
        // the flag.
        containers[newsFlag]?.singleNews?.resultListener = listener
    }

    companion object {
        const val TYPE_TABS = 1
        const val TYPE_SINGLE = 2
    }
}
