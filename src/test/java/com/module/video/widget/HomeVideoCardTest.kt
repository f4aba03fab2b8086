/*
 * Checks that LyVideoView renders the weather-video part of the video data fetched from the
 * server. The test calls VideoApi directly, decodes the response's data string with StringCodec2
 * and parses it as VideoData. It then builds the card from weatherVideo and reads its date list
 * and its bound texts.
 */
package com.module.video.widget

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import androidx.appcompat.app.AppCompatActivity
import com.service.video.bean.VideoData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.VideoApi

/** The home weather-video card shows the newest weather video of the stand-in server's video flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class HomeVideoCardTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun cardShowsTheNewestWeatherVideo() {
        // runBlocking holds the test thread until the API call returns, so the data exists before
        // the card is built.
        val response = runBlocking { RetrofitManager.getInstance().retrofit!!.create(VideoApi::class.java).getVideoData() }
        val data = JsonUtils.fromJson(StringCodec2.decode(response!!.data), VideoData::class.java)!!

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val card = LyVideoView(activity, null, data.weatherVideo)

        assertEquals(2, card.mDateChooseList!!.size)
        // The top text joins the date and the edition name with a slash, while the publish time
        // below joins them with a space and the edition suffix.
        assertEquals("2026-12-15/早间", card.binding!!.topContent.text.toString())
        assertEquals("12.6万次播放", card.binding!!.playCount.text.toString())
        assertEquals("2026-12-15 早间版", card.binding!!.publishTime.text.toString())
    }
}
