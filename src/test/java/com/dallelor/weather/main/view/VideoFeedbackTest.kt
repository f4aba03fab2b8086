package com.dallelor.weather.main.view

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.RetrofitManager
import unnamed.StringCodec2
import java.io.File

/** Video feedback: the dialog's text goes through LyVideoFeedbackViewModel to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class VideoFeedbackTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    @Test
    fun feedbackReachesTheServer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = LyVideoFeedbackDialog(activity, null)
        dialog.show()
        dialog.content_text.setText("视频一直在缓冲")
        dialog.commit_button.performClick()

        var kept = ""
        val client = RetrofitManager.getInstance().retrofit!!.callFactory()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val body = client.newCall(Request.Builder().url(server.url() + "/weatapi/feedback/list").build())
                .execute().body!!.string()
            val data = JsonParser.parseString(body).asJsonObject.get("data")
            kept = if (data == null || data.isJsonNull) "" else if (data.isJsonPrimitive) StringCodec2.decode(data.asString) ?: "" else data.toString()
            if (kept.contains("视频一直在缓冲")) break
            Thread.sleep(100)
        }
        assertTrue(kept, kept.contains("视频一直在缓冲"))
    }
}
