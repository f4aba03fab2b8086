/*
 * A process-wide facade over the routed VoicePlayWidgetService that the widget code uses to cache,
 * play, stop and listen to per-area voice entries. The service is looked up lazily on first use.
 * Every method quietly does nothing (or returns false) when the service lookup gives null.
 */
package com.dallelor.main.modules.desktoptools.voice

import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.voiceplay.VoicePlayWidgetService
import unnamed.JsonUtils
import unnamed.ServiceLocator
import unnamed.VoicePlayListener

class LyVoicePlayDayPlugin private constructor (){

    companion object {
        /**
         * Filled in from the holder object, which builds the single plugin when the holder is
         * first touched.
         */
        @JvmField
        var instance:LyVoicePlayDayPlugin? = InstanceHolder.plugin
    }

    private object InstanceHolder {
        val plugin = LyVoicePlayDayPlugin()
    }

    /**
     * Resolved once through ServiceLocator on first access, and the result is reused for every
     * later call.
     */
    private val voicePlayServer by lazy {
        ServiceLocator.getInstance().getService(VoicePlayWidgetService::class.java)
    }


    /**
     * Removes the entry keyed by the city's areaCode.
     */
    fun removeCity(deleteCity: AttentionCityEntity) {
        getService()?.removeVoiceEntity(deleteCity.areaCode)
    }

    fun getService():VoicePlayWidgetService? {
        return voicePlayServer
    }


    fun isAreaPlaying(areaCode: String): Boolean {
        // Falls back to false when no service is registered.
        return getService()?.hasWidgetVoiceEntity(areaCode)?:false
    }


    fun playArea(areaCode: String) {
        getService()?.run {
            playVoiceByAreaCode(areaCode)
        }
    }


    fun stopAll() {
        getService()?.run {
            this.releaseWidgetVoice()
        }
    }


    /**
     * The entity is serialized to a JSON string here, and the service parses it back into an
     * object before storing it.
     */
    fun addVoice(areaCode: String, voiceEntityXt: LySpeechAudioEntity) {
        getService()?.run {
            this.cacheWidgetVoiceEntity(areaCode, JsonUtils.toJsonString(voiceEntityXt))
        }
    }

    /**
     * fromOtherProcess defaults to false. When it is true, the service reloads its cached entries
     * from persistent storage before it plays.
     */
    fun playVoice(areaCode: String,fromOtherProcess:Boolean=false) {
        getService()?.run {
            this.playVoiceByAreaCode(areaCode, fromOtherProcess)
        }
    }


    fun addListener(areaCode: String, voicePlayListener: VoicePlayListener) {
        getService()?.run {
            this.addVoicePlayListener(areaCode, voicePlayListener)
        }
    }


    fun stopCurrent() {
        getService()?.run {
            this.stopWidgetVoice()
        }
    }
}
