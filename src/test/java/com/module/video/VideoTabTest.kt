package com.module.video

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import com.jess.arms.base.BaseApplication
import com.module.video.core.bean.LyVideoWeatherItemBean
import com.module.video.fragment.LyVideoFragment
import com.module.video.vm.LyVideoViewModel
import com.service.video.VideoService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/**
 * VideoService (/video/service) names LyVideoFragment as the tab, and the tab's
 * view model lists the stand-in server's weather videos, newest first. (Showing the tab itself
 * needs the news module's NewsServerDelegate, which has no implementation yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class VideoTabTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun tabListsTheSampleWeatherVideos() {
        val app = RuntimeEnvironment.getApplication()
        val service = ServiceLocator.getInstance().getService(VideoService::class.java)!!
        assertEquals(LyVideoFragment::class.java, service.getVideoFragmentClass(app))

        val model = LyVideoViewModel(app)
        model.requestData(null)
        stub.waitFor { model.responseData.value != null }
        val row = model.responseData.value!!.filterIsInstance<LyVideoWeatherItemBean>().single()
        val groups = row.data!!.content!!
        assertEquals(listOf("2026-12-15", "2026-12-14"), groups.map { it.publishBatchDate })
        assertEquals("今日全国天气预报", groups[0].list!![0].title)
    }
}
