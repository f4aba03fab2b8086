package unnamed

/**
 * Carries only pass or fail; no error detail reaches the listener.
 */
interface ResultCallback2 {
    fun onResult(success: Boolean)
}
