package unnamed

/** Told when the date popup has been shown. */
interface OnPopupShowListener {
    fun onShow()
}
