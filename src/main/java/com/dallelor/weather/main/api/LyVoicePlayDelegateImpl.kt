/*
 * Keeps a map from area code to speech audio entity, saved as JSON under "VOICE_ENTITY_LIST" in
 * MmkvStore, and plays one area's entry through AudioPlayManager. cacheVoiceEntity and
 * removeVoiceEntity change the map and save it again. playVoiceByAreaCode reads the map, reloading
 * it first when called from another process. It then gets or builds one wrapper listener per area.
 * That wrapper passes each callback on to the listeners added for that area and to the single
 * global listener. playPreviousVoice and playNextVoice step through the map in insertion order and
 * set switching first, so stop and completion callbacks that arrive while it is set do not reach
 * the global listener.
 */
package com.dallelor.weather.main.api

import android.content.Context
import android.media.MediaPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.voiceplay.VoicePlayService
import unnamed.AudioPlayManager
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.ToastUtils3
import unnamed.VoicePlayListener

/**
 * 语音播放
 */
@Route(path = "/voiceplay/service")
class LyVoicePlayDelegateImpl : VoicePlayService {


    /** 音频编码表，用于维护所有需要播放的音频 */
    var voiceMap = LinkedHashMap<String, LySpeechAudioEntity?>()

    /**
     * Wrapper listener of the area started last; stopVoice passes the same object to stopAudio.
     */
    var currentListener: VoicePlayListener? = null

    // 正在播放的地区
    var currentAreaCode: String? = null

    // 记录正在显示播放语音的界面以及监听
    private var areaListeners = HashMap<String?, MutableList<VoicePlayListener?>?>()

    // 记录播放语音的和监听方法
    private var areaPlayers = HashMap<String?, VoicePlayListener?>()

    // 记录唯一的监听方法
    private var globalListener: VoicePlayListener? = null

    // 标记是否正在切换
    private var switching = false


    /**
     * Appends without checking for duplicates, so a listener added twice for one area is called
     * twice per event.
     */
    override fun addVoicePlayListener(
        areaCode: String,
        voicePlayListener: VoicePlayListener
    ) {
        if (areaListeners[areaCode] != null) {
            areaListeners[areaCode]!!.add(voicePlayListener)
        } else {
            val list: MutableList<VoicePlayListener?> = ArrayList()
            list.add(voicePlayListener)
            areaListeners[areaCode] = list
        }
    }


    /**
     * Saves the map again only when the key existed. currentAreaCode and the area's wrapper in
     * areaPlayers are left as they were.
     */
    override fun removeVoiceEntity(areaCode: String) {
        if (voiceMap.containsKey(areaCode)) {
            voiceMap.remove(areaCode)
            MmkvStore.getInstance().putString(
                "VOICE_ENTITY_LIST", JsonUtils.toJsonString(
                    voiceMap
                )
            )
        }
    }

    /**
     * True when at least two areas are cached, meaning previous or next can move to another area.
     */
    override fun hasMultipleVoices(): Boolean {
        return voiceMap.size > 1
    }


