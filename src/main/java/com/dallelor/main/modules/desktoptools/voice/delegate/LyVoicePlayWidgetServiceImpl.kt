/*
 * A routed service that keeps per-area speech entries in an insertion-ordered map and plays them
 * through AudioPlayManager. Map keys are areaCode plus getWidgetVoiceCacheKey(). Each time the map
 * changes, all of it is saved as JSON in MmkvStore, so a call flagged fromOtherProcess can reload
 * it. An area has to be cached through cacheWidgetVoiceEntity before playVoiceByAreaCode will play
 * anything for it. Next and previous step through the map's key order. They set switching so that
 * stop and completion events from the voice being replaced are not passed on to the background
 * listener.
 */
package com.dallelor.main.modules.desktoptools.voice.delegate

import android.content.Context
import android.media.MediaPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.voiceplay.VoicePlayWidgetService
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.ToastUtils3
import unnamed.VoicePlayListener
import unnamed.AudioPlayManager

@Route(path = "/voiceplay_day_widget/service")
class LyVoicePlayWidgetServiceImpl : VoicePlayWidgetService {

    /**
     * Keys are areaCode + getWidgetVoiceCacheKey(). Insertion order sets the order used by
     * next/previous switching.
     */
    private var voiceMap = LinkedHashMap<String, LySpeechAudioEntity>()
    /**
     * The listener handed to AudioPlayManager for the area now playing. stopWidgetVoice passes the
     * same instance back when it stops.
     */
    private var currentListener: VoicePlayListener? = null
    /**
     * Holds one wrapper listener per full key. The wrapper is built on the first play of that key
     * and reused afterwards.
     */
    private val listenerCache = hashMapOf<String, VoicePlayListener>()
    /**
     * Receives events after the per-area listeners. Its stop and completion events are suppressed
     * while switching is true.
     */
    private var backgroundListener: VoicePlayListener? = null
    /**
     * The full key, suffix included, of the area last started. It stays null until the first
     * successful play, and until then next and previous return false.
     */
    private var currentArea: String? = null
    private val listenersByArea = hashMapOf<String, MutableList<VoicePlayListener>>()
    /**
     * Set to true by next and previous just before they stop and restart playback. It is cleared
     * when playVoiceByAreaCode reaches the play call or finds a null entity.
     */
    private var switching = false


    /**
     * 从voiceMap中移除指定区域的语音实体
     */
    override fun removeVoiceEntity(areaCode: String) {
        if (voiceMap.containsKey(areaCode + getWidgetVoiceCacheKey())) {
            voiceMap.remove(areaCode + getWidgetVoiceCacheKey())
            // The whole remaining map is saved again, so a later reload from another process no
            // longer sees the removed area.
            MmkvStore.getInstance().putString(getWidgetVoiceTrackName(), JsonUtils.toJsonString(voiceMap))
        }
    }

    /**
     * 是否缓存了多个区域的语音
     */
    override fun hasMultipleWidgetVoices(): Boolean {
        return voiceMap.size > 1
    }


    override fun addVoicePlayListener(areaCode: String, voicePlayListener: VoicePlayListener) {
        val mapKey = areaCode + getWidgetVoiceCacheKey()
        // An existing list only gains a listener it does not already contain. A missing list is
        // created holding that one listener. This method never removes listeners.
        listenersByArea[mapKey]?.let {
            if (!it.contains(voicePlayListener))
                listenersByArea[mapKey]!!.add(voicePlayListener)
        } ?: let {
            val listFixed = mutableListOf<VoicePlayListener>()
            listFixed.add(voicePlayListener)
            listenersByArea[mapKey] = listFixed
        }
    }

    /**
     * 切换到下一个区域的语音并播放
     */
    override fun playNextWidgetVoice(): Boolean {
        var result = false
        if (currentArea == null) {
            return false
        }
        val areaList = voiceMap.keys.toList()
        val index = areaList.indexOf(currentArea)
        // It wraps to the start. For keys [A, B, C] with C current, index 2 becomes 0. With a
        // single key, the next index equals the current index, so nothing plays and the result is
        // false.
        val nextIndex = if (index + 1 == areaList.size) 0 else index + 1
        if (nextIndex != index && areaList.isNotEmpty()) {
            switching = true
            stopWidgetVoice()
            // The suffix is removed because playVoiceByAreaCode adds it back to build the key.
            val area = areaList[nextIndex].removeSuffix(getWidgetVoiceCacheKey())
            playVoiceByAreaCode(area)
            result = true
        }
        return result
    }

