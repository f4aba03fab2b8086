/*
 * Drives PanoramaService end to end against the rule's server. The service comes from
 * ServiceLocator, which setUp initialises with the application before any lookup. The test first
 * waits for the recommended-spots list to fill with two entries. It then fills in and submits the
 * feedback dialog, and polls the server's feedback list endpoint until the typed text comes back.
 * Last, the success dialog must replace the feedback dialog and close through its worded cancel
 * button.
 */
package com.module.panorama

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.module.panorama.widget.dialog.LyPanoramaFeedbackDialog
import com.module.panorama.widget.dialog.LyPanoramaFeedbackSuccessDialog
import com.service.enums.Feedback
import com.service.panorama.PanoramaService
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.RetrofitManager
import unnamed.ServiceLocator

/** PanoramaService (/panorama/service) lists the recommended spots and sends the panorama feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PanoramaServiceTest {
    /**
     * The rule's server answers the app's requests, and its waitFor polls a condition and returns
     * whether it came true.
     */
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // getService below can only hand out services once ServiceLocator knows the application.
        ServiceLocator.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun spotsListAndFeedbackReachTheServer() {
        val service = ServiceLocator.getInstance().getService(PanoramaService::class.java)!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The AppCompat light theme is set on the activity before the list and the dialogs are
        // built with it as their context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)

        val list = service.createPanoramaList("home", activity)
        // The list fills asynchronously, so the adapter can be null or empty at first; waitFor
        // retries until two items are there, and the exact count is checked next.
        stub.waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter!!.itemCount)

        service.showFeedbackDialog(activity, Feedback.PANORAMA, null)
        // The cast fails the test if the latest dialog the shadow recorded is not the feedback
        // dialog that was just asked for.
        val dialog = ShadowDialog.getLatestDialog() as LyPanoramaFeedbackDialog
        // the pop-up is solid and its buttons have words
        assertTrue(dialog.dialogView.background != null)
        assertEquals(listOf("提交", "取消"), listOf(dialog.commit_button.text.toString(), dialog.cancel_button.text.toString()))
        dialog.content_text.setText("街景加载不出来")
        dialog.content_phone.setText("13812345678")
        dialog.commit_button.performClick()
        // Holds the last polled body so the assertion after the wait can print it if the text
        // never arrived.
        var kept = ""
        // Queries go through Retrofit's own call factory, so they reach the rule's server the same
        // way the app's requests do.
        val client = RetrofitManager.getInstance().retrofit!!.callFactory()
        stub.waitFor {
            // Each poll fetches the stored feedback list afresh and normalises it through Gson's
            // parser before searching for the submitted text.
            val body = client.newCall(Request.Builder().url(stub.server.url() + "/weatapi/feedback/list").build())
                .execute().body!!.string()
            kept = JsonParser.parseString(body).toString()
            kept.contains("街景加载不出来")
        }
        assertTrue(kept, kept.contains("街景加载不出来") && kept.contains("13812345678"))
        // the sent pop-up closes by its worded 取消, its only way out (the button had no word and no width)
        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog() is LyPanoramaFeedbackSuccessDialog })
        val sent = ShadowDialog.getLatestDialog() as LyPanoramaFeedbackSuccessDialog
        assertEquals("取消", sent.cancel_button.text.toString())
        sent.cancel_button.performClick()
        // Cancel is the success dialog's only way to close, so after the click it must no longer
        // be showing.
        assertTrue(!sent.isShowing)
    }
}
