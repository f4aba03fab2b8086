/*
 * getItemOffsets reserves a strip below each row, and onDraw paints the drawable into that strip.
 * Both skip the row whose adapter position equals the last item index. With a null drawable, no
 * space is reserved and nothing is drawn.
 */
package com.component.modifycity.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws the divider drawable under every row but the last. */
class LyDividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == state.itemCount - 1
        // The strip is at least 1 pixel tall, so a drawable reporting 0 or -1 still gets one
        // pixel. onDraw uses the same coercion, so the reserved and drawn heights match.
        outRect.set(0, 0, 0, if (divider == null || last) 0 else divider.intrinsicHeight.coerceAtLeast(1))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val top = child.bottom
            // The divider spans the list's width inside its left and right padding and starts at
            // the child's bottom edge.
            d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight.coerceAtLeast(1))
            d.draw(c)
        }
    }
}
