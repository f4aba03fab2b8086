package com.module.weathernews

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.module.weathernews.bean.LyInfoItemBean
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.mvp.model.LyNewsModel
import com.module.weathernews.mvp.presenter.LyCommonNewsPresenter
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.NewsListContract
import unnamed.RepositoryManager
import unnamed.RetrofitManager

/** Job "news feed": the feed's presenter lists the information server's sample articles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class NewsFeedTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    @Test
    fun feedListsTheSampleArticles() {
        var news: List<LyInfoItemBean?>? = null
        var failed = false
        val view = object : NewsListContract.NewsListView {
            override fun getNewsList(yddUserId: String?, streamAd: List<LyInfoItemBean?>?) {
                news = streamAd
            }
            override fun closeAd(streamAd: LyInfoStreamAd?) {}
            override fun insertAd(streamAd: LyInfoStreamAd?) {}
            override fun insertHotWeatherFirstAd(streamAd: LyInfoStreamAd?) {}
            override fun cancelLoading(isRequestSuccess: Boolean) { failed = !isRequestSuccess }
            override fun getActivity(): Activity? = null
            override fun showMessage(message: String) {}
        }
        val presenter = LyCommonNewsPresenter(LyNewsModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! })), view)
        presenter.requestHotInfoData("c1101", "北京市", 1, 1, 10, "")
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (news != null || failed) return@repeat
            Thread.sleep(25)
        }
        assertTrue(news.toString(), !news.isNullOrEmpty() && news!!.all { !it?.title.isNullOrEmpty() })
    }
}
