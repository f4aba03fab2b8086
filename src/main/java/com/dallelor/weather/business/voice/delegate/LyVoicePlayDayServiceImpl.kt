/*
 * Acts as an ARouter-registered service that caches per-area day voice entities in an
 * insertion-ordered map, persists it as JSON in PrefsStore, and plays entries through
 * AudioPlayManager. Keys are the area code with getDayVoiceCacheKey() appended. Next and previous
 * walk the map's key order, wrap at both ends, and strip that suffix to replay by area code. Each
 * key gets one cached wrapper listener that passes player callbacks to the listeners registered
 * for that key and then to a single fallback. Navigation sets switching before stopping and play
 * clears it. While it is set, stop and completion callbacks skip the fallback.
 */
package com.dallelor.weather.business.voice.delegate

import android.content.Context
import android.media.MediaPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.service.voiceplay.VoicePlayDayService
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.PrefsStore
import unnamed.ToastUtils3
import unnamed.VoicePlayListener
import unnamed.AudioPlayManager

@Route(path = "/voiceplay_day/service")
class LyVoicePlayDayServiceImpl : VoicePlayDayService {
    /**
     * Returns false whatever the map holds.
     */
    override fun hasDayVoiceEntity(areaCode: String): Boolean {
        return false
    }

    override fun removeVoiceEntity(areaCode: String) {
        // An absent key returns without writing. A removal rewrites the whole map to prefs.
        if (!voiceMap.containsKey(areaCode + getDayVoiceCacheKey())) {
            return
        }
        voiceMap.remove(areaCode + getDayVoiceCacheKey())
        PrefsStore.getInstance().putString(
            getDayVoiceTrackName(), JsonUtils.toJsonString(voiceMap)
        )
    }

    override fun hasMultipleDayVoices(): Boolean {
        // True only with two or more cached entries, the case where next or previous can move to
        // another key.
        return if (voiceMap.size <= 1) {
            false
        } else {
            true
        }
    }

    override fun addVoicePlayListener(areaCode: String, voicePlayListener: VoicePlayListener) {
        // Listeners are grouped by suffixed key and de-duplicated with contains. The first
        // registration for a key creates its list.
        if (listenerLists[areaCode + getDayVoiceCacheKey()] != null) {
            if (!listenerLists[areaCode + getDayVoiceCacheKey()]!!
                    .contains(voicePlayListener)
            ) {
                listenerLists[areaCode + getDayVoiceCacheKey()]!!.add(voicePlayListener)
            }
        } else {
            val list: MutableList<VoicePlayListener> = ArrayList()
            list.add(voicePlayListener)
            listenerLists[areaCode + getDayVoiceCacheKey()] = list
        }
    }

    /**
     * With keys [A,B,C] and currentKey C, index 2 becomes 3, which equals the size and wraps to 0,
     * so A plays. With one key, 0+1 wraps back to 0, which equals the current index, so it returns
     * false. A currentKey missing from the map gives index -1, so the first key plays.
     */
    override fun playNextDayVoice(): Boolean {
        if (currentKey != null) {
            val keys = voiceMap.keys.toList()
            val currentIndex = keys.indexOf(currentKey)
            var nextIndex = currentIndex + 1

            if (nextIndex == keys.size) {
                nextIndex = 0
            }
            if (keys.isNotEmpty() && nextIndex != currentIndex) {
                switching = true
                stopDayVoice()
                playVoiceByAreaCode(keys[nextIndex].removeSuffix(getDayVoiceCacheKey()))
                return true
            }
        }
        return false
    }

