/*
 * Acts as a singleton facade that forwards voice, skin and speech-download calls to an
 * OssServerDelegate obtained from ServiceLocator. The delegate is resolved on the first call of
 * any method and reused afterwards. Apart from updateSkin, every method lets delegate exceptions
 * reach its caller.
 */
package com.dallelor.weather.business.oss

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.jalriria.ossservice.service.OssServerDelegate
import unnamed.ServiceLocator
import unnamed.VoiceDownloadListener

object LyOssService {

    /**
     * Kotlin's default lazy is synchronized, so the lookup runs once even across threads. If
     * getService throws, the next access tries again.
     */
    private val ossServerDelegate: OssServerDelegate by lazy {
        ServiceLocator.getInstance().getService(OssServerDelegate::class.java)
    }

    fun getDelegate(): OssServerDelegate {
        return ossServerDelegate
    }

    fun isVoiceTemplateDownloading(): Boolean {
        return getDelegate().isVoiceTemplateDownloading()
    }

    fun isMonthSpeechDownloading(): Boolean {
        return getDelegate().isMonthSpeechDownloading()
    }


    fun getVoiceBackgroundPath(): String? {
        return getDelegate().getVoiceBackgroundPath()
    }
    fun isDaySpeechDownloading(): Boolean {
        return getDelegate().isDaySpeechDownloading()
    }

    fun getBackgroundAnimationPath(): String? {
        return getDelegate().getBackgroundAnimationPath()
    }

    fun init(context: Context) {
        // Only starts the delegate's voice preload and keeps no state here.
        getDelegate().preloadVoice(context)
    }

    /**
     * Any exception from the delegate is printed and swallowed, so updateSkin never throws.
     */
    fun updateSkin(context: Context) {
        try {
            // updateSkin maps to the delegate's setSkinType, passing an empty second argument.
            getDelegate().setSkinType(context, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun downloadSkin(context: Context) {
        // This calls the delegate's updateSkin, not setSkinType. It has no try/catch, so
        // exceptions propagate.
        getDelegate().updateSkin(context, "")
    }

    fun downloadMonthSpeech(
        speechMonthmModel: OsSpeechMonthModel,
        voiceDownListener: VoiceDownloadListener?,
    ) {
        // Month downloads use the "dallelor_days15" tag, and day downloads use "dallelor_day". The
        // callback may be null.
        getDelegate().downloadMonthSpeech(
            "dallelor_days15", speechMonthmModel, voiceDownListener
        )
    }

    fun downloadDaySpeech(
        speechDaymModel: OsSpeechDayModel,
        voiceDownListener: VoiceDownloadListener?,
    ) {
        getDelegate().downloadDaySpeech(
            "dallelor_day", speechDaymModel, voiceDownListener
        )
    }

    /**
     * Nullable because the delegate may not return a descriptor.
     */
    fun openAsset(context: Context): AssetFileDescriptor? {
        return getDelegate().openVoiceAsset(context)
    }
}
