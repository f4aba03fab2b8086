package unnamed

/**
 * The desktop widgets' side of the voice broadcast: whether it plays, stopping it, and the one
 * listener told when it starts or stops.
 */
object VoiceWeatherPlayer {
    private var playStateListener: PlayStateListener? = null

    @JvmStatic
    fun isPlaying(): Boolean = AudioPlayManager.getInstance().isPlaying()

    @JvmStatic
    fun stop(listener: VoicePlayListener?, areaCode: String) {
        AudioPlayManager.getInstance().stop(listener, areaCode)
        notifyStopped()
    }

    /** Installs [listener] in place of the previous one, which is released. */
    @JvmStatic
    fun setPlayStateListener(listener: PlayStateListener?) {
        val old = playStateListener
        playStateListener = listener
        if (old != null && old !== listener) old.release()
    }

    @JvmStatic
    fun removePlayStateListener(listener: PlayStateListener?) {
        if (playStateListener === listener) playStateListener = null
    }

    @JvmStatic
    fun notifyStarted() {
        playStateListener?.onStarted()
    }

    @JvmStatic
    fun notifyStopped() {
        playStateListener?.onStopped()
    }
}
