/*
 * A horizontal scroll view that passes its scroll position to a linked chart view each time it
 * draws, so the chart can follow the scroll.
 */
package com.module.fortyfivedays.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import unnamed.ScreenUtils

class LyIndexHorizontalScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    public var chartViewXt: LySingleLineChartView? = null

    private var paint: Paint? = null

    companion object {
        const val TAG = "IndexHorizontal"
    }

    fun initPaint() {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.color = Color.WHITE
    }

    fun updateChartScroll() {
        val scrollX = computeHorizontalScrollOffset()
        // The range, less the screen width, plus 60dp. For example, a 2000px range on a 1080px
        // screen at density 3 gives 2000 − 1080 + 180 = 1100.
        val maxScrollX = computeHorizontalScrollRange() - ScreenUtils.getScreenWidth(context) +
            ScreenUtils.dpToPx(context, 60f)
        chartViewXt?.setScrollOffset(scrollX, maxScrollX)
    }

    /**
     * The offset is pushed from here, so the chart updates whenever this view draws.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateChartScroll()
    }


    fun setTodayChartView(chartViewXt: LySingleLineChartView?) {
        this.chartViewXt = chartViewXt
    }
}
