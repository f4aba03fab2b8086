package unnamed

/**
 * Callbacks for a confirm dialog's lifecycle and its two buttons.
 */
interface ConfirmDialogListener {
    fun onShown()
    fun clickConfirm()
    fun clickCancel()
    fun onDismissed()
}
