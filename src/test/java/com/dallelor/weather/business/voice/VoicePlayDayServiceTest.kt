/*
 * Checks that the day voice plugin plays a stored broadcast's clips one after another and reports
 * each clip and the end to the listener registered under the same key. The clips are given fake
 * media info so the shadow player can play files that do not exist. Moving the main looper forward
 * then drives the playback.
 */
package com.dallelor.weather.business.voice

import android.media.MediaPlayer
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.dallelor.weather.plugs.LyVoicePlayDayPlugin
import com.jalriria.ossservice.data.OsUrlEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.VoicePlayListener
import java.io.File
import java.util.concurrent.TimeUnit

/** A day broadcast handed to the day play service (/voiceplay_day/service) plays its clips in order to the listener of its area. */
@RunWith(RobolectricTestRunner::class)
class VoicePlayDayServiceTest {

    @Test
    fun cachedDayBroadcastPlaysToItsAreasListener() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val entity = LySpeechAudioEntity()
        entity.areaCode = "c3101_day"
        entity.speechMergeList = listOf("day_waistcoast", "day_current", "day_today").map { type ->
            OsUrlEntity().also {
                it.type = type
                it.url = File(dir, "c3101_$type.mp3").path
                // Without this media info the shadow player cannot use the path as a source. Each
                // clip lasts 500 ms and prepares with no delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.url), ShadowMediaPlayer.MediaInfo(500, 0))
            }
        }
        val played = ArrayList<String>()
        var completed = false
        val plugin = LyVoicePlayDayPlugin.instance!!
        // The audio, the listener and play all use the same key, "c3101".
        plugin.addAudio("c3101", entity)
        plugin.addListener("c3101", object : VoicePlayListener {
            override fun onVoicePlayEvent(mediaPlayer: MediaPlayer?, type: String?, areaCode: String?) {
                played.add(type!!)
            }

            override fun onVoiceCompletion(mediaPlayer: MediaPlayer?, areaCode: String?, isCompletion: Boolean) {
                completed = isCompletion
            }
        })
        plugin.play("c3101")
        // Three 500 ms clips end after 1.5 s, so three seconds of looper time covers the whole
        // broadcast.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The listener must hear the types in the order of speechMergeList.
        assertEquals(listOf("day_waistcoast", "day_current", "day_today"), played)
        assertTrue(completed)
    }
}
