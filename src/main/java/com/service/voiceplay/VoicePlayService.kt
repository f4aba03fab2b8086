/*
 * General voice playback contract with no key defaults. Unlike the day, month and widget services,
 * it exposes the playing area code and has no release method.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.VoicePlayListener

interface VoicePlayService : IProvider{

    /**
     * fromOtherProcess defaults to false, so in-process callers can omit it.
     */
    fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean = false)
    fun addVoicePlayListener(areaCode: String, voicePlayListener: VoicePlayListener)
    fun setVoicePlayListener(voicePlayListener: VoicePlayListener)
    fun removeVoiceEntity(areaCode: String)
    fun cacheVoiceEntity(areaCode: String, voiceEntity:String)
    fun getPlayingAreaCode():String

    fun hasMultipleVoices(): Boolean

    fun playPreviousVoice(): Boolean
    fun playNextVoice(): Boolean

    fun stopVoice()
}
