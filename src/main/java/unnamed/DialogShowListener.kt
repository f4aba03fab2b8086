package unnamed

/** Told when a dialog has been shown. */
interface DialogShowListener {
    fun onDialogShow()
}
