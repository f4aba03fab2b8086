package com.module.video

import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.module.video.activity.LyVideoActivity
import com.module.video.core.holder.LyVideoWeatherItemHolder
import com.module.video.helper.LyVideoControlHelper
import com.service.video.VideoService
import com.component.videoplayer.LyQSVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/**
 * VideoService.gotoVideoListActivity opens the list page with the server's weather videos; opened
 * with autoPlay (the home card's cover) its first video plays on once the list is laid out, and its
 * back, refresh, previous, next and volume buttons show (a size) and take a tap; its play button shows playing and paused apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class VideoListPageTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun pageListsTheVideos() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.getInstance().getService(VideoService::class.java)!!.gotoVideoListActivity(app, "2026-12-15", "v1", true)
        val page = Robolectric.buildActivity(LyVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val play = page.findViewById<android.widget.ImageView>(R.id.video_act_ctl_video_play)!!
        assertNotNull(play.drawable) // shown before any play status

        val list = page.findViewById<RecyclerView>(R.id.video_act_recyclerview)!!
        val weatherRow = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<LyVideoWeatherItemHolder>().firstOrNull() }
        stub.waitFor { weatherRow() != null }
        assertNotNull(weatherRow())
        val player = weatherRow()!!.itemView.findViewById<LyQSVideoView>(R.id.video_common_item_videoview)!!
        stub.waitFor { player.isPlaying() }
        stub.waitFor(3000) { false } // the active row is chosen again 50 ms after the data: the playing row stays active
        assertTrue(player.getUrl()!!.endsWith("/video/v1.mp4") && player.isPlaying())
        // the play button shows playing (selected), and another look once a tap pauses
        assertTrue(play.isSelected)
        val playing = play.drawable.current
        play.performClick()
        stub.waitFor { !play.isSelected }
        assertTrue(!player.isPlaying() && play.drawable.current !== playing)

        for (id in listOf(R.id.video_act_back, R.id.video_act_refreshrlyt, R.id.video_act_ctl_video_pre, R.id.video_act_ctl_video_next,
                R.id.video_act_ctl_volume_down, R.id.video_act_ctl_volume_up)) {
            val button = page.findViewById<android.view.View>(id)!!
            assertTrue(page.resources.getResourceEntryName(id), button.isShown && button.width > 0 && button.height > 0 && button.hasOnClickListeners())
        }
        assertTrue(page.findViewById<android.view.ViewGroup>(R.id.video_act_refreshrlyt)!!.let { (it.getChildAt(0) as android.widget.TextView).text == "刷新" })
    }

    @Test
    fun closingThePageUnregistersItsVolumeReceiver() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.getInstance().getService(VideoService::class.java)!!.gotoVideoListActivity(app, "2026-12-15", "v1", false)
        val page = Robolectric.buildActivity(LyVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val volumeReceivers = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is LyVideoControlHelper.VolumeReceiver } }
        assertEquals(1, volumeReceivers())
        page.destroy()
        assertEquals(0, volumeReceivers())
    }
}
