/*
 * Checks that LyVideoAdapter, given one LyNewsItemBean, builds a news row whose inner list fills
 * from the server that StubServerRule answers with. The test sets up a themed activity and mounts
 * the adapter in a RecyclerView so its rows get bound. It then polls the row's child list until
 * its LyInfoNewsAdapter holds article beans, and counts their titles.
 */
package com.module.video

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.StubServerRule
import com.module.video.adapter.LyVideoAdapter
import com.module.video.core.bean.LyNewsItemBean
import com.module.weathernews.adapter.LyInfoNewsAdapter
import com.module.weathernews.bean.LyInfoItemBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news feed where the video pages show it: their news row lists the sample articles. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class VideoNewsRowTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun newsRowListsTheSampleArticles() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because the AppCompat views inflated during and after
        // creation need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val adapter = LyVideoAdapter(activity, listOf(LyNewsItemBean()))
        activity.setContentView(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter })

        // Each call reads the current child list again and gives null while no row or adapter
        // exists yet, so waitFor can poll it.
        val titles = { (adapter.getCurrentChildRecyclerView()?.adapter as? LyInfoNewsAdapter)?.getDataList()?.filterIsInstance<LyInfoItemBean>()?.map { it.title } }
        stub.waitFor { !titles().isNullOrEmpty() }
        assertEquals(5, titles()!!.size)
    }
}
