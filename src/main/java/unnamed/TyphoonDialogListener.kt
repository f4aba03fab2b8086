package unnamed

/** The typhoon warning dialog's buttons: ok (see the typhoon) and close. */
interface TyphoonDialogListener {
    fun onConfirm()
    fun onCancel()

    fun onOk() = onConfirm()

    fun onClose() = onCancel()
}
