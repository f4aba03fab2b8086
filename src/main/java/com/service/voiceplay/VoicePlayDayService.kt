/*
 * Day voice playback contract, parallel to the month and widget services. Voice entities are
 * cached as strings per area code and played by area code. Previous and next step through several
 * voices and report their outcome as a Boolean.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.VoicePlayListener

interface VoicePlayDayService : IProvider{
    fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean = false)
    fun addVoicePlayListener(areaCode: String, voicePlayListener: VoicePlayListener)
    fun setDayVoicePlayListener(voicePlayListener: VoicePlayListener)
    fun removeVoiceEntity(areaCode: String)
    fun cacheDayVoiceEntity(areaCode: String, voiceEntity:String)
    fun hasDayVoiceEntity(areaCode: String): Boolean

    fun hasMultipleDayVoices(): Boolean
    fun playPreviousDayVoice(): Boolean
    fun playNextDayVoice(): Boolean

    /**
     * These defaults match the widget service's cache key and track name, so both services share
     * them unless an implementation overrides them.
     */
    fun getDayVoiceCacheKey(): String {
        return "_day"
    }

    fun getDayVoiceTrackName(): String {
        return "KEY_VOICE_ENTITY_LIST_DAY"
    }

    fun getDayVoiceSpeechKey(): String {
        return "ts_voice_day"
    }
    fun stopDayVoice()
    fun releaseDayVoice()
}
