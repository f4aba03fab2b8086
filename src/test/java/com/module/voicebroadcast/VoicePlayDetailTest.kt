package com.module.voicebroadcast

import androidx.lifecycle.ViewModelProvider
import com.cyberia.sky.StubServerRule
import com.module.voicebroadcast.mvp.ui.activity.LyVoicePlayDetailActivity
import com.module.voicebroadcast.mvp.ui.activity.LyVoiceSettingActivity
import com.module.voicebroadcast.mvp.ui.vm.LyVoiceViewModel
import com.service.voiceplay.VoicePlayDetailService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigHelper
import unnamed.ConfigManager
import unnamed.ServiceLocator

/** The voice detail service opens the full-screen player for the area; it lists the server's "you may like" news and links to the auto-play settings. */
@RunWith(RobolectricTestRunner::class)
class VoicePlayDetailTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun playerOpensForTheAreaAndLinksToSettings() {
        val app = RuntimeEnvironment.getApplication()
        // the switch config (aoh: the player's news), as the app's start loads it from the server
        ConfigManager.getInstance().loadConfig(app, null)
        assertTrue(stub.waitFor { ConfigHelper.isAohEnabled() })
        ServiceLocator.getInstance().getService(VoicePlayDetailService::class.java)!!.showVoiceDetailDialog(app, "c3101", "")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LyVoicePlayDetailActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(LyVoicePlayDetailActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(page)[LyVoiceViewModel::class.java]
        assertEquals("c3101", model.areaCode)
        assertTrue(stub.waitFor { model.newsList.value?.map { it.title } == listOf("一场雪后，城市里的冬日好去处", "天冷了，这几样暖身汤值得一试") })

        model.turnToSettingPage()
        assertEquals(LyVoiceSettingActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
