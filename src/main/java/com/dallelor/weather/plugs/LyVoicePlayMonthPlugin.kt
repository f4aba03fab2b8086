/*
 * Forwards monthly voice-broadcast actions for a city, keyed by area code, to a
 * VoicePlayMonthService that is resolved lazily from ServiceLocator. Audio is stored as its JSON
 * string. Each method becomes a no-op when no service was found.
 */
package com.dallelor.weather.plugs

import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.voiceplay.VoicePlayMonthService
import unnamed.JsonUtils
import unnamed.ServiceLocator
import unnamed.VoicePlayListener

/**
 * description:月播报
 */
class LyVoicePlayMonthPlugin private constructor() {
    private object Holder {
        val holder = LyVoicePlayMonthPlugin()
    }

    companion object {
        @JvmField
        var instance: LyVoicePlayMonthPlugin? = Holder.holder
    }


    /**
     * Looked up on first use and cached, including a null result.
     */
    private val voicePlayServer by lazy {
        ServiceLocator.getInstance().getService(VoicePlayMonthService::class.java)
    }

    fun addAudio(areaCode: String, voiceEntity: LySpeechAudioEntity) {
        getService()?.cacheMonthVoiceEntity(areaCode, JsonUtils.toJsonString(voiceEntity))
    }

    fun removeCity(deleteCity: AttentionCityEntity) {
        // Only the deleted city's areaCode reaches the service.
        getService()?.removeVoiceEntity(deleteCity.areaCode)

    }


    fun getService(): VoicePlayMonthService? {
        return voicePlayServer
    }


    fun hasCityVoice(areaCode: String): Boolean {
        // Yields false both when the service is absent and when it has no cached entity for the
        // code.
        return getService()?.hasMonthVoiceEntity(areaCode) == true

    }


    fun playVoice(areaCode: String) {
        getService()?.playVoiceByAreaCode(areaCode)
    
    }

    /**
     * reset maps to releaseMonthVoice, while release below maps to stopMonthVoice.
     */
    fun reset() {
        getService()?.releaseMonthVoice()

    }

    fun addListener(areaCode: String, listener: VoicePlayListener) {
        getService()?.addVoicePlayListener(areaCode,listener)
    }

    fun release() {
        getService()?.stopMonthVoice()
    }


}
