package unnamed

/** The main screen as its bottom bar sees it: told which tab was chosen and which one was left. */
interface BaseMainView {
    fun onSelected(select: Int, prvSelect: Int)
}
