package com.dallelor.weather.webview

import com.jess.arms.base.BaseApplication
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.dallelor.weather.webview.fragment.LyJieQiFragment
import com.dallelor.weather.webview.fragment.LyOceanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File

/** Web-share job 5: the solar-terms and ocean tabs load their pages of the weather host (the stand-in server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class WebTabsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
        ServiceLocator.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    private fun loadedUrl(fragment: com.dallelor.weather.webview.fragment.LyBaseWebViewFragment<*>): String? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.initCurrentData(0)
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findWebView(fragment.requireView())
        assertNotNull(webView)
        return shadowOf(webView).lastLoadedUrl
    }

    private fun findWebView(view: android.view.View): WebView? {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun solarTermsAndOceanTabsLoadTheirPages() {
        val jieQi = loadedUrl(LyJieQiFragment())
        assertEquals(true, jieQi?.startsWith(server.url()))
        assertEquals(true, jieQi?.endsWith("/solarTerms"))
        val ocean = loadedUrl(LyOceanFragment())
        assertEquals(true, ocean?.startsWith(server.url()))
        assertEquals(true, ocean?.endsWith("/ocean"))
    }
}