    override fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean) {
        // 来自其他进程时，从存储中重新读取语音数据
        if (fromOtherProcess) {
            val speechAudioEntityDataStr: String? = MmkvStore.getInstance().getString(
                "VOICE_ENTITY_LIST", ""
            )
            voiceMap = JsonUtils.fromJsonType(
                speechAudioEntityDataStr,
                object :
                    TypeToken<LinkedHashMap<String?, LySpeechAudioEntity?>?>() {}.type
            )
        }
        Logger.d("》》》》 playVoiceByAreaCode   areaCode: $areaCode  voiceMap: $voiceMap")

        if (voiceMap.containsKey(areaCode)) {
            val speechAudioEntity = voiceMap[areaCode]
            // A key that maps to null shows a loading toast and returns before currentAreaCode or
            // switching change.
            if (null == speechAudioEntity) {
                ToastUtils3.showLongText("正在加载语音...")
                return
            }


            currentAreaCode = areaCode
            // 每个地区只保留一个监听实体
            if (areaPlayers.containsKey(areaCode)) {
                currentListener = areaPlayers[areaCode]
            } else {
                currentListener = object : VoicePlayListener {
                    override fun onStopIsPlayingBackMusic(
                        backMusicMediaPlayer: MediaPlayer?,
                        areaCode: String?
                    ) {
                        // Routes by the areaCode passed to the callback, not by the code captured
                        // when the wrapper was built.
                        if (areaListeners[areaCode] != null) {
                            areaListeners[areaCode]!!.forEach { v ->
                                v?.onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                            }
                        }
                        Logger.d("》》》》 delegate onStopIsPlayingBackMusic：  $areaCode")
                        // While switching, the stop of the old area is not forwarded to the global
                        // listener; the per-area listeners still receive it.
                        if (!switching) {
                            globalListener?.onStopIsPlayingBackMusic(
                                backMusicMediaPlayer,
                                areaCode
                            )
                        }

                    }

                    override fun onVoiceCompletion(
                        mMediaPlayer: MediaPlayer?,
                        areaCode: String?,
                        isCompletion: Boolean
                    ) {
                        if (areaListeners[areaCode] != null) {
                            areaListeners[areaCode]!!.forEach { v ->
                                v?.onVoiceCompletion(mMediaPlayer, areaCode, isCompletion)
                            }

                        }
                        Logger.d("》》》》  delegate onVoiceCompletion：  $areaCode")
                        if (!switching) {
                            globalListener?.onVoiceCompletion(
                                mMediaPlayer,
                                areaCode,
                                isCompletion
                            )
                        }

                    }

                    override fun onVoicePlayEvent(
                        mMediaPlayer: MediaPlayer?,
                        type: String?,
                        areaCode: String?
                    ) {
                        if (areaListeners[areaCode] != null) {
                            areaListeners[areaCode]!!.forEach { v ->
                                v?.onVoicePlayEvent(mMediaPlayer, type, areaCode)
                            }
                        }
                        // Play events go to the global listener even while switching.
                        globalListener?.onVoicePlayEvent(mMediaPlayer, type, areaCode)
                    }
                }
                areaPlayers[areaCode] = currentListener!!
            }
            Logger.d("》》》》 playVoiceAndBgMusic   areaCode: $areaCode + MainApp: ${LyMainApp.getContext()}  speechAudioEntity:  $speechAudioEntity ")
            AudioPlayManager.getInstance().playAudio(
                LyMainApp.getContext(),
                speechAudioEntity!!,
                currentListener, !fromOtherProcess
            )
            // Clears the flag set by playPreviousVoice or playNextVoice once the new area has been
            // handed to the player.
            switching = false

        }
    }


    /**
     * Returns "" when nothing has played yet, or when the current area's entry was removed or is
     * null.
     */
    override fun getPlayingAreaCode(): String {
        val speechAudioEntity = voiceMap[currentAreaCode]
        return if (null == speechAudioEntity) {
            ""
        } else currentAreaCode ?: ""
    }

    /**
     * 切换到上一个地区的语音，到头后从末尾开始
     */
    override fun playPreviousVoice(): Boolean {
        // With keys [A, B, C] and current A, index 0 becomes -1 and wraps to 2, so C plays. With a
        // single key, 0 wraps back to 0 and the method returns false.
        return if (currentAreaCode!=null) {
            val keys = voiceMap.keys.toList()
            val currentIndex = keys.indexOf(currentAreaCode)
            var nextIndex = currentIndex - 1
            if (nextIndex < 0) {
                nextIndex = keys.size - 1
            }
            if (nextIndex == currentIndex) {
                false
            } else {
                switching = true
                stopVoice()
                val nextKey = keys[nextIndex]
                playVoiceByAreaCode(nextKey)
                true
            }
        } else {
            false
        }

    }

    /**
     * 切换到下一个地区的语音，到末尾后从头开始
     */
    override fun playNextVoice(): Boolean {
        return if (currentAreaCode!=null) {
            val keys = voiceMap.keys.toList()
            val currentIndex = keys.indexOf(currentAreaCode)
            // With keys [A, B, C] and current C, index 3 equals the size and wraps to 0, so A
            // plays. If the current code is no longer in the map, indexOf gives -1 and the first
            // key plays.
            var nextIndex = currentIndex + 1
            if (nextIndex == keys.size) {
                nextIndex = 0
            }
            // An empty map gives nextIndex 0 and currentIndex -1, so only the isEmpty check
            // returns false.
            if (nextIndex == currentIndex || keys.isEmpty()) {
                false
            } else {
                switching = true
                stopVoice()
                val nextKey = keys[nextIndex]
                playVoiceByAreaCode(nextKey)
                true
            }
        } else {
            false
        }
    }

    /**
     * Replaces any earlier global listener, so only one is kept.
     */
    override fun setVoicePlayListener(voicePlayListener: VoicePlayListener) {
        globalListener = voicePlayListener
    }

    /**
     * Re-caching an existing area keeps its original place in LinkedHashMap order, while new areas
     * go to the end, which sets the next and previous order.
     */
    override fun cacheVoiceEntity(areaCode: String, voiceEntity: String) {
        voiceMap[areaCode] = JsonUtils.fromJsonType(
            voiceEntity,
            LySpeechAudioEntity::class.java
        )
        MmkvStore.getInstance().putString(
            "VOICE_ENTITY_LIST", JsonUtils.toJsonString(
                voiceMap
            )
        )
    }

    /**
     * Does nothing before the first play. currentAreaCode is kept, so the next and previous
     * switches still know where they are.
     */
    override fun stopVoice() {
        if (currentAreaCode != null) {
            AudioPlayManager.getInstance().stopAudio(currentListener, currentAreaCode!!)
        }
    }



    override fun init(context: Context?) {

    }


}
