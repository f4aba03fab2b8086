/*
 * Checks LyCommonNewsPresenter from request to view. The presenter gets an LyNewsModel over a
 * RepositoryManager built on RetrofitManager's Retrofit, and a hand-written NewsListView records
 * what it receives. The test requests hot information for an area. It waits until either the list
 * callback fires or cancelLoading reports a failed request, so a server error ends the wait early.
 */
package com.module.weathernews

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Activity
import android.app.Application
import com.jess.arms.integration.RepositoryManager
import com.module.weathernews.bean.LyInfoItemBean
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.mvp.model.LyNewsModel
import com.module.weathernews.mvp.presenter.LyCommonNewsPresenter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.NewsListContract
import unnamed.RetrofitManager

/** The feed's presenter lists the information server's sample articles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class NewsFeedTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun feedListsTheSampleArticles() {
        var news: List<LyInfoItemBean?>? = null
        var failed = false
        val view = object : NewsListContract.NewsListView {
            // The list arrives in the parameter named streamAd, and it is stored as the result.
            override fun getNewsList(yddUserId: String?, streamAd: List<LyInfoItemBean?>?) {
                news = streamAd
            }
            override fun closeAd(streamAd: LyInfoStreamAd?) {}
            override fun insertAd(streamAd: LyInfoStreamAd?) {}
            override fun insertHotWeatherFirstAd(streamAd: LyInfoStreamAd?) {}
            // Only a failed request sets the flag; a successful cancelLoading leaves the wait to
            // the list callback.
            override fun cancelLoading(isRequestSuccess: Boolean) { failed = !isRequestSuccess }
            // No activity is offered, so the presenter runs without one.
            override fun getActivity(): Activity? = null
            override fun showMessage(message: String) {}
        }
        // lazy puts off reading RetrofitManager's Retrofit until the repository first asks for it.
        val presenter = LyCommonNewsPresenter(LyNewsModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! })), view)
        presenter.requestHotInfoData("c1101", "北京市", 1, 1, 10, "")
        stub.waitFor { news != null || failed }
        // The list's text is the assertion message, and every entry, including a null one, must
        // carry a non-empty title.
        assertTrue(news.toString(), !news.isNullOrEmpty() && news!!.all { !it?.title.isNullOrEmpty() })
    }
}
