package unnamed

/**
 * Told when the upgrade dialog of a version check shows and when it closes.
 */
interface ShowNewDialogCallback {
    fun onDialogShow()

    fun onDialogDismiss()
}
