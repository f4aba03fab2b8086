/*
 * Exercises the voice broadcast services on Robolectric's shadow media player. Each test first
 * registers a duration for a local mp3 path with ShadowMediaPlayer, so the path can be prepared
 * and played. It caches a LySpeechAudioEntity for an area code as JSON in VoicePlayService.
 * Playback is then driven through VoicePlayDetailService, through the player service itself or
 * through LyVoicePlayPlugin. The checks are a listener count, AudioPlayManager's playing state or
 * the latest toast.
 */
package com.module.voicebroadcast

import android.media.MediaPlayer
import android.widget.TextView
import com.cyberia.sky.R
import com.dallelor.weather.main.api.LyVoicePlayDelegateImpl
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.dallelor.weather.plugs.LyVoicePlayPlugin
import com.jalriria.ossservice.data.OsUrlEntity
import com.module.voicebroadcast.mvp.ui.vm.Checked
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel
import com.service.voiceplay.VoicePlayDetailService
import com.service.voiceplay.VoicePlayService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.AudioPlayManager
import unnamed.JsonUtils
import unnamed.ServiceLocator
import unnamed.VoicePlayListener
import java.io.File
import java.util.concurrent.TimeUnit

/** With auto-play "every day", the first broadcast text after a cold start plays the area's broadcast once; later texts only keep the text. */
@RunWith(RobolectricTestRunner::class)
class AutoPlayColdStartTest {

    @Test
    fun everyDayPlaysOnceAfterColdStart() {
        val app = RuntimeEnvironment.getApplication()
        // EveryDay is stored first so that the cold-start and speech calls below run under that
        // choice.
        VoiceSettingViewModel(app).onChecked(Checked.EveryDay, false)
        val clip = OsUrlEntity().also {
            it.type = "day_today"
            it.url = File(app.filesDir, "c3101_day_today.mp3").path
            // The MediaInfo gives a 300 ms duration and a 0 ms preparation delay, so the clip
            // prepares at once and ends well inside the two-second idles below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.url), ShadowMediaPlayer.MediaInfo(300, 0))
        }
        val player = ServiceLocator.getInstance().getService(VoicePlayService::class.java)!!
        // The entity is cached as its JSON string, under the same area code that it carries
        // inside.
        player.cacheVoiceEntity("c3101", JsonUtils.toJsonString(LySpeechAudioEntity().also { it.areaCode = "c3101"; it.speechMergeList = listOf(clip) }))
        var plays = 0
        // Counts every play event the service reports for c3101; the assertion below expects
        // exactly one.
        player.addVoicePlayListener("c3101", object : VoicePlayListener {
            override fun onVoicePlayEvent(mediaPlayer: MediaPlayer?, type: String?, areaCode: String?) {
                plays++
            }
        })

        val detail = ServiceLocator.getInstance().getService(VoicePlayDetailService::class.java)!!
        // Marks a cold start, and the test expects this to let the first text below trigger
        // playback.
        detail.onVoiceColdStart(true)
        detail.showVoiceSpeech("c3101", "北京今天晴")
        // Advancing the main looper by two seconds runs any posted play and lets the 300 ms clip
        // finish before the next text arrives.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        detail.showVoiceSpeech("c3101", "北京今天多云")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Two texts give a single play, so the second text after the cold start does not play
        // again.
        assertEquals(1, plays)
        // The kept text is the latest one, even though it did not play.
        assertEquals("北京今天多云", detail.getVoiceDetailContent("c3101"))
    }

    /** The plugin's stop ends the area's broadcast. */
    @Test
    fun stopEndsTheAreasBroadcast() {
        val url = File(RuntimeEnvironment.getApplication().filesDir, "c3103_day_today.mp3").path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(300, 0))
        val player = ServiceLocator.getInstance().getService(VoicePlayService::class.java)!!
        // This OsUrlEntity carries only a url and no type.
        player.cacheVoiceEntity("c3103", JsonUtils.toJsonString(LySpeechAudioEntity().also { it.areaCode = "c3103"; it.speechMergeList = listOf(OsUrlEntity().also { c -> c.url = url }) }))
        player.playVoiceByAreaCode("c3103")
        // The play call has already set AudioPlayManager to playing by the time it returns, with
        // no looper idling.
        assertTrue(AudioPlayManager.getInstance().isPlaying())
        LyVoicePlayPlugin.requireInstance().stop("c3103")
        assertFalse(AudioPlayManager.getInstance().isPlaying())
    }

    /** Asked to play an area whose broadcast is still loading (kept, but not there yet), the player only says so. */
    @Test
    fun anAreaStillLoadingOnlyShowsTheLoadingNote() {
        val player = ServiceLocator.getInstance().getService(VoicePlayService::class.java) as LyVoicePlayDelegateImpl
        // A key present with a null value stands for an area whose entity is not there yet.
        player.voiceMap["c3102"] = null
        player.playVoiceByAreaCode("c3102")
        // The text is read from the toast's own view through its toast_msg TextView, so the toast
        // shows a custom layout.
        assertEquals("正在加载语音...", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString())
    }
}
