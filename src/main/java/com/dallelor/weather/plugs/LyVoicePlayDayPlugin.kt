/*
 * Forwards daily voice-broadcast actions for a city, keyed by area code, to a VoicePlayDayService
 * that is looked up from ServiceLocator on first use. Audio entities are cached as JSON strings.
 * Every method is skipped silently when the lookup returned no service.
 */
package com.dallelor.weather.plugs

import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.voiceplay.VoicePlayDayService
import unnamed.JsonUtils
import unnamed.ServiceLocator
import unnamed.VoicePlayListener

class LyVoicePlayDayPlugin private constructor() {
    private object Holder {
        val holder = LyVoicePlayDayPlugin()
    }

    companion object {
        /**
         * Filled from Holder's single instance, but it is declared nullable and mutable, so
         * callers still need a null check.
         */
        @JvmField
        var instance: LyVoicePlayDayPlugin? = Holder.holder
    }


    /**
     * Resolved once and then reused; a null result is also kept, so a missing service stays
     * missing for the life of this instance.
     */
    private val voicePlayServer by lazy {
        ServiceLocator.getInstance().getService(VoicePlayDayService::class.java)
    }

    fun addAudio(areaCode: String, voiceEntity: LySpeechAudioEntity) {
        getService()?.cacheDayVoiceEntity(areaCode, JsonUtils.toJsonString(voiceEntity))
    }

    fun removeCity(deleteCity: AttentionCityEntity) {
        getService()?.removeVoiceEntity(deleteCity.areaCode)
    }


    fun getService(): VoicePlayDayService? {
        return voicePlayServer
    }


    fun hasCityVoice(areaCode: String): Boolean {
        // Comparing with true makes a missing service or a null answer read as false.
        return getService()?.hasDayVoiceEntity(areaCode) == true

    }


    fun playVoice(areaCode: String) {
        getService()?.playVoiceByAreaCode(areaCode)

    }


    /**
     * Unlike playVoice, this passes the fromOtherProcess flag on, and it defaults to false.
     */
    fun play(areaCode: String, fromOtherProcess: Boolean = false) {
        getService()?.playVoiceByAreaCode(areaCode, fromOtherProcess)
    }

    fun reset() {
        getService()?.releaseDayVoice()
    }

    fun addListener(areaCode: String, listener: VoicePlayListener) {
        getService()?.addVoicePlayListener(areaCode, listener)
    }

    fun release() {
        getService()?.stopDayVoice()
    }


}