    override fun playVoiceByAreaCode(areaCode: String, fromOtherProcess: Boolean) {
        // A cross-process call rereads the map from prefs first. If reading or parsing throws, the
        // exception is printed and the in-memory map stays.
        if (fromOtherProcess) {
            try {
                val voiceListStr = PrefsStore.getInstance().getString(
                    getDayVoiceTrackName(), ""
                )
                voiceMap = JsonUtils.fromJsonType(voiceListStr, SpeechMapTypeToken().getType())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (voiceMap == null) {
            return
        }
        Logger.debug(
            getDayVoiceSpeechKey(),
            "今天/明天语音开始播放：areaCode: $areaCode  voiceMap: $voiceMap"
        )

        // Area codes with no entry are ignored.
        if (voiceMap.containsKey(areaCode + getDayVoiceCacheKey())) {
            val speechAudioEntity = voiceMap[areaCode + getDayVoiceCacheKey()]
            // A key that exists with a null entry is treated as still loading. It clears switching
            // and returns without changing currentKey.
            if (speechAudioEntity == null) {
                // 播放正在加载...
                ToastUtils3.show("正在加载语音...")
                switching = false
                return
            }
            // Set before playback so that stopDayVoice and navigation act on this entry.
            currentKey = areaCode + getDayVoiceCacheKey()
            // The wrapper is reused per key, so repeated plays of one area hand AudioPlayManager
            // the same listener object.
            if (listenerCache.containsKey(areaCode + getDayVoiceCacheKey())) {
                currentListener = listenerCache[areaCode + getDayVoiceCacheKey()]
            } else {
                currentListener = object : VoicePlayListener {
                    override fun onStopIsPlayingBackMusic(
                        backMusicMediaPlayer: MediaPlayer?,
                        areaCode: String?
                    ) {
                        // Dispatch looks up listenerLists by the areaCode the player reports. That
                        // value must match the key built in addVoicePlayListener to reach the
                        // registered listeners.
                        val voicePlayListeners =
                            listenerLists[areaCode]
                        if (voicePlayListeners != null) {
                            for (i in voicePlayListeners.indices) {
                                val voicePlayListener = voicePlayListeners[i]
                                voicePlayListener?.onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                            }
                        }
                        Logger.debug(
                            getDayVoiceSpeechKey(),
                            "今天/明天 停止播放背景音乐：  $areaCode"
                        )
                        // During a switch the fallback is skipped, but listeners registered for
                        // the key are still called.
                        if (!switching) {
                            fallbackListener?.onStopIsPlayingBackMusic(backMusicMediaPlayer, areaCode)
                        }
                    }


                    override fun onVoiceCompletion(
                        mediaPlayer: MediaPlayer?,
                        areaCode: String?,
                        isCompletion: Boolean
                    ) {
                        val voicePlayListeners =
                            listenerLists[areaCode]
                        if (voicePlayListeners != null) {
                            for (i in voicePlayListeners.indices) {
                                val voicePlayListener = voicePlayListeners[i]
                                voicePlayListener?.onVoiceCompletion(
                                    mediaPlayer, areaCode, isCompletion
                                )
                            }
                        }
                        Logger.debug(
                            getDayVoiceSpeechKey(),
                            "今天/明天 播放完成：  $areaCode"
                        )
                        // As with stop, a completion during a switch does not reach the fallback.
                        if (!switching) {
                            fallbackListener?.onVoiceCompletion(
                                mediaPlayer, areaCode, isCompletion
                            )
                        }
                    }

                    override fun onVoicePlayEvent(
                        mediaPlayer: MediaPlayer?,
                        ttsType: String?,
                        areaCode: String?
                    ) {
                        val voicePlayListeners =
                            listenerLists[areaCode]
                        if (voicePlayListeners != null) {
                            for (i in voicePlayListeners.indices) {
                                val voicePlayListener = voicePlayListeners[i]
                                voicePlayListener?.onVoicePlayEvent(mediaPlayer, ttsType, areaCode)
                            }
                        }
                        // Unlike stop and finish, onVoicePlayEvent always reaches the fallback, even
                        // while switching.
                        fallbackListener?.onVoicePlayEvent(mediaPlayer, ttsType, areaCode)
                    }
                }
                listenerCache[areaCode + getDayVoiceCacheKey()] = currentListener!!
            }
            Logger.info("今天/明天和背景音乐 准备播放 areaCode: $areaCode + MainApp: ${LyMainApp.getContext()}  speechAudioEntity:  $speechAudioEntity ")
            // The last argument is true for in-process calls and false when the map was just
            // reloaded from another process.
            AudioPlayManager.getInstance()
                .play(
                    LyMainApp.getContext(),
                    speechAudioEntity!!,
                    currentListener,
                    !fromOtherProcess
                )
            // Cleared only after play returns, so callbacks delivered later reach the fallback
            // again.
            switching = false
        }
    }

    /**
     * With keys [A,B,C] and currentKey A, index 0-1 = -1 wraps to 2, so C plays. With one key, -1
     * wraps back to 0, which equals the current index, so it returns false. A currentKey missing
     * from a non-empty map plays the last key.
     */
    override fun playPreviousDayVoice(): Boolean {
        if (currentKey != null) {
            val keys = voiceMap.keys.toList()
            val currentIndex = keys.indexOf(currentKey)
            var nextIndex = currentIndex - 1
            if (nextIndex < 0) {
                nextIndex = keys.size - 1;
            }
            if (nextIndex != currentIndex) {
                switching = true
                stopDayVoice()
                playVoiceByAreaCode(keys[nextIndex].removeSuffix(getDayVoiceCacheKey()))
                return true
            }
        }
        return false
    }

    override fun setDayVoicePlayListener(voicePlayListener: VoicePlayListener) {
        fallbackListener = voicePlayListener
    }

    override fun cacheDayVoiceEntity(areaCode: String, voiceEntity: String) {
        // If parsing throws, the exception is printed and no put happens. The whole map is still
        // written back to prefs.
        try {
            voiceMap[areaCode + getDayVoiceCacheKey()] =
                JsonUtils.fromJsonType(voiceEntity, LySpeechAudioEntity::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        PrefsStore.getInstance().putString(
            getDayVoiceTrackName(), JsonUtils.toJsonString(voiceMap)
        )
    }

    override fun stopDayVoice() {
        // Does nothing before the first successful play, because currentKey is still null.
        if (currentKey != null) {
            AudioPlayManager.getInstance().stop(currentListener, currentKey!!)
        }
    }

    override fun releaseDayVoice() {
        // Leaves currentKey, the map and the listeners untouched.
        AudioPlayManager.getInstance().release()
    }

    override fun init(context: Context?) {
    }

    /**
     * Holds one wrapper listener per suffixed key. Entries are added in playVoiceByAreaCode and
     * never removed in this class.
     */
    private val listenerCache: HashMap<String, VoicePlayListener> = HashMap<String, VoicePlayListener>()
    /**
     * Holds external listeners per suffixed key. This class only ever adds to it.
     */
    private val listenerLists: HashMap<String, MutableList<VoicePlayListener>> = HashMap<String, MutableList<VoicePlayListener>>()
    private var fallbackListener: VoicePlayListener? = null // 降级的回调
    private var currentListener: VoicePlayListener? = null // 当前播放的回调
    private var currentKey: String? = null // 当前播放的唯一标识
    private var switching = false // 是否正在切换

    /**
     * Insertion order defines the order of next and previous. Values are nullable, and a null
     * value means still loading.
     */
    private var voiceMap: LinkedHashMap<String, LySpeechAudioEntity?> = LinkedHashMap()

    /**
     * The subclass keeps the generic map type for JSON parsing during the cross-process reload.
     */
    private class SpeechMapTypeToken : TypeToken<LinkedHashMap<String?, LySpeechAudioEntity?>?>() {}
}
