package com.component.modifycity.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list that grows with its rows up to maxCount rows; beyond that it keeps the height
 * of maxCount rows and scrolls.
 */
class LyMaxCountLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private var maxCount = -1

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        if (maxCount > 0 && childCount > maxCount) {
            val rowHeight = getDecoratedMeasuredHeight(getChildAt(0)!!)
            val maxHeight = rowHeight * maxCount + paddingTop + paddingBottom
            super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
            return
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
    }
}
