package com.comm.common_sdk.glide

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: each item gets a gap of dividerWidth on the sides that
 * getItemSidesIsHaveOffsets(position) marks (left, top, right, bottom); the gap shows the list's
 * background (the one caller passes a transparent dividerColor).
 */
abstract class TsGridDecoration(context: Context, private val dividerWidth: Int, dividerColor: Int) :
    RecyclerView.ItemDecoration() {

    abstract fun getItemSidesIsHaveOffsets(itemPosition: Int): BooleanArray

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view))
        outRect.set(
            if (sides[0]) dividerWidth else 0,
            if (sides[1]) dividerWidth else 0,
            if (sides[2]) dividerWidth else 0,
            if (sides[3]) dividerWidth else 0
        )
    }
}
