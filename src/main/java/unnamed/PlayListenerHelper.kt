package unnamed

/** Drops a play-state listener from the player once it is released. */
object PlayListenerHelper {
    @JvmStatic
    fun recycle(listener: PlayStateListener?) {
        VoiceWeatherPlayer.removePlayStateListener(listener)
    }
}
