/*
 * Spaces RecyclerView items in pairs by the parity of their layout position, leaving a gap between
 * neighbours and beneath each item.
 */
package com.comm.common_sdk.glide

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalrilor.libary.utils.TsDisplayUtils

class GridNewsDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val postion = parent.getChildLayoutPosition(view)
        // Positions 0, 2, 4 get a 5dp right inset and 1, 3, 5 a 5dp left inset, so adjacent pairs
        // sit 10dp apart; each item gets 10dp below.
        if(postion%2==0){
            val right = TsDisplayUtils.dip2px(view.context, 5f)
            val bottom = TsDisplayUtils.dip2px(view.context, 10f)
            outRect.set(0, 0, right, bottom)
        }else{
            val left = TsDisplayUtils.dip2px(view.context, 5f)
            val bottom = TsDisplayUtils.dip2px(view.context, 10f)
            outRect.set(left, 0, 0, bottom)
        }

    }

}
