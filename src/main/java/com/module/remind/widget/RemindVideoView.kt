/*
 * Playback needs a call order: setDataSource, optionally setLooping, then prepareAsync, then start
 * from the prepared callback. The player draws only once onSurfaceTextureAvailable hands it a
 * Surface. It is released when that texture is destroyed.
 */
package com.module.remind.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/** The looping background video of the full-screen reminder pages: a TextureView playing one file through a MediaPlayer. */
class RemindVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs),
    TextureView.SurfaceTextureListener {

    /**
     * Created with the view and never recreated, so after release this view cannot play again.
     */
    private val player = MediaPlayer()

    init {
        surfaceTextureListener = this
    }

    @Throws(java.io.IOException::class)
    fun setDataSource(path: String) = player.setDataSource(path)

    fun setLooping(looping: Boolean) {
        player.isLooping = looping
    }

    /** Prepares the player and calls [onPrepared] once it can start. */
    fun prepareAsync(onPrepared: () -> Unit) = setOnPreparedListener { onPrepared() }

    /**
     * Registers the listener and begins preparing in one call, so it must come after setDataSource
     * and be called only once.
     */
    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        player.setOnPreparedListener(listener)
        player.prepareAsync()
    }

    fun start() = player.start()

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = player.setSurface(Surface(surface))

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        player.release()
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
