/*
 * Hands voice-playback calls to a VoicePlayDetailService obtained from ServiceLocator, and keeps
 * one plugin in a companion field. getInstance returns null until ensureInstance or
 * requireInstance has run. The service is looked up on first use, and each method does nothing
 * when that lookup yields null.
 */
package com.dallelor.main.plugs

import android.app.Activity
import android.content.Context
import com.service.voiceplay.VoicePlayDetailService
import unnamed.ServiceLocator
import java.util.Date

class LyVoicePlayPlugin {

    companion object {
        private var INSTANCE: LyVoicePlayPlugin? = null

        fun getInstance() = INSTANCE

        private fun setInstance(plugin: LyVoicePlayPlugin?) {
            INSTANCE = plugin
        }

        @Synchronized
        fun requireInstance() = ensureInstance()!!

        /**
         * Creates the plugin only while the field is null; this path takes no lock, unlike
         * requireInstance.
         */
        fun ensureInstance(): LyVoicePlayPlugin? {
            if (getInstance() == null) {
                setInstance(LyVoicePlayPlugin())
            }
            return getInstance()
        }
    }

    /**
     * The lookup runs once, and a null result is cached too, so a service registered later is not
     * picked up.
     */
    private val voicePlayDetailServiceLazy = lazy {
        ServiceLocator.getInstance().getService(VoicePlayDetailService::class.java)
    }

    private val voicePlayDetailService: VoicePlayDetailService?
        get() = voicePlayDetailServiceLazy.value

    fun reportDate(date: Date) {
        voicePlayDetailService?.setVoiceDetailDate(date)
    }

    fun notifyColdStart(isColdStart: Boolean) {
        voicePlayDetailService?.onVoiceColdStart(isColdStart)
    }

    fun notifyBackground(isBackground: Boolean) {
        voicePlayDetailService?.onVoiceBackgroundChanged(isBackground)
    }

    fun launchWithArea(currentActivity: Activity?, areaCode: String) {
        voicePlayDetailService?.playDetailVoice(currentActivity, areaCode)
    }

    fun attachContext(context: Context) {
        voicePlayDetailService?.openVoiceDetail(context)
    }
}
