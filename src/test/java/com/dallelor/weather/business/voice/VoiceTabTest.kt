package com.dallelor.weather.business.voice

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.main.modules.oss.LyOssService
import com.dallelor.weather.business.voice.mvp.ui.LyVoiceDetailFragment
import com.dallelor.weather.business.voice.vm.TsVoiceViewModel
import com.dallelor.weather.main.bean.item.LyVideo45DayItemBean
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean
import com.jalriria.osscore.manager.OsAudioDownloadManager
import com.jalriria.osscore.speech.OsSpeechDateEnum
import com.jalriria.ossservice.data.OsUrlEntity
import com.module.voicebroadcast.mvp.ui.activity.LyVoiceSettingActivity
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.CachedAppSettings
import unnamed.VoiceDownloadListener
import unnamed.VoiceSpeechBuilder
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The voice tab shows today's and the 45-day cards of home's city from the stand-in server, and its settings button opens the auto-play settings. */
@RunWith(RobolectricTestRunner::class)
class VoiceTabTest {
    @get:Rule
    val stub = StubServerRule()

    /** [city] as home's only city, and the voice tab opened on it as the main screen opens it. */
    private fun openVoiceTab(city: AttentionCityEntity): LyVoiceDetailFragment {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        cities.insertCity(city)
        CachedAppSettings.getInstance().setCachedAreaCode(city.areaCode) // home's city, as LyHomeFragment keeps it
        LyOssService.initOss(RuntimeEnvironment.getApplication()) // the speech store, as the app's start sets it up
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = LyVoiceDetailFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
        tab.initCurrentData(0) // the main screen's call when the tab is chosen
        return tab
    }

