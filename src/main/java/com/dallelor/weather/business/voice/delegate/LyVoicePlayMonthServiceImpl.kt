/*
 * Keeps monthly voice entities in an insertion-ordered map keyed by area code plus
 * getMonthVoiceCacheKey(), saves that map to MMKV as JSON after each change, and plays entries
 * through AudioPlayManager. playVoiceByAreaCode looks up the entity and reuses or creates one
 * forwarding listener per key. That listener passes each event to the listeners added for an area
 * and to the single playListener. Previous/next navigation walks the map keys cyclically. It sets
 * switching before stopping the current track so that the stop and completion callbacks of the
 * interrupted track are not passed to playListener.
 */
package com.dallelor.weather.business.voice.delegate

import android.content.Context
import android.media.MediaPlayer

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.voiceplay.VoicePlayMonthService

import unnamed.JsonUtils
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.ToastUtils3
import unnamed.VoicePlayListener
import unnamed.AudioPlayManager

@Route(path = "/voiceplay_month/service")
class LyVoicePlayMonthServiceImpl : VoicePlayMonthService {

    // 用于缓存语音实体类,key为areaCode + getMonthVoiceCacheKey()
    private var voiceMap = LinkedHashMap<String, LySpeechAudioEntity?>()

    /**
     * One forwarding listener per cache key, created on first play and reused, so the object given
     * to play is the same one stopMonthVoice later passes to stop.
     */
    private var cachedListeners:HashMap<String,VoicePlayListener> = hashMapOf()
    /**
     * Extra listeners registered through addVoicePlayListener, stored as lists under areaCode plus
     * the cache key; the same listener is never added twice to one list.
     */
    private var areaListeners:HashMap<String,MutableList<VoicePlayListener>> = hashMapOf()

    /**
     * This field and currentVoiceKey describe the last started playback; both stay null until an
     * entity is actually played.
     */
    private var currentListener : VoicePlayListener? = null
    private var currentVoiceKey : String? = null

    /**
     * Set true by previous/next navigation; while it is true, onStopIsPlayingBackMusic and
     * onVoiceCompletion skip playListener. It is cleared after the next play starts or when the
     * entry is still loading.
     */
    private var switching = false

    override fun init(context: Context?) {

    }

    /**
     * 播放每月语音
     */
    override fun playVoiceByAreaCode(
        areaCode: String,
        fromOtherProcess: Boolean
    ) {

        // Another process cannot see this instance's map, so the map is replaced with the copy
        // that cacheMonthVoiceEntity and removeVoiceEntity wrote to MMKV.
        if (fromOtherProcess) {
            val voiceMapStr = MmkvStore.getInstance().getString(getMonthVoiceTrackName(), "")
            voiceMap = JsonUtils.fromJsonType(voiceMapStr, voiceMapType().type)
        }

        Logger.logInfo(getMonthVoiceSpeechKey(), "今天/明天语音开始播放：areaCode: $areaCode  voiceMap: $voiceMap")

        // If the key is absent, the method does nothing; a key mapped to null is treated as still
        // loading.
        if (voiceMap.containsKey(areaCode + getMonthVoiceCacheKey())) {
            val speechAudioEntity: LySpeechAudioEntity? = voiceMap[areaCode + getMonthVoiceCacheKey()]

            if (speechAudioEntity == null) {
                ToastUtils3.showShortText("正在加载语音...")
                switching = false
                return
            }

            // The key is recorded before playback so that stopMonthVoice and previous/next know
            // which entry is active.
            currentVoiceKey = areaCode + getMonthVoiceCacheKey()

            if (cachedListeners.containsKey(areaCode + getMonthVoiceCacheKey())){
                currentListener = cachedListeners[areaCode + getMonthVoiceCacheKey()]
            } else {
                currentListener = object : VoicePlayListener {
                    override fun onVoicePlayEvent(
                        mediaPlayer: MediaPlayer?,
                        type: String?,
                        areaCode: String?
                    ) {
                        val areaListeners = areaListeners[areaCode]
                        if (!areaListeners.isNullOrEmpty()) {
                            areaListeners.forEachIndexed { _, voicePlayListener ->
                                voicePlayListener?.onVoicePlayEvent(mediaPlayer, type, areaCode)
                            }
                        }
                        playListener?.onVoicePlayEvent(mediaPlayer, type, areaCode)
                    }

                    override fun onStopIsPlayingBackMusic(backMusicMediaPlayer: MediaPlayer?, areaCode: String?) {
                        val areaListeners = areaListeners[areaCode]
                        if (!areaListeners.isNullOrEmpty()) {
                            areaListeners.forEachIndexed { _, voicePlayListener ->
                                voicePlayListener?.onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                            }
                        }

                        Logger.logInfo(getMonthVoiceSpeechKey(),"今天/明天 停止播放背景音乐：  $areaCode")

                        if (!switching){
                            playListener?.onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                        }
                    }

                    override fun onVoiceCompletion(mediaPlayer: MediaPlayer?,areaCode: String?, isCompletion: Boolean) {
                        val areaListeners = areaListeners[areaCode]
                        if (!areaListeners.isNullOrEmpty()) {
                            areaListeners.forEachIndexed { _, voicePlayListener ->
                                voicePlayListener?.onVoiceCompletion(mediaPlayer, areaCode, isCompletion)
                            }
                        }

                       Logger.logInfo(getMonthVoiceSpeechKey(),"今天/明天 播放完成：  $areaCode")

                       if (!switching){
                            playListener?.onVoiceCompletion(mediaPlayer,areaCode, isCompletion)

                       }
                    }
                }

                cachedListeners[areaCode + getMonthVoiceCacheKey()] = currentListener!!
            }

            Logger.info("今天/明天和背景音乐 准备播放 areaCode: $areaCode + MainApp: ${LyMainApp.getContext()}  speechAudioEntity:  $speechAudioEntity ")
            // currentListener is passed here, so all playback events go through the forwarding
            // listener for this key.
            AudioPlayManager.getInstance().play(LyMainApp.getContext(), speechAudioEntity!!, currentListener, !fromOtherProcess)

            switching = false
        }
    }

