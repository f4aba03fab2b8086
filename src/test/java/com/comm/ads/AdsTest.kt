/*
 * Runs the ad module against a stub server under Robolectric. Each test starts a server from the
 * stubs folder and publishes its URL in the sky.server property before any request. Each test then
 * requests the ad config and loads ads through AdManager. A listener wrapper records the callback
 * names, and a polling helper drives the main looper until the expected event appears.
 */
package com.comm.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import java.io.File
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.AdListener
import unnamed.AdManager
import unnamed.ConfigListener
import unnamed.FullAdController
import unnamed.ServiceLocator

/**
 * The launch's ad config request reaches the stand-in server and fills the ad
 * config service; a splash ad shows its placeholder in the container and closes; a card ad shows
 * in a list's card; a reward video's reward reaches its caller; a closed position gives an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class AdsTest {
    /**
     * A new server is created for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        // Set before any ad request, so the config and ad calls can reach this server's URL.
        System.setProperty("sky.server", server.url())
    }

    @After
    fun tearDown() {
        // Cleared so later tests in the same JVM do not pick up a stopped server's address.
        System.clearProperty("sky.server")
        server.stop()
    }

    /**
     * Polls up to 500 times, 20 ms apart, for about ten seconds. Each round first runs the main
     * looper's pending tasks, where the ad callbacks arrive. On timeout it returns silently, and
     * the assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Records each callback's name in the order received, so tests can check which events
     * happened.
     */
    private class Events : AdListener {
        val seen = mutableListOf<String>()
        override fun onAdLoad(adInfoModel: OsAdCommModel<*>?) { seen += "load" }
        override fun onAdRewarded(model: OsAdCommModel<*>?) { seen += "reward" }
        override fun onAdClicked(model: OsAdCommModel<*>?) { seen += "click" }
        override fun onAdClose(model: OsAdCommModel<*>?) { seen += "close" }
        override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) { seen += "error" }
        override fun onAdExposed(model: OsAdCommModel<*>?) { seen += "exposed" }
        override fun onAdSuccess(model: OsAdCommModel<*>?) { seen += "success" }
    }

    /**
     * Every callback goes to events through Kotlin interface delegation. Only onAdSuccess is
     * overridden, to also place a returned view in the container.
     */
    private fun load(activity: Activity, position: String, container: FrameLayout?): Events {
        val events = Events()
        val params = OsAdRequestParams().setActivity(activity).setAdPosition(position)
        params.adContainer_2 = container
        AdManager.getInstance().loadAd(params, object : AdListener by events {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                events.onAdSuccess(model)
                // a splash goes into the request's container by itself; a card's caller places its view
                if (model!!.adView != null) container?.addView(model.adView)
            }
        })
        return events
    }

    @Test
    fun configThenSplashCardAndReward() {
        // null means no answer yet; true or false records which callback came.
        var configured: Boolean? = null
        AdManager.getInstance().requestConfig(RuntimeEnvironment.getApplication(),
            "ly_start_cold,ly_start_activity_cold_3.0,ly_weather_biginsert_cold,ly_apply_back,ly_weather_life_card,ly_weather_24h_video",
            object : ConfigListener {
                override fun onSuccess() { configured = true }
                override fun onFailed(code: Int, msg: String?) { configured = false }
            })
        // Waits on either answer, so a failure is reported at once instead of after the full
        // timeout.
        waitFor { configured != null }
        assertEquals(true, configured)
        val config = ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
        // Shows that the config response reached the config service: an open position, plus a bean
        // for ly_apply_back, which is used further down as the closed position.
        assertTrue(config.isAdOpen("ly_start_cold"))
        assertNotNull(config.getAdBean("ly_apply_back"))

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val splashBox = FrameLayout(activity)
        activity.setContentView(splashBox)
        val splash = load(activity, "ly_start_cold", splashBox)
        // Exposure is the last step of a splash load here, so waiting for it means the view is in
        // the container.
        waitFor { "exposed" in splash.seen }
        assertEquals(1, splashBox.childCount)
        splashBox.getChildAt(0).performClick()
        controller.pause().resume() // a clicked splash closes once the user is back on its page
        // Advances the main looper's clock by four seconds, so delayed tasks such as the close
        // after return also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        // containsAll checks the presence of the events but not their order; the list is printed
        // as the message on failure.
        assertTrue(splash.seen.toString(), splash.seen.containsAll(listOf("load", "success", "exposed", "click", "close")))

        val card = FrameLayout(activity)
        activity.setContentView(card)
        val feed = load(activity, "ly_weather_life_card", card)
        waitFor { "exposed" in feed.seen }
        assertEquals(1, card.childCount)

        // No container: the reward video is expected to reach its listener with no view of its
        // own.
        val reward = load(activity, "ly_weather_24h_video", null)
        waitFor { "reward" in reward.seen }
        assertTrue(reward.seen.toString(), reward.seen.containsAll(listOf("reward", "close")))

        // The position's bean exists, but it is configured as closed, so only an error is
        // expected.
        val closed = load(activity, "ly_apply_back", null)
        waitFor { "error" in closed.seen }
        // Exact equality checks that nothing but the error arrived, with no load or success.
        assertEquals(listOf("error"), closed.seen)
    }

    /** A start page's full-screen ad, loaded ahead, is shown in its dialog when the page asks. */
    @Test
    fun preloadedFullAdShowsWhenThePageAsks() {
        // This wait has no failure branch, so a failed config only shows up after the full
        // timeout.
        var configured = false
        AdManager.getInstance().requestConfig(RuntimeEnvironment.getApplication(), "ly_selfad_pic2", object : ConfigListener {
            override fun onSuccess() { configured = true }
            override fun onFailed(code: Int, msg: String?) {}
        })
        waitFor { configured }
        // The third argument is null here.
        val full = FullAdController(Robolectric.buildActivity(Activity::class.java).setup().get(), "ly_selfad_pic2", null)
        full.preloadAd()
        // Lets the preload's posted callbacks finish before displayAd is called.
        shadowOf(Looper.getMainLooper()).idle()
        full.displayAd()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // One child in fl_ads_layout means the preloaded ad view was placed inside the dialog.
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<FrameLayout>(com.cyberia.sky.R.id.fl_ads_layout)!!.childCount)
    }
}
