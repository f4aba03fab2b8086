package com.module.weathernews

import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.StubServerRule
import com.module.weathernews.holders.video.FxBaseNewsInfoVideoHolder
import com.module.weathernews.mvp.ui.fragment.LyVideoNewsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news feed's video page: the hot weather videos of the server, the first one playing while the news row is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class NewsVideoPageTest {
    @get:Rule
    val stub = StubServerRule()

    /** The video page on the news row, once a video of it plays. */
    private fun pageWithAVideoPlaying(): LyVideoNewsFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val page = LyVideoNewsFragment.newInstance("视频")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.lastViewHolderIsNews(true)
        stub.waitFor { FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder != null }
        return page
    }

    @Test
    fun videosListedAndTheFirstPlays() {
        val page = pageWithAVideoPlaying()
        assertEquals(3, page.recyclerView!!.adapter!!.itemCount) // two videos and the ad place after the second
        // a further page of one video comes in as one new row
        var inserted = 0
        page.recyclerView!!.adapter!!.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        (page.recyclerView!!.adapter as com.module.weathernews.adapter.LyVideoNewsAdapter).addData(listOf(com.module.weathernews.bean.LyWeatherVideoBean()))
        assertEquals(1, inserted)
        assertTrue(FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder!!.itemView.findViewById<com.component.videoplayer.LyQSVideoView>(com.cyberia.sky.R.id.news_video_player)!!.getUrl().endsWith("v1.mp4"))
    }

    @Test
    fun videoRequestSendsTheInterfacesMac() { // from Android 6.0 the Wi-Fi info gives only a placeholder
        assertEquals(unnamed.DeviceInfoUtils.getHardwareMacAddress(), unnamed.DeviceInfoUtils.getMacAddressCompat(org.robolectric.RuntimeEnvironment.getApplication()))
    }

    @Test
    fun autoplayResumesWhenTheNewsRowComesBack() {
        FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder = null
        val page = pageWithAVideoPlaying()
        val player = FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder!!.itemView.findViewById<com.component.videoplayer.LyQSVideoView>(com.cyberia.sky.R.id.news_video_player)!!
        page.lastViewHolderIsNews(false) // the news row scrolled away: the video pauses
        assertFalse(player.isPlaying)
        page.lastViewHolderIsNews(true) // and back: it plays again
        assertTrue(player.isPlaying)
    }

    @After
    fun forgetThePlayingRow() {
        FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder = null
    }
}