    /**
     * The whole map is rewritten to MMKV after every insert; re-caching an existing key keeps its
     * original position in the LinkedHashMap, so navigation order does not change.
     */
    override fun cacheMonthVoiceEntity(areaCode: String, voiceEntity: String) {
        voiceMap[areaCode + getMonthVoiceCacheKey()] = JsonUtils.fromJsonType(voiceEntity, LySpeechAudioEntity::class.java)

        MmkvStore.getInstance().putString(getMonthVoiceTrackName(), JsonUtils.toJsonString(voiceMap))
    }

    override fun hasMonthVoiceEntity(areaCode: String): Boolean {
        return false
    }

    /**
     * The map is saved only when a key was actually removed.
     */
    override fun removeVoiceEntity(areaCode: String) {
        if (voiceMap.containsKey(areaCode+getMonthVoiceCacheKey())){
            voiceMap.remove(areaCode+getMonthVoiceCacheKey())
            MmkvStore.getInstance().putString(getMonthVoiceTrackName(), JsonUtils.toJsonString(voiceMap))
        }
    }

    override fun releaseMonthVoice() {
        AudioPlayManager.getInstance().release()
    }

    /**
     * This TypeToken subclass keeps the generic map type so Gson can deserialize the persisted
     * JSON back into a LinkedHashMap of entities.
     */
    class voiceMapType : TypeToken<LinkedHashMap<String, LySpeechAudioEntity?>>()

    /**
     * Only one external listener is held; each call to setMonthVoicePlayListener replaces the
     * previous one.
     */
    private var playListener: VoicePlayListener? = null

    override fun setMonthVoicePlayListener(voicePlayListener: VoicePlayListener) {
        playListener = voicePlayListener
    }

    override fun stopMonthVoice(){
        // Does nothing if no entity has been played yet.
        currentVoiceKey?.also {
            AudioPlayManager.getInstance().stop(currentListener,it)
        }
    }

    //region 切换语音播放
    // 切换到上一条语音
    override fun playPreviousMonthVoice(): Boolean {
        if (currentVoiceKey != null){
            val keys = voiceMap.keys.toList()
            // Example: with keys [A,B,C] and current A, index 0 gives -1, which wraps to 2, so C
            // plays. With one key, -1 wraps back to 0, which equals index, so nothing plays and
            // false is returned.
            val index = keys.indexOf(currentVoiceKey)
            var nextIndex = index - 1
            if (nextIndex < 0){
                nextIndex = keys.size - 1
            }
            if (nextIndex != index){
                switching = true

                stopMonthVoice()

                // The key suffix is stripped because playVoiceByAreaCode appends it again.
                playVoiceByAreaCode(keys[nextIndex].removeSuffix(getMonthVoiceCacheKey()),false)

                return true
            }
        }

        return false
    }

    // 切换到下一条语音
    override fun playNextMonthVoice(): Boolean {
        if (currentVoiceKey != null){
            val keys = voiceMap.keys.toList()
            // Example: with keys [A,B,C] and current C, index 2 gives 3, which equals size and
            // wraps to 0, so A plays. If the current key was removed, indexOf gives -1, so the
            // first key plays. The isNotEmpty check stops keys[0] from being read on an empty map.
            val index = keys.indexOf(currentVoiceKey)
            var nextIndex = index + 1
            if (nextIndex == keys.size){
                nextIndex = 0
            }
            if (keys.isNotEmpty() && nextIndex != index){
                switching = true

                stopMonthVoice()

                playVoiceByAreaCode(keys[nextIndex].removeSuffix(getMonthVoiceCacheKey()),false)

                return true
            }
        }

        return false
    }

    /**
     * Counts every key, including keys whose entity is still null.
     */
    override fun hasMultipleMonthVoices(): Boolean = voiceMap.size > 1

    override fun addVoicePlayListener(areaCode: String,voicePlayListener: VoicePlayListener){
        if (areaListeners[areaCode+getMonthVoiceCacheKey()]!=null) {
            if (!areaListeners[areaCode+getMonthVoiceCacheKey()]!!.contains(voicePlayListener)) {
                areaListeners[areaCode + getMonthVoiceCacheKey()]!!.add(voicePlayListener)
            }
        }else{
            val listeners: MutableList<VoicePlayListener> = mutableListOf()
            listeners.add(voicePlayListener)

            areaListeners[areaCode + getMonthVoiceCacheKey()] = listeners
        }
    }
    //endregion
}
