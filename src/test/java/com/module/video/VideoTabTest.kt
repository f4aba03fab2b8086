package com.module.video

import com.jess.arms.base.BaseApplication
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.component.videoplayer.LyQSVideoView
import com.cyberia.sky.R
import com.module.video.fragment.LyVideoFragment
import com.service.video.VideoService
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.ServiceLocator

/** Job "video tab": the tab that VideoService (/video/service) names lists the sample videos and starts the first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class VideoTabTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    @Test
    fun tabListsTheSampleVideosAndPlaysTheFirst() {
        val service = ServiceLocator.getInstance().getService(VideoService::class.java)!!
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val container = FrameLayout(activity).apply { id = R.id.include_ctrl_layout }
        activity.setContentView(container)
        val fragment = service.getVideoFragmentClass(activity).newInstance() as LyVideoFragment
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        controller.start().resume().visible()

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if ((fragment.mVideoAdapter?.itemCount ?: 0) > 0 && fragment.mVideoView != null) return@repeat
            Thread.sleep(25)
        }
        assertTrue((fragment.mVideoAdapter?.itemCount ?: 0) > 0)
        val player: LyQSVideoView = fragment.mVideoView!!
        assertEquals(0, fragment.mCurPosition)
        assertTrue(player.toString(), player.url?.contains("v1.mp4") == true)
    }
}