    @Test
    fun cardsOfHomesCityAndSettings() {
        val tab = openVoiceTab(AttentionCityEntity().apply { areaCode = "c3101"; cityName = "上海市"; isDefault = 1 })
        val activity = tab.requireActivity()
        val model = ViewModelProvider(activity)[TsVoiceViewModel::class.java]
        assertTrue(stub.waitFor { model.responseData.value?.list?.any { it is LyVideo45DayItemBean && !it.day45List.isNullOrEmpty() } == true })
        val today = model.responseData.value!!.list!!.filterIsInstance<LyVideoTodayItemBean>().single()
        assertEquals("c3101", today.areaCode)
        assertEquals("上海市", today.cityName)
        // the current wind: direction and level, "级" once
        val wind = { tab.requireView().findViewById<android.widget.TextView>(R.id.realTimeWindDirection)?.text?.toString() ?: "" }
        assertTrue(stub.waitFor { wind().isNotEmpty() })
        assertTrue(wind(), Regex("\\D+\\d+级").matches(wind()))

        Thread.sleep(850) // past the click guard's window
        tab.requireView().findViewById<View>(R.id.iv_voice_play_setting)!!.performClick()
        assertEquals(LyVoiceSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A clip that can't be fetched (the server gone) ends the 45-day broadcast with no list, so its caller hears it failed. */
    @Test
    fun aFailedClipEndsTheMonthBroadcastWithNull() {
        val city = AttentionCityEntity().apply { areaCode = "c3101"; cityName = "上海市"; isDefault = 1 }
        val model = ViewModelProvider(openVoiceTab(city).requireActivity())[TsVoiceViewModel::class.java]
        assertTrue(stub.waitFor { model.getMonthItemBean()?.day45List.isNullOrEmpty() == false })
        val results = ArrayList<List<OsUrlEntity>?>()
        val listener = object : VoiceDownloadListener {
            override fun onVoiceListReady(osUrlList: List<OsUrlEntity>?) { results.add(osUrlList) }
        }
        VoiceSpeechBuilder.INSTANCE.downloadVoiceBroadcast(city, model.getMonthItemBean()!!, listener) // fetched once: the store's token is kept
        assertTrue(stub.waitFor { results.singleOrNull()?.isNotEmpty() == true })

        File(OsAudioDownloadManager.getInstance()!!.localStoreRootDir, "audio/template").deleteRecursively()
        stub.server.stop()
        VoiceSpeechBuilder.INSTANCE.downloadVoiceBroadcast(city, model.getMonthItemBean()!!, listener)
        assertTrue(stub.waitFor { results.size == 2 })
        assertNull(results[1])
    }

    /** The 45-day broadcast of a city whose next rain day is "小雪转阴" fetches that day's weather clip; the card's trend. */
    @Test
    fun monthBroadcastFetchesTheRainDaysWeather() {
        // the broadcast's first day is today: the sample's rain day (12-17) is moved to today, whatever the date
        val data = Files.createTempDirectory("voice-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        val weather = File(data, "weather/c1101.json")
        val shift = ChronoUnit.DAYS.between(LocalDate.parse("2026-12-17"), LocalDate.now(ZoneId.of("Asia/Shanghai")))
        weather.writeText(Regex("\"(\\d{4}-\\d{2}-\\d{2})\"").replace(weather.readText()) { "\"" + LocalDate.parse(it.groupValues[1]).plusDays(shift) + "\"" })
        stub.server.stop()
        stub.server = StubServer.start(data)
        System.setProperty("sky.server", stub.server.url())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val tab = openVoiceTab(AttentionCityEntity().apply { areaCode = "c110101"; cityName = "东城区"; isDefault = 1 })
        val activity = tab.requireActivity()
        val model = ViewModelProvider(activity)[TsVoiceViewModel::class.java]
        assertTrue(stub.waitFor { model.getMonthItemBean()?.day45List.isNullOrEmpty() == false })

        model.assembleMonthInfo(activity, model.getMonthItemBean(), "c110101", true, false)
        // the rain day is 小雪 by day, 阴 by night: its clip is the day's, lightSnow
        val clip = File(OsAudioDownloadManager.getInstance()!!.localStoreRootDir + "audio/template/skycon/lightSnow.mp3")
        assertTrue(stub.waitFor { model.voiceMonthPlay.value == "c110101" })
        assertTrue(clip.exists())

        // the card's warming and cooling counts, and its warmest, coldest and widest days, are those of the
        // days sent (in the sample's 15 days the temperature rises and falls), and the broadcast fetches those dates' clips
        val days = model.getMonthItemBean()!!.day15TempTrend!!.dayInfos!!
        val hottest = days.maxBy { it.temp!!.max }
        val coldest = days.minBy { it.temp!!.min }
        val widest = days.maxBy { it.temp!!.max - it.temp!!.min }
        val list = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.voice_frgt_recyclerview)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val text = { id: Int -> tab.requireView().findViewById<android.widget.TextView>(id)!!.text.toString() }
        assertTrue(text(R.id.tvHeatDays), Regex("[1-9]\\d*次").matches(text(R.id.tvHeatDays)))
        assertTrue(text(R.id.tvCoolDays), Regex("[1-9]\\d*次").matches(text(R.id.tvCoolDays)))
        val day = { d: Long -> java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(java.util.Date(d)) }
        assertEquals(day(hottest.date) + " 最高" + hottest.temp!!.max.toInt() + "°", text(R.id.tvHeatDate))
        assertEquals(day(coldest.date) + " 最低" + coldest.temp!!.min.toInt() + "°", text(R.id.tvCoolDate))
        assertEquals(day(widest.date) + " 最大" + (widest.temp!!.max - widest.temp!!.min).toInt() + "°", text(R.id.tvDiffTemp2))
        val dayClip = { d: Long -> OsSpeechDateEnum.findById(java.text.SimpleDateFormat("d日", java.util.Locale.CHINA).format(java.util.Date(d)))!!.value }
        for (d in listOf(hottest.date, coldest.date, widest.date)) {
            assertTrue(File(OsAudioDownloadManager.getInstance()!!.localStoreRootDir + "audio/template/date/" + dayClip(d) + ".mp3").exists())
        }
    }
}
