/*
 * Receives refresh results, scroll offsets, RecyclerView scroll-state changes and a scroll-derived
 * alpha value.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ScrollCallback {
    fun onRefresh(isERROR: Boolean)
    fun onScroll(refreshBottomMargin: Int, sendTotalMargin: Int)
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    fun onScrolled(alpha: Float)
}
