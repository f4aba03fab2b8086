/*
 * Declares a routing-provider service for storage-backed assets: SDK setup with an app code, door
 * flag and type, skin selection, voice and background files, video, and day and month speech
 * files. Each kind of download has a matching is...Downloading query. Speech files come in prepare
 * and download pairs that report through an optional listener.
 */
package com.jalriria.ossservice.service

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import com.alibaba.android.arouter.facade.template.IProvider
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsSpeechMonthModel
import unnamed.VideoDownListener
import unnamed.VoiceDownloadListener

/**
 * oss相关
 */
interface OssServerDelegate : IProvider {
    fun isDaySpeechDownloading(): Boolean
    fun initSdk(application: Application, appCode: String, isOpenDoor: Boolean, type: String)
    fun getBackgroundAnimationPath(): String?
    fun preloadVoice(context: Context)
    fun openVoiceAsset(context: Context): AssetFileDescriptor?
    fun isVideoDownloading(): Boolean
    fun setSkinType(context: Context, skinType: String?)
    fun updateSkin(context: Context, skinType: String?)
    fun isVoiceTemplateDownloading(): Boolean
    fun getVoiceBackgroundPath(): String?
    fun downloadVideo(videoUrl: String, voiceDownListener: VideoDownListener?)
    /**
     * Every speech call takes a waistcoatName next to its model, and its listener is nullable, so
     * a caller may pass no listener.
     */
    fun prepareDaySpeech(waistcoatName: String, speechDayModel: OsSpeechDayModel, voiceDownListener: VoiceDownloadListener?)
    fun downloadDaySpeech(waistcoatName: String, speechDayModel: OsSpeechDayModel, voiceDownListener: VoiceDownloadListener?)
    fun prepareMonthSpeech(waistcoatName: String, speechMonthModel: OsSpeechMonthModel, voiceDownListener: VoiceDownloadListener?)
    fun downloadMonthSpeech(waistcoatName: String, speechMonthModel: OsSpeechMonthModel, voiceDownListener: VoiceDownloadListener?)
    fun isBackgroundAnimationDownloading(): Boolean
    fun isMonthSpeechDownloading(): Boolean
}
