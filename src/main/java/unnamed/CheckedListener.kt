package unnamed

/**
 * Callback for a change in checked state; it receives the new state.
 */
interface CheckedListener {
    /**
     * 通知选中
     *
     * @param isChecked 是否选中
     */
    fun onCheckedChanged(isChecked: Boolean)
}
