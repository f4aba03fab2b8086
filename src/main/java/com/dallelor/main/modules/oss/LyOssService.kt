/*
 * Forwards day-speech downloads, skin updates, voice preloading, resource-path lookups and
 * download-status queries to one OssServerDelegate that is fetched from the ServiceLocator on
 * first use. Every method works through that shared delegate, and initOss configures its SDK from
 * the app channel. downloadSkin, updateSkin and preloadVoice catch any Exception and only print
 * its stack trace. The other methods let delegate exceptions reach the caller.
 */
package com.dallelor.main.modules.oss

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.text.TextUtils
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.service.OssServerDelegate
import com.dallelor.main.app.LyMainApp
import unnamed.ProviderConstants
import unnamed.ServiceLocator
import unnamed.VoiceDownloadListener

object LyOssService {

    /**
     * The same key goes to both updateSkin and setSkinType and is returned by getSkinVersionKey,
     * so all three agree on one skin version.
     */
    private const val skinVersionKey: String = "v1Skin"
    /**
     * Resolved lazily on first access, so the delegate must be registered with the ServiceLocator
     * before any method here is called.
     */
    val ossServerDelegate: OssServerDelegate by lazy {
        ServiceLocator.getInstance().getService(OssServerDelegate::class.java)
    }

    /**
     * The listener may be null; the fixed "dallelor_day" tag is passed along with the model.
     */
    fun downloadSpeechDay(speechDaymModel: OsSpeechDayModel, voiceDownListener: VoiceDownloadListener?) {
        ossServerDelegate.downloadDaySpeech("dallelor_day", speechDaymModel, voiceDownListener)
    }

    fun downloadSkin(context: Context) {
        try {
            ossServerDelegate.updateSkin(context, skinVersionKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateSkin(context: Context) {
        try {
            ossServerDelegate.setSkinType(context, skinVersionKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preloadVoice(context: Context) {
        try {
            ossServerDelegate.preloadVoice(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVoiceBackgroundPath(): String? {
        return ossServerDelegate.getVoiceBackgroundPath()
    }

    fun getBackgroundAnimationPath(): String? {
        return ossServerDelegate.getBackgroundAnimationPath()
    }

    fun getSkinVersionKey(): String {
        return skinVersionKey
    }

    fun initOss(application: Application){
        // An empty or null channel yields false before the !! is reached, so the assertion only
        // runs on a non-empty channel; for example "abc_doors" gives true.
        val channel = LyMainApp.getChannel()
        // channels ending in "_doors" switch the SDK's flag on
        val isAnti = if (TextUtils.isEmpty(channel)) false else channel!!.endsWith("_doors")
        ossServerDelegate.initSdk(application, "1", isAnti, ProviderConstants.TOS_TYPE)
    }

    fun isVoiceTemplateDownloading(): Boolean {
        return ossServerDelegate.isVoiceTemplateDownloading()
    }

    fun isDaySpeechDownloading(): Boolean {
        return ossServerDelegate.isDaySpeechDownloading()
    }

    fun isMonthSpeechDownloading(): Boolean {
        return ossServerDelegate.isMonthSpeechDownloading()
    }

    fun openVoiceAsset(context: Context): AssetFileDescriptor? {
        return ossServerDelegate.openVoiceAsset(context)
    }
}
