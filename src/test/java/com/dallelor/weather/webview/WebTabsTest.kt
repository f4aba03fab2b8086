/*
 * Hosts each web tab fragment in turn on one plain activity. It checks that the tab's view holds a
 * WebView whose last loaded URL is the fragment's getUrl(). A recursive search finds the WebView
 * at any depth, and Robolectric's shadow WebView records the URL passed to it.
 */
package com.dallelor.weather.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.dallelor.weather.webview.fragment.LyBaseWebViewFragment
import com.dallelor.weather.webview.fragment.LyJieQiFragment
import com.dallelor.weather.webview.fragment.LyOceanFragment
import com.dallelor.weather.webview.fragment.LyWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web tabs (solar terms, ocean, activities) each put the app's web view in their layout and load their page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebTabsTest {
    /**
     * Searches depth-first and returns the first WebView in child order, or null when none exists.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun eachWebTabLoadsItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the classes LyWeatherDelegateImpl names for the solar-terms, ocean and activity tabs
        val tabs = listOf(LyJieQiFragment::class.java, LyOceanFragment::class.java, LyWebViewFragment::class.java)
        for (type in tabs) {
            // Needs a public no-argument constructor. The cast fails the test if the class is not
            // a LyBaseWebViewFragment.
            val tab = type.getDeclaredConstructor().newInstance() as LyBaseWebViewFragment<*>
            // replace removes the previous tab, so each check sees only the current tab's views.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
            // Runs tasks posted to the main looper, so a load started after view creation has
            // happened.
            shadowOf(Looper.getMainLooper()).idle()
            val web = webViewIn(tab.requireView())
            assertTrue(type.simpleName, web != null)
            assertEquals(tab.getUrl(), shadowOf(web).lastLoadedUrl)
        }
    }
}
