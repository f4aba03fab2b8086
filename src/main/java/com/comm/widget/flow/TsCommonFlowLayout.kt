/*
 * Places children in rows from left to right. Measuring and layout walk the visible children in
 * the same order and start a new row when the next child, with its margins, would go past the
 * inner width. onMeasure sums the row heights and finds the widest row to size the view. onLayout
 * repeats the wrapping with the final width to position each child. Only MarginLayoutParams are
 * accepted, because both passes read every child's margins.
 */
package com.comm.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right, starting a new row when the next child does not fit.
 */
class TsCommonFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Inner width available to the rows. With an UNSPECIFIED spec this size is no limit, so
        // unbounded turns wrapping off below.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Children are measured against the whole parent spec with no width used yet, so a
            // wide child may be measured as wide as the view's inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x > 0 keeps a child wider than the row on its own row instead of leaving an empty
            // row above it. For example, with maxWidth 300 and children 120, 120 and 100 wide, the
            // third gives 240 + 100 > 300, so it starts row two at x = 0.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            rowHeight = maxOf(rowHeight, h)
            // widest tracks the longest row so far, margins included, for the measured width.
            widest = maxOf(widest, x)
        }
        val width = resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec)
        // y is the top of the last row, so that row's height is added here; with no visible
        // children the height is just the padding.
        val height = resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the width of the bounds the parent assigned, which can differ from the width
        // offered to onMeasure.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same wrapping rule as in onMeasure, so rows break in the same places when the two
            // widths match.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            // Positions are relative to this view: padding, plus the running offset, plus the
            // child's own leading margin.
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    /**
     * Makes children inflated from XML get MarginLayoutParams with their layout_margin values,
     * which the casts above require.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Returning false for other params makes ViewGroup convert them through
     * generateLayoutParams(p) when a child is added.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
