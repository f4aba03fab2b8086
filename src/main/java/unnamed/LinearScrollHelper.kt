package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Positions and views of a vertical list for ScrollCalculator: the visible range, the view at a
 * position and how much of it shows.
 */
class LinearScrollHelper(private val layoutManager: LinearLayoutManager, val recyclerView: RecyclerView?) {

    fun firstVisiblePosition(): Int = layoutManager.findFirstVisibleItemPosition()

    fun lastVisiblePosition(): Int = layoutManager.findLastVisibleItemPosition()

    fun findViewByPosition(position: Int): View? = layoutManager.findViewByPosition(position)

    /** Percent (0..100) of the view's height inside the list. */
    fun visiblePercent(view: View): Int {
        val list = recyclerView ?: return 0
        if (view.height <= 0) return 0
        val top = maxOf(view.top, 0)
        val bottom = minOf(view.bottom, list.height)
        return if (bottom <= top) 0 else (bottom - top) * 100 / view.height
    }
}
