/*
 * Checks the feed that NewsServerDelegate creates for a video page. After ServiceLocator is set
 * up, the delegate builds an LyNewsFrameLayout under a tag that is later used to find its list.
 * The feed is set as the activity's content. The test waits until the list's LyInfoNewsAdapter
 * holds article beans. It then compares the pager's tab titles, and the titles in the first tab,
 * with the server's sample in order.
 */
package com.module.weathernews

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.StubServerRule
import com.jess.arms.base.BaseApplication
import com.module.weathernews.adapter.LyInfoNewsAdapter
import com.module.weathernews.bean.LyInfoItemBean
import com.service.news.NewsServerDelegate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** The news service's feed (as the video pages open it) shows the server's tabs and lists the sample articles in the first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class NewsTabsTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun feedListsTheSampleArticles() {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val news = ServiceLocator.getInstance().getService(NewsServerDelegate::class.java)!!
        // The same "news_video_flag" passed here is the key that getNewsRecyclerView takes below;
        // the cast fails if the delegate returns another view type.
        val feed = news.createNewsView(activity, "video_page", 999, "news_video_flag", true) as LyNewsFrameLayout
        activity.setContentView(feed)

        // Evaluated again on each poll; the as? casts give null until the list and its adapter
        // exist.
        val titles = { ((news.getNewsRecyclerView("news_video_flag") as? RecyclerView)?.adapter as? LyInfoNewsAdapter)
            ?.getDataList()?.filterIsInstance<LyInfoItemBean>()?.map { it.title } }
        stub.waitFor { !titles().isNullOrEmpty() }
        // The tab titles are read from the pager adapter in position order.
        assertEquals(listOf("推荐", "视频", "生活"), feed.pagerAdapter.let { a -> (0 until a.itemCount).map { a.getPageTitle(it) } })
        // The titles are compared as an ordered list, and only LyInfoItemBean entries count, so
        // other row types in the adapter are ignored.
        assertEquals(listOf("寒潮来袭，北方多地将迎大风降温", "一场雪后，城市里的冬日好去处", "江南一带本周阴雨频繁，出行注意安全", "天冷了，这几样暖身汤值得一试", "冬季室内湿度多少合适？"), titles())
    }
}
