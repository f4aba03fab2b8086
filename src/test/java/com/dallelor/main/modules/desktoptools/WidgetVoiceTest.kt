/*
 * Checks, against a stub server rule, that the day broadcast built on the voice tab is fetched,
 * stored under the city's key and played through VoiceManager, that repeated clip downloads each
 * report a non-empty list, that a failed fetch reports null, and that the application's
 * initialisation posts a notification aimed at LyVoiceNotificationClickReceiver.
 * todayOnTheVoiceTab prepares a single-city database, caches that city's area code, initialises
 * the OSS service and opens LyVoiceDetailFragment so TsVoiceViewModel loads today's card; both
 * tests start from that card. Waits go through stub.waitFor because fetches and their callbacks
 * complete on other threads.
 */
package com.dallelor.main.modules.desktoptools

import android.Manifest
import android.app.NotificationManager
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.StubServerRule
import com.dallelor.main.modules.desktoptools.voice.LyVoicePlayDayPlugin
import com.dallelor.main.modules.oss.LyOssService
import com.dallelor.weather.business.voice.mvp.ui.LyVoiceDetailFragment
import com.dallelor.weather.business.voice.vm.TsVoiceViewModel
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean
import com.jalriria.osscore.manager.OsAudioDownloadManager
import com.jalriria.ossservice.data.OsUrlEntity
import com.module.voicebroadcast.notification.LyVoiceNotificationClickReceiver
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ApplicationHelper
import unnamed.CachedAppSettings
import unnamed.MmkvStore
import unnamed.SpeechWeatherManager
import unnamed.VoiceDownloadListener
import unnamed.VoiceManager
import unnamed.VoicePlayListener
import java.io.File

/** The day broadcast the voice tab builds is what the widget plays; the app's init posts the voice notification. */
@RunWith(RobolectricTestRunner::class)
class WidgetVoiceTest {
    @get:Rule
    val stub = StubServerRule()

    /** [city] as home's only city and the voice tab opened on it in [activity], as the main screen opens it: today's card. */
    private fun todayOnTheVoiceTab(activity: FragmentActivity, city: AttentionCityEntity): LyVideoTodayItemBean {
        // All existing cities are deleted so the given city is the only one; the first test later
        // reads it back with single().
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        cities.insertCity(city)
        // The cached area code is what points the voice tab at this city.
        CachedAppSettings.getInstance().setCachedAreaCode(city.areaCode)
        // Initialised before the fragment is committed, so the service is ready when the tab
        // starts loading.
        LyOssService.initOss(RuntimeEnvironment.getApplication())
        val tab = LyVoiceDetailFragment()
        // commitNow attaches the fragment synchronously, so initCurrentData can run right after.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
        tab.initCurrentData(0)
        // Read with the activity as owner; the wait below succeeds only if the tab fills this same
        // activity-scoped model.
        val model = ViewModelProvider(activity)[TsVoiceViewModel::class.java]
        assertTrue(stub.waitFor { model.responseData.value?.list?.any { it is LyVideoTodayItemBean } == true })
        // single() fails if the list holds no today card or more than one.
        return model.responseData.value!!.list!!.filterIsInstance<LyVideoTodayItemBean>().single()
    }

    @Test
    fun widgetPlaysTheVoiceTabsDayBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Every media source reports a 100 ms duration and no preparation delay, so playback
        // completes without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[TsVoiceViewModel::class.java]
        val today = todayOnTheVoiceTab(activity, AttentionCityEntity().apply { areaCode = "c3101"; cityName = "上海市"; isDefault = 1 })
        val played = ArrayList<String>()
        // Records each type reported for area code c3101, so the play below can be checked by its
        // type string.
        LyVoicePlayDayPlugin.instance!!.addListener("c3101", object : VoicePlayListener {
            override fun onVoicePlayEvent(mediaPlayer: MediaPlayer?, type: String?, areaCode: String?) {
                played.add(type!!)
            }
        })

        // Builds the day broadcast for this card and area code; its result is seen in MmkvStore
        // under KEY_VOICE_ENTITY_LIST_DAY.
        model.assembleDayInfo(activity, today, "c3101", false, false)
        // the clips are fetched and the broadcast kept, also by the widget voice service
        assertTrue(stub.waitFor { MmkvStore.getInstance().getString("KEY_VOICE_ENTITY_LIST_DAY", "")!!.contains("c3101_day") })
        VoiceManager.getInstance().play(app) // the widget's voice button
        assertTrue(stub.waitFor { played.contains("day_today") })

        // each new fetch of the clips (all downloading at once, each calling back from its own thread) ends in the broadcast
        val city = LyDBSubDelegateService.getInstance().queryAllAttentionCitys()!!.single()
        // Each of the five rounds must report a non-empty list again, so the concurrent callbacks
        // are exercised more than once.
        repeat(5) {
            // Deleting the cached template audio forces every round to download the clips again
            // instead of reusing local files.
            File(OsAudioDownloadManager.getInstance()!!.localStoreRootDir, "audio/template").deleteRecursively()
            var ready: List<OsUrlEntity>? = null
            SpeechWeatherManager.instance.downloadVoice(city, today, object : VoiceDownloadListener {
                override fun onVoiceListReady(osUrlList: List<OsUrlEntity>?) { ready = osUrlList }
            })
            // The round number in the message shows which repetition failed.
            assertTrue("round $it", stub.waitFor { ready?.isNotEmpty() == true })
        }

        // Runs the application start path, which has to post the voice notification checked next.
        ApplicationHelper.getInstance().initialize(app)
        // A notification matches when the saved intent inside its content PendingIntent names the
        // click receiver class.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any {
            shadowOf(it.contentIntent).savedIntent.component?.className == LyVoiceNotificationClickReceiver::class.java.name })
    }

    /** A clip that can't be fetched (the server gone) ends the day broadcast with no list, so its caller hears it failed. */
    @Test
    fun aFailedClipEndsTheDayBroadcastWithNull() {
        val city = AttentionCityEntity().apply { areaCode = "c3101"; cityName = "上海市"; isDefault = 1 }
        val today = todayOnTheVoiceTab(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), city)
        val results = ArrayList<List<OsUrlEntity>?>()
        val listener = object : VoiceDownloadListener {
            override fun onVoiceListReady(osUrlList: List<OsUrlEntity>?) { results.add(osUrlList) }
        }
        SpeechWeatherManager.instance.downloadVoice(city, today, listener) // fetched once: the store's token is kept
        assertTrue(stub.waitFor { results.singleOrNull()?.isNotEmpty() == true })

        // Removing the cached clips makes the next call fetch again, and stopping the server makes
        // that fetch fail.
        File(OsAudioDownloadManager.getInstance()!!.localStoreRootDir, "audio/template").deleteRecursively()
        stub.server.stop()
        SpeechWeatherManager.instance.downloadVoice(city, today, listener)
        // The second callback must still arrive, carrying null instead of a list.
        assertTrue(stub.waitFor { results.size == 2 })
        assertNull(results[1])
    }
}
