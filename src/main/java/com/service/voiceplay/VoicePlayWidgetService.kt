/*
 * Widget voice playback contract with the same shape as the day service: cache per area code,
 * play, step previous or next, then stop and release.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.VoicePlayListener

interface VoicePlayWidgetService : IProvider {

    /**
     * Returns the same default as the day service's getDayVoiceSpeechKey.
     */
    fun getWidgetVoiceSpeechKey(): String{
        return "ts_voice_day"
    }

    fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean = false)
    fun addVoicePlayListener(areaCode: String, voicePlayListener: VoicePlayListener)
    fun setWidgetVoicePlayListener(voicePlayListener: VoicePlayListener)
    fun removeVoiceEntity(areaCode: String)
    fun cacheWidgetVoiceEntity(areaCode: String, voiceEntity:String)
    fun hasWidgetVoiceEntity(areaCode: String): Boolean


    fun hasMultipleWidgetVoices(): Boolean
    fun playPreviousWidgetVoice(): Boolean
    fun playNextWidgetVoice(): Boolean

    /**
     * This default and the track name below equal the day service's "_day" and
     * "KEY_VOICE_ENTITY_LIST_DAY" values, so widget and day entries share these keys by default.
     */
    fun getWidgetVoiceCacheKey(): String {
        return "_day"
    }

    fun getWidgetVoiceTrackName(): String {
        return "KEY_VOICE_ENTITY_LIST_DAY"
    }


    fun stopWidgetVoice()
    fun releaseWidgetVoice()
}
