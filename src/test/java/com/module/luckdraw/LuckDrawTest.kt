/*
 * Checks two things about the lucky-draw pages. First, the reward video for the code position is
 * turned on through the rule and reported enabled by the service. Playing it on LyLuckDrawActivity
 * must then lead the page's WebView to evaluate a videoCallback script carrying resultCode 1.
 * Second, LyAwardAnnouncementActivity, opened with no url extra, must still be open after setup.
 */
package com.module.luckdraw

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.cyberia.sky.StubServerRule
import com.module.luckdraw.activity.LyAwardAnnouncementActivity
import com.module.luckdraw.activity.LyLuckDrawActivity
import com.service.luckdraw.LuckDrawService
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

/** The lucky-draw page plays the "get a code" reward video and hands its reward to the page's script. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class LuckDrawTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Searches the view tree depth first in child order and returns the first WebView it finds, or
     * null if there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun rewardVideoReachesThePage() {
        // The ad position is configured through the rule before the service is asked whether it is
        // enabled.
        assertTrue(stub.adConfig("ly_luckdraw_getcode_video"))
        val service = ServiceLocator.getInstance().getService(LuckDrawService::class.java)
        assertTrue(service.isEnabled("ly_luckdraw_getcode_video"))

        val page = Robolectric.buildActivity(LyLuckDrawActivity::class.java).setup().get()
        service.playVideo(page, "product_detail_get_code")
        val web = webView(page.window.decorView)!!
        // Waits until the web view's last evaluated script mentions videoCallback, which means the
        // reward has reached the page.
        assertTrue(stub.waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("videoCallback") == true })
        // The script itself is the assertion message, so a failure shows what the page was
        // actually given.
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.contains("\"resultCode\":1"))
    }

    @Test
    fun pageOpenedWithoutItsAddressStays() {
        // extras without a url entry: getUrl gives null, which the page does not hand to its web view
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LyAwardAnnouncementActivity::class.java).putExtra("id", 1)
        // setup() runs the full create-start-resume sequence with only an id extra. isFinishing
        // must still be false afterwards.
        val page = Robolectric.buildActivity(LyAwardAnnouncementActivity::class.java, intent).setup().get()
        assertTrue(!page.isFinishing)
    }
}
