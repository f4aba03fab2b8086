/*
 * Handles speech playback for a city through two services that are resolved lazily from
 * ServiceLocator. VoicePlayDetailService shows speech content or a dialog, handles cold start and
 * reports whether its detail view is showing. VoicePlayService is used only to stop playback. The
 * shared instance is created on demand by the companion.
 */
package com.dallelor.weather.plugs

import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.voiceplay.VoicePlayDetailService
import com.service.voiceplay.VoicePlayService
import unnamed.ServiceLocator
import unnamed.VoicePlayListener

/**
 * description:播报
 */
class LyVoicePlayPlugin private constructor() {


    companion object {
        private var instance: LyVoicePlayPlugin? = null

        /**
         * Synchronized on the companion, so concurrent first calls through here share one
         * instance. getOrCreateInstance assigns an instance whenever the field is null, so the
         * value it returns here is non-null.
         */
        @Synchronized
        fun requireInstance(): LyVoicePlayPlugin {
            return getOrCreateInstance()!!
        }

        // Creates the shared instance on first access
        fun getOrCreateInstance(): LyVoicePlayPlugin? {
            if (instance == null) {
                instance = LyVoicePlayPlugin()
            }
            return instance
        }
    }


    fun playSpeech(areaCode: String, speechContent: String) {
        getDetailService()?.showVoiceSpeech(areaCode, speechContent)
    }

    fun onAudioEntity(areaCode: String, voiceEntity: LySpeechAudioEntity) {

    }


    fun isPlaying(): Boolean {
        // True only when the detail service exists and reports its detail view as showing.
        return getDetailService()?.isVoiceDetailShowing() == true
    }

    fun getDetailService(): VoicePlayDetailService? {
        return voicePlayDetailServer
    }

    private val voicePlayServer by lazy {
        ServiceLocator.getInstance().getService<VoicePlayService>(VoicePlayService::class.java)
    }
    /**
     * Both services are resolved once on first use; the detail service handles showing, cold start
     * and the playing state.
     */
    private val voicePlayDetailServer by lazy {
        ServiceLocator.getInstance().getService<VoicePlayDetailService>(VoicePlayDetailService::class.java)
    }

    fun getVoicePlayService(): VoicePlayService? {
        return voicePlayServer
    }


    fun addListener(areaCode: String, listener: VoicePlayListener) {

    }


    /**
     * areaCode is not passed on, so this stops playback regardless of city, the same as release.
     */
    fun stop(areaCode: String) {
        getVoicePlayService()?.stopVoice()
    }

    fun handleColdStart(isColdStart: Boolean) {
        getDetailService()?.onVoiceColdStart(isColdStart)
    }

    fun release() {
        getVoicePlayService()?.stopVoice()
    }

    fun playWithContext(areaCode: String, speechContent: String) {
        // Uses the application context from LyMainApp rather than one supplied by the caller.
        getDetailService()?.showVoiceDetailDialog(LyMainApp.getContext(), areaCode, speechContent)
    }


    fun onCityDeleted(deleteCity: AttentionCityEntity) {

    }

}
