package unnamed

/**
 * Clears the run state before the app ends, so the next start is a cold one: the background time
 * that decides a hot start is forgotten.
 */
object AppStateHelper {
    @JvmStatic
    fun clearState() {
        MmkvStore.getDefault().remove("background_time")
    }
}
