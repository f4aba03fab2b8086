/*
 * Once scrolling goes idle, measures each laid-out child's signed distance from its centre to the
 * RecyclerView's centre, then smooth-scrolls by the smallest distance. A list whose layout manager
 * is not a LinearLayoutManager is left as it is.
 */
package com.comm.common_sdk.banner.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * When a scroll settles, moves the list so that the page nearest the centre sits in the centre.
 */
class TsCenterScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val horizontal = layoutManager.orientation == RecyclerView.HORIZONTAL
        val center = if (horizontal) recyclerView.width / 2 else recyclerView.height / 2
        var offset = Int.MAX_VALUE
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = if (horizontal) (child.left + child.right) / 2 else (child.top + child.bottom) / 2
            // Compares absolute sizes but keeps the sign. For example, a centre at 540 and a child
            // centred at 600 give +60, and scrolling by +60 brings that child to 540.
            if (kotlin.math.abs(childCenter - center) < kotlin.math.abs(offset)) {
                offset = childCenter - center
            }
        }
        // Zero means a child is already centred, and Int.MAX_VALUE means there were no children to
        // measure.
        if (offset != 0 && offset != Int.MAX_VALUE) {
            if (horizontal) recyclerView.smoothScrollBy(offset, 0) else recyclerView.smoothScrollBy(0, offset)
        }
    }
}
