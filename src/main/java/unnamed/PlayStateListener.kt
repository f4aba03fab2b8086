package unnamed

/** The widget's view of the voice broadcast: started, stopped, and released when replaced. */
interface PlayStateListener {
    fun onStarted()
    fun onStopped()
    fun release()
}
