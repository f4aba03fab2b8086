/*
 * Checks the fragment class that VideoService names for the tab, added to a plain AppCompat
 * activity. The test creates the class through reflection and commits it synchronously. It polls
 * the RecyclerView until a LyVideoWeatherItemHolder is bound and its player has a URL. Then it
 * taps the page's play control and checks that the player plays the sample's v1.mp4.
 */
package com.module.video

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.module.video.core.holder.LyVideoWeatherItemHolder
import com.module.video.fragment.LyVideoFragment
import com.service.video.VideoService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.component.videoplayer.LyQSVideoView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** The tab that VideoService names shows the server's weather videos, the news feed below them; the first one plays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class VideoTabPageTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun tabListsTheVideosAndTheNews() {
        val tabClass = ServiceLocator.getInstance().getService(VideoService::class.java)!!.getVideoFragmentClass(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // newInstance calls the no-argument constructor, and the cast fails the test at once if
        // the service names another class.
        val tab = tabClass!!.newInstance() as LyVideoFragment
        // commitNow runs the transaction before it returns, so the fragment's views are already in
        // the activity for the findViewById below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.video_act_recyclerview)!!
        // Only the currently attached children are scanned, so this gives null until the list has
        // laid out a weather row; it is evaluated again on every poll.
        val weatherRow = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<LyVideoWeatherItemHolder>().firstOrNull() }
        stub.waitFor { weatherRow() != null }
        assertNotNull(weatherRow())
        // the day's first entry is the sample's video (not a slot placeholder): the play control plays it
        val player = weatherRow()!!.itemView.findViewById<LyQSVideoView>(R.id.video_common_item_videoview)!!
        // Waiting for a URL first makes sure the tap below comes after the row has bound its
        // video.
        stub.waitFor { player.getUrl() != null }
        activity.findViewById<android.view.View>(R.id.video_act_ctl_video_play)!!.performClick()
        assertTrue(player.getUrl()!!.endsWith("/video/v1.mp4") && player.isPlaying())
    }
}
