package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps one row of a video list active: when scrolling stops, the row that shows most becomes
 * active (the listener is told to deactivate the old row and activate the new one); while
 * scrolling the listener hears which row leads.
 */
class ScrollCalculator(private val helper: LinearScrollHelper, private val listener: VideoPageListener) {
    private var activePosition = RecyclerView.NO_POSITION

    init {
        helper.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val best = mostVisible()
                    if (best != RecyclerView.NO_POSITION && best != activePosition) activateItem(best)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val best = mostVisible()
                if (best != RecyclerView.NO_POSITION) listener.activeOnScrolling(helper.findViewByPosition(best), best)
            }
        })
    }

    private fun mostVisible(): Int {
        val first = helper.firstVisiblePosition()
        val last = helper.lastVisiblePosition()
        if (first < 0) return RecyclerView.NO_POSITION
        var best = RecyclerView.NO_POSITION
        var bestPercent = -1
        for (position in first..last) {
            val view = helper.findViewByPosition(position) ?: continue
            val percent = helper.visiblePercent(view)
            if (percent > bestPercent) {
                best = position
                bestPercent = percent
            }
        }
        return best
    }

    /** Makes the row at position the active one. */
    fun activateItem(position: Int) {
        if (activePosition != RecyclerView.NO_POSITION && activePosition != position) {
            listener.deactivate(helper.findViewByPosition(activePosition), activePosition)
        }
        activePosition = position
        listener.activeOnScrolled(helper.findViewByPosition(position), position)
    }

    /**
     * The active row is chosen again from what is laid out: the row that shows most becomes active; when that is the
     * row already active it stays active (not deactivated, so its playing video goes on).
     */
    fun reset() {
        val best = mostVisible()
        if (best != RecyclerView.NO_POSITION) activateItem(best)
    }

    /** After the list's data changed: the active row is chosen again from what is laid out. */
    fun refresh() {
        val best = mostVisible()
        if (best == RecyclerView.NO_POSITION) return
        if (activePosition != RecyclerView.NO_POSITION) {
            listener.deactivate(helper.findViewByPosition(activePosition), activePosition)
            activePosition = RecyclerView.NO_POSITION
        }
        activateItem(best)
    }
}
