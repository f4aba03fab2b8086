package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.VoicePlayListener

interface VoicePlayMonthService : IProvider{

    /**
     * fromOtherProcess defaults to false; overriding implementations inherit that default and
     * cannot redeclare it.
     */
    fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean = false)
    fun addVoicePlayListener(areaCode: String, voicePlayListener: VoicePlayListener)
    fun setMonthVoicePlayListener(voicePlayListener: VoicePlayListener)
    fun removeVoiceEntity(areaCode: String)
    fun cacheMonthVoiceEntity(areaCode: String, voiceEntity:String)
    fun hasMonthVoiceEntity(areaCode: String): Boolean

    fun hasMultipleMonthVoices(): Boolean

    fun playPreviousMonthVoice(): Boolean
    fun playNextMonthVoice(): Boolean

    /**
     * Suffix of an area's entry (and of its broadcast's area code): day and widget services both
     * use "_day"; the month keeps a separate value.
     */
    fun getMonthVoiceCacheKey(): String {
        return "_month"
    }

    fun getMonthVoiceTrackName(): String {
        return "KEY_VOICE_ENTITY_LIST_MONTH"
    }

    fun getMonthVoiceSpeechKey(): String {
        return "ts_voice_month"
    }
    fun stopMonthVoice()

    fun releaseMonthVoice()
}
