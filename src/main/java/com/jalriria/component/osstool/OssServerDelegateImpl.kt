/*
 * Routes each Oss tool service call to a singleton. initSdk sets up MmkvPrefs and the audio
 * download manager. Skin and voice preloading go to WeatherResourceDownloader, and the busy checks
 * read flags from separate holders. Day and month speech requests go to a loader, an assembler or
 * two builders. The two path getters read MmkvPrefs values through obtain()!!, so they depend on
 * obtain() returning non-null, and initSdk is where MmkvPrefs is initialised.
 */
package com.jalriria.component.osstool

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalriria.osscore.manager.OsAudioDownloadManager
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.jalriria.ossservice.service.OssServerDelegate
import java.io.IOException
import unnamed.AnimationDownloadStatusHolder
import unnamed.DownloadStatusHolder
import unnamed.MmkvPrefs
import unnamed.SpeechAudioAssembler
import unnamed.SpeechAudioLoader
import unnamed.StateHolder
import unnamed.SwitchState
import unnamed.ToggleFlag
import unnamed.TosLogger
import unnamed.VideoDownListener
import unnamed.VideoHelper
import unnamed.VoiceDownloadListener
import unnamed.WeatherResourceDownloader
import unnamed.WeatherSpeechBuilder
import unnamed.DayWeatherSpeechBuilder

/**
 * @Describe：Oss工具服务代理
 */
@Route(path = "/osstool/service")
class OssServerDelegateImpl : OssServerDelegate {
    /**
     * Tag shared by every debug log written by this class.
     */
    private val logTag = "osstools"//TAG

    override fun initSdk(
        application: Application,
        appCode: String,
        isOpenDoor: Boolean,
        type: String
    ) {
        TosLogger.debugWithTag(logTag,"初始化Oss")
        // An exception from either init step is printed and swallowed, so the caller gets no
        // failure signal.
        try {
            MmkvPrefs.init(application)
            // The ?. call skips the download manager setup, without error, when getInstance()
            // returns null.
            OsAudioDownloadManager.getInstance()?.init(application, appCode, isOpenDoor, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the background animation, while updateSkin below loads it; both pass the app package
     * name and a skinType that may be null.
     */
    override fun setSkinType(context: Context, skinType: String?) {
        // The !! throws a NullPointerException if the shared downloader instance is null; every
        // method below that uses !! behaves the same way.
        WeatherResourceDownloader.getSharedInstance()!!
            .reloadBackgroundAnimation(context.packageName, skinType)
    }

    override fun updateSkin(context: Context, skinType: String?) {
        WeatherResourceDownloader.getSharedInstance()!!
            .loadBackgroundAnimation(context.packageName, skinType)
    }

    override fun preloadVoice(context: Context) {
        // The context is not used; this starts all downloads on the shared downloader.
        WeatherResourceDownloader.getSharedInstance()!!.initAllDownloads()
    }

    override fun openVoiceAsset(context: Context): AssetFileDescriptor? {
        try {
            // AssetManager.openFd only works for assets stored uncompressed in the APK; any
            // IOException it throws becomes a null return.
            return context.assets.openFd("voice_broadcast_bg.mp3")
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Each of these checks reads the flag of a different holder singleton.
     */
    override fun isBackgroundAnimationDownloading(): Boolean {
        return AnimationDownloadStatusHolder.getInstance().isDownloading
    }

    override fun isVoiceTemplateDownloading(): Boolean {
        return DownloadStatusHolder.getInstance().isDownloading
    }

    override fun isVideoDownloading(): Boolean {
        return ToggleFlag.getInstance().isEnabled
    }

    override fun isDaySpeechDownloading(): Boolean {
        return StateHolder.getInstance().isEnabled

    }

    override fun downloadVideo(
        videoUrl: String,
        voiceDownListener: VideoDownListener?
    ) {
        VideoHelper.getInstance()!!.downloadVideo(videoUrl, voiceDownListener)
    }

    override fun getVoiceBackgroundPath(): String? {
        // Returns the stored local path, or the given default when the key has never been written.
        return MmkvPrefs.obtain()!!.getString("audio_voice_bg_file_local_path_name", "")
    }

    override fun getBackgroundAnimationPath(): String? {
        return MmkvPrefs.obtain()!!.getString("lottie_bg_file_local_path_name", "")
    }

    override fun isMonthSpeechDownloading(): Boolean {
        return SwitchState.getInstance().isEnabled
    }

    /**
     * The download methods hand waistcoatName to their loader, while the prepare methods drop it
     * and pass only the model and the listener.
     */
    override fun downloadDaySpeech(
        waistcoatName: String,
        speechDayModel: OsSpeechDayModel,
        voiceDownListener: VoiceDownloadListener?
    ) {
        TosLogger.debugWithTag(logTag,"开始组装今天/明天语音信息")
        SpeechAudioLoader.instance!!
            .downloadSpeechDay(waistcoatName, speechDayModel, voiceDownListener)
    }

    override fun prepareDaySpeech(
        waistcoatName: String,
        speechDayModel: OsSpeechDayModel,
        voiceDownListener: VoiceDownloadListener?
    ) {
        TosLogger.debugWithTag(logTag,"开始组装新今天/明天语音信息")
        DayWeatherSpeechBuilder.getInstance()!!
            .speakDayWeather(speechDayModel, voiceDownListener)

    }

    override fun downloadMonthSpeech(
        waistcoatName: String,
        speechMonthModel: OsSpeechMonthModel,
        voiceDownListener: VoiceDownloadListener?
    ) {
        TosLogger.debugWithTag(logTag,"开始组装45天语音信息")
        SpeechAudioAssembler.instanceLazy!!
            .downloadSpeechAudio(waistcoatName, speechMonthModel, voiceDownListener)
    }

    override fun prepareMonthSpeech(
        waistcoatName: String,
        speechMonthModel: OsSpeechMonthModel,
        voiceDownListener: VoiceDownloadListener?
    ) {
        TosLogger.debugWithTag(logTag,"开始组装15天语音信息")
        WeatherSpeechBuilder.instance!!
            .buildVoiceText(speechMonthModel, voiceDownListener)
    }

    /**
     * Does nothing; the SDK setup for this class lives in initSdk.
     */
    override fun init(context: Context?) {
    }
}
