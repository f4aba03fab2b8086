package unnamed

/** Hears which tab of a tab list was chosen: its text and position. */
interface OnTabSelectListener {
    fun onTabSelected(tabText: String?, position: Int)
}
