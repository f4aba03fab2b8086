/*
 * Requests and abandons audio focus for media playback through AudioManagerCompat, using one
 * shared instance from get(). requestTheAudioFocus builds an AudioFocusRequestCompat on its first
 * call, with full gain, media usage, music content and a listener that does nothing, and reuses it
 * afterwards. releaseTheAudioFocus abandons that same request, so it only has an effect after a
 * request has been built. The AudioManager is looked up from the given context on each call.
 */
package com.component.videoplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * 音频焦点申请、释放
 */
open class LyAudioFocusRequestUtil {
    companion object {
        @Nullable
        private var instance: LyAudioFocusRequestUtil? = null

        /**
         * Creates the instance lazily; get() holds the companion lock, so concurrent first calls
         * create only one.
         */
        private fun getInstance(): LyAudioFocusRequestUtil? {
            if (instance == null) {
                instance = LyAudioFocusRequestUtil()
            }
            return instance
        }

        @NonNull
        @Synchronized
        fun get(): LyAudioFocusRequestUtil {
            return getInstance()!!
        }
    }

    @Nullable
    private var audioFocusRequest: AudioFocusRequestCompat? = null

    @Nullable
    private var mAudioAttributes: AudioAttributes? = null

    @Nullable
    private var mAudioManager: AudioManager? = null

    /**
     * Ignores every focus change.
     */
    @NonNull
    private var mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener {

        }

    /**
     * 释放音频焦点
     */
    fun releaseTheAudioFocus(@NonNull context: Context) {
        // Before any request has been built there is nothing to abandon, so the call is skipped.
        if (audioFocusRequest != null) {
            val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            AudioManagerCompat.abandonAudioFocusRequest(mAudioManager, audioFocusRequest!!)
        }
    }

    /**
     * 申请音频焦点
     */
    fun requestTheAudioFocus(@NonNull context: Context) {
        // Built once and kept, so later requests and releaseTheAudioFocus work on the same request
        // object.
        if (audioFocusRequest == null) {
            audioFocusRequest = AudioFocusRequestCompat
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                        .build()
                ).setOnAudioFocusChangeListener { }.build()
        }
        // Runs on every call, even when focus is already held.
        AudioManagerCompat.requestAudioFocus(
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
            audioFocusRequest!!
        )
    }

}
