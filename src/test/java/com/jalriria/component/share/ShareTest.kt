/*
 * Tests the share service found in ServiceLocator for OsShareServerDelegate, and LyShareActivity.
 * setUp initialises ServiceLocator with the Robolectric application and waits past the service's
 * 800 ms guard, so each test's share is not dropped. The image share expects onResult
 * synchronously. The page test waits for the server to fill the share text, taps wechat, then
 * expects the done toast and the activity finishing.
 */
package com.jalriria.component.share

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyberia.sky.R
import com.jalriria.component.share.activity.LyShareActivity
import com.zalrilor.share.service.OsShareServerDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ServiceLocator
import unnamed.ShareCallback
import unnamed.ShareParamModel

/** Share through the share service (/shareServer/share): an image, and the share page's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ShareTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // This must run before any getService call.
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        // the share service drops a share that follows another within 800 ms (ClickGuard)
        Thread.sleep(850)
    }

    @Test
    fun anImageShareReportsDone() {
        val service = ServiceLocator.getInstance().getService(OsShareServerDelegate::class.java)
        assertNotNull(service)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val done = ArrayList<Int>()
        // The list is checked with no wait, so onResult must have run exactly once, with platform
        // 2, before share returns.
        service!!.share(ShareParamModel(
            activity = activity, shareType = 2,
            bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888),
            shareListener = object : ShareCallback {
                override fun onStart(platform: Int) {}
                override fun onResult(platform: Int) { done.add(platform) }
                override fun onError(platform: Int, t: Throwable?) {}
                override fun onCancel(platform: Int) {}
            }))
        assertEquals(listOf(2), done)
    }

    @Test
    fun theSharePageSharesToWechatAndCloses() {
        val activity = Robolectric.buildActivity(LyShareActivity::class.java).setup().get()
        // the server's template, shown and shared as it is: no place holder left in it
        val content = activity.findViewById<TextView>(R.id.share_content)!!
        // The text comes from the server, so the test waits until it is non-empty.
        assertTrue(stub.waitFor { content.text.isNotEmpty() })
        // A "{" left in the text would mean a place holder in the template was not filled.
        assertTrue(!content.text.contains("{"))
        activity.findViewById<TextView>(R.id.share_wechat)!!.performClick()
        // Runs posted main-looper tasks, so the toast and the finish have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.ly_share_done), ShadowToast.getTextOfLatestToast())
        // isFinishing is true once finish() has been called on the activity.
        assertTrue(activity.isFinishing)
    }
}
