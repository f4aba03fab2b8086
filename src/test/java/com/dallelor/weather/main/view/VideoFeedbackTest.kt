package com.dallelor.weather.main.view

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = LyVideoFeedbackDialog(activity, null)
        dialog.show()
        dialog.check2.performClick() // a ticked box sends its word
        dialog.content_text.setText("视频一直在缓冲")
        dialog.commit_button.performClick()

        var kept = ""
        val client = RetrofitManager.getInstance().retrofit!!.callFactory()
        stub.waitFor {
            val body = client.newCall(Request.Builder().url(stub.server.url() + "/weatapi/feedback/list").build())
                .execute().body!!.string()
            val data = JsonParser.parseString(body).asJsonObject.get("data")
            kept = if (data == null || data.isJsonNull) "" else if (data.isJsonPrimitive) StringCodec2.decode(data.asString) ?: "" else data.toString()
            kept.contains("画面卡顿。视频一直在缓冲")
        }
        assertTrue(kept, kept.contains("画面卡顿。视频一直在缓冲"))
    }
}