    /**
     * 播放指定区域语音
     * @param fromOtherProcess 是否来源于应用其他进程
     */
    override fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean) {
        // The in-memory map is replaced by the JSON saved under getWidgetVoiceTrackName(), with an
        // empty-string default. If parsing throws, the stack trace is printed and the previous map
        // is kept.
        if(fromOtherProcess) {
            val voiceEntityList = MmkvStore.getInstance().getString(getWidgetVoiceTrackName(), "")
            try {
                voiceMap =
                    JsonUtils.fromJsonType(voiceEntityList, object : TypeToken<LinkedHashMap<String, LySpeechAudioEntity>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (voiceMap == null) {
                return
            }
        }
        Logger.logWithTag(getWidgetVoiceSpeechKey(), "今天/明天语音开始播放：areaCode: $areaCode  voiceMap: $voiceMap")
        // An area with no cached entry produces only the log line and no playback.
        if (voiceMap.containsKey(areaCode + getWidgetVoiceCacheKey())) {
            var speechAudioEntity = voiceMap[areaCode + getWidgetVoiceCacheKey()]
            // This case is reached when a key exists but maps to null. The user sees a loading
            // toast instead of playback.
            if (speechAudioEntity == null) {
                ToastUtils3.show("正在加载语音...")
                switching = false
                return
            }
            currentArea = areaCode + getWidgetVoiceCacheKey()
            if (listenerCache.containsKey(areaCode + getWidgetVoiceCacheKey())) {
                currentListener = listenerCache[areaCode + getWidgetVoiceCacheKey()]
            } else {
                val voicePlayListener = object : VoicePlayListener {
                    override fun onStopIsPlayingBackMusic(backMusicMediaPlayer: MediaPlayer?, areaCode: String?) {
                        // Fan-out uses the areaCode the player reports in the callback, not the
                        // key captured when this wrapper was built.
                        listenersByArea[areaCode]?.let {
                            for (i in 0 until it.size) {
                                it[i].onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                            }
                        }
                        Logger.logWithTag(getWidgetVoiceSpeechKey(), "今天/明天 停止播放背景音乐：  $areaCode")
                        if (!switching) {
                            backgroundListener?.onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                        }

                    }

                    override fun onVoiceCompletion(mediaPlayer: MediaPlayer?, areaCode: String?, isCompletion: Boolean) {
                        listenersByArea[areaCode]?.let {
                            for (i in 0 until it.size) {
                                it[i].onVoiceCompletion(mediaPlayer, areaCode, isCompletion)
                            }
                        }
                        Logger.logWithTag(getWidgetVoiceSpeechKey(), "今天/明天 播放完成：  $areaCode")
                        if (!switching)
                            backgroundListener?.onVoiceCompletion(mediaPlayer, areaCode, isCompletion)
                    }

                    // Play events always go on to the background listener, even during a switch.
                    override fun onVoicePlayEvent(mediaPlayer: MediaPlayer?, type: String?, areaCode: String?) {
                        listenersByArea[areaCode]?.let {
                            for (i in 0 until it.size) {
                                it[i].onVoicePlayEvent(mediaPlayer, type, areaCode)
                            }
                        }
                        backgroundListener?.onVoicePlayEvent(mediaPlayer, type, areaCode)
                    }
                }
                currentListener = voicePlayListener
                listenerCache[areaCode + getWidgetVoiceCacheKey()] = voicePlayListener
            }
            Logger.log("今天/明天和背景音乐 准备播放 areaCode: $areaCode + MainApp: ${LyMainApp.getContext()}  speechAudioEntity:  $speechAudioEntity ")
            // The last argument is true for in-process calls and false when fromOtherProcess is
            // set.
            AudioPlayManager.getInstance()
                .play(LyMainApp.getContext(), speechAudioEntity!!, currentListener, !fromOtherProcess)
            switching = false
        }
    }

    /**
     * 切换到上一个区域的语音并播放
     */
    override fun playPreviousWidgetVoice(): Boolean {
        var result = false
        if (currentArea == null) {
            return false
        }
        val areaList = voiceMap.keys.toList()
        val index = areaList.indexOf(currentArea)
        // It wraps to the end. For [A, B, C] with A current, index 0 becomes 2. If currentArea is
        // no longer in the map, index is -1, so the last key plays. When the map is empty, size -
        // 1 is also -1, which equals the index, so false is returned.
        val nextIndex = if ((index - 1) < 0) areaList.size - 1 else index - 1
        if (nextIndex != index) {
            switching = true
            stopWidgetVoice()
            val area = areaList[nextIndex].removeSuffix(getWidgetVoiceCacheKey())
            playVoiceByAreaCode(area)
            result = true
        }
        return result
    }

    override fun setWidgetVoicePlayListener(voicePlayListener: VoicePlayListener) {
        backgroundListener = voicePlayListener
    }


    /**
     * Replacing an existing key keeps that key's original position in the LinkedHashMap. If
     * parsing throws, the map is left as it was but is still saved again.
     */
    override fun cacheWidgetVoiceEntity(areaCode: String, voiceEntity: String) {
        try {
            voiceMap[areaCode + getWidgetVoiceCacheKey()] = JsonUtils.fromJson(voiceEntity, LySpeechAudioEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MmkvStore.getInstance().putString(getWidgetVoiceTrackName(), JsonUtils.toJsonString(voiceMap))
    }

    override fun stopWidgetVoice() {
        // Does nothing before the first play. Otherwise it stops only the area with the current
        // key and listener.
        currentArea?.let {
            AudioPlayManager.getInstance().stop(currentListener, it)
        }
    }

    /**
     * Stops every playback in AudioPlayManager. It leaves currentArea and the cached entries
     * untouched, so next and previous still work from the last area.
     */
    override fun releaseWidgetVoice() {
        AudioPlayManager.getInstance().stopAll()
    }

    override fun init(context: Context?) {

    }

    override fun hasWidgetVoiceEntity(areaCode: String): Boolean {
        return false
    }
}
