/*
 * Drives the video feedback dialog and LyVideoFeedbackViewModel under Robolectric and checks what
 * reaches StubServerRule's server. The first test ticks check2, types a text and commits, then
 * keeps fetching /weatapi/feedback/list until its data holds the box's word, "。" and the typed
 * text. The second test submits an empty text straight through the view model and looks for the
 * failure toast.
 */
package com.dallelor.weather.main.view

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.R
import com.dallelor.weather.business.feedback.LyVideoFeedbackViewModel
import com.google.gson.JsonParser
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AppContextHolder2
import unnamed.RetrofitManager
import unnamed.StringCodec2

/** Video feedback: the dialog's ticked box and text go through LyVideoFeedbackViewModel to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class VideoFeedbackTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun feedbackReachesTheServer() {
        // Only create() runs: the dialog needs an activity as its context, but the activity is
        // never started or resumed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // AppCompat widgets in the dialog need an AppCompat theme on their context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = LyVideoFeedbackDialog(activity, null)
        dialog.show()
        dialog.check2.performClick() // a ticked box sends its word
        dialog.content_text.setText("视频一直在缓冲")
        dialog.commit_button.performClick()

        var kept = ""
        // The query uses the app's own Retrofit call factory, so it goes through the same HTTP
        // client as the submission. The `!!` fails the test if that Retrofit instance was never
        // built.
        val client = RetrofitManager.getInstance().retrofit!!.callFactory()
        stub.waitFor {
            val body = client.newCall(Request.Builder().url(stub.server.url() + "/weatapi/feedback/list").build())
                .execute().body!!.string()
            val data = JsonParser.parseString(body).asJsonObject.get("data")
            // A missing or JSON null data gives "". A string is passed through
            // StringCodec2.decode, and a null result also gives "". An object or array is kept as
            // its JSON text.
            kept = if (data == null || data.isJsonNull) "" else if (data.isJsonPrimitive) StringCodec2.decode(data.asString) ?: "" else data.toString()
            kept.contains("画面卡顿。视频一直在缓冲")
        }
        // The result of waitFor above is not asserted, so the check is repeated here, with kept as
        // the message showing the server's last data.
        assertTrue(kept, kept.contains("画面卡顿。视频一直在缓冲"))
    }

    /** A feedback the server refuses (its text is empty) is told as failed, not as sent. */
    @Test
    fun aRefusedFeedbackIsToldAsFailed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        AppContextHolder2.getShared().init(activity.application) // the app's toasts' context, as LyMainApp sets it
        LyVideoFeedbackViewModel(activity.application).submitFeedBack(activity, "")
        val fail = activity.getString(R.string.feedback_submit_fail_hint)
        // The toast's text is read from its own view at R.id.toast_msg. A null anywhere in the
        // chain makes the check false rather than throwing.
        assertTrue(stub.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString() == fail })
    }
}
