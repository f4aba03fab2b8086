package unnamed

/**
 * Told when a dialog has been dismissed.
 */
interface DismissCallback {
    fun dismiss()
}
