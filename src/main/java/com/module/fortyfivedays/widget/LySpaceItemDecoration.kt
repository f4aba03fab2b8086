package com.module.fortyfivedays.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of the given dp below each cell of a grid (the calendar's rows). */
class LySpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (spaceDp * view.resources.displayMetrics.density).toInt()
    }
}
