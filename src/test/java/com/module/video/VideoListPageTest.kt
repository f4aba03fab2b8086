package com.module.video

import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.module.video.activity.LyVideoActivity
import com.module.video.core.holder.LyVideoWeatherItemHolder
import com.service.video.VideoService
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** Job "video list page": VideoService.gotoVideoListActivity opens the list page with the server's weather videos. */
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

        val list = page.findViewById<RecyclerView>(R.id.video_act_recyclerview)!!
        val weatherRow = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<LyVideoWeatherItemHolder>().firstOrNull() }
        stub.waitFor { weatherRow() != null }
        assertNotNull(weatherRow())
    }
}
