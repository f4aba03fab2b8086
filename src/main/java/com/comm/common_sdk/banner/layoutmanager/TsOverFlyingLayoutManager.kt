/*
 * After every layout pass and every scroll step, applyScale shrinks each page by its distance from
 * the centre and hides pages too many positions away. centerChild picks the child whose decorated
 * centre is nearest the padded centre. currentPosition turns that child into an adapter position,
 * which both applyScale and the idle-state report use. The spacing decoration is added on attach
 * when itemSpace is non-zero and removed on detach.
 */
package com.comm.common_sdk.banner.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A banner layout: a row (or column) of pages where pages away from the centre shrink down to
 * minScale, itemSpace pixels apart. Reports the centred page when a scroll settles.
 */
class TsOverFlyingLayoutManager(
    private val minScale: Float,
    private val itemSpace: Int,
    orientation: Int,
) : LinearLayoutManager(null, orientation, false) {

    /** At most this many pages are kept laid out on each side of the centred one. */
    var maxVisibleItemCount: Int = 3

    private var infinite = false
    private var onPageChangeListener: OnPageChangeListener? = null
    /**
     * Starts at NO_POSITION so the first idle state reports a page, even position 0. After that, a
     * page is reported only when it differs from the last one reported.
     */
    private var lastSelected = RecyclerView.NO_POSITION
    /**
     * Gives each side half of itemSpace, so neighbours end up itemSpace apart (20 gives 10 + 10).
     * The orientation used here is the layout manager's, read each time offsets are asked for.
     */
    private val spacing = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (orientation == HORIZONTAL) {
                outRect.set(itemSpace / 2, 0, itemSpace / 2, 0)
            } else {
                outRect.set(0, itemSpace / 2, 0, itemSpace / 2)
            }
        }
    }

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)

        fun onPageScrollStateChanged(state: Int)
    }

    fun setInfinite(infinite: Boolean) {
        this.infinite = infinite
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        onPageChangeListener = listener
    }

    /** The adapter position of the page nearest the centre. */
    val currentPosition: Int
        get() {
            // With no children laid out, 0 is returned rather than NO_POSITION.
            val center = centerChild() ?: return 0
            return getPosition(center)
        }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (itemSpace != 0) {
            view.addItemDecoration(spacing)
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeItemDecoration(spacing)
    }

    /**
     * Covers layouts that happen without scrolling, such as the first pass.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyScale()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The move comes first so that applyScale sees the children at their new places.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        applyScale()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        applyScale()
        return scrolled
    }

    /**
     * Every state change is forwarded, but a page is reported only on idle, so a fling across
     * several pages reports just the page it settles on.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        onPageChangeListener?.onPageScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val position = currentPosition
            if (position != lastSelected) {
                lastSelected = position
                onPageChangeListener?.onPageSelected(position)
            }
        }
    }

    private fun centerOf(child: View): Int =
        if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
        else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2

    /**
     * The centre of the area inside the padding: width 1080 with 40 padding on each side gives (40
     * + 1080 - 40) / 2 = 540.
     */
    private fun parentCenter(): Int =
        if (orientation == HORIZONTAL) (paddingLeft + width - paddingRight) / 2
        else (paddingTop + height - paddingBottom) / 2

    private fun centerChild(): View? {
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs(centerOf(child) - parentCenter())
            if (distance < bestDistance) {
                bestDistance = distance
                best = child
            }
        }
        return best
    }

    private fun applyScale() {
        val center = parentCenter()
        val centerPosition = currentPosition
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (orientation == HORIZONTAL) child.width else child.height
            // Skips unmeasured children, which would make the fraction infinite or undefined.
            if (size == 0) continue
            // Distance is measured in page sizes and capped at 1. With minScale 0.8, a 600 px page
            // that is 300 px off centre gets fraction 0.5 and scale 0.9, and a page 600 px or more
            // away gets 0.8.
            val fraction = min(1f, abs(centerOf(child) - center).toFloat() / size)
            val scale = 1f - (1f - minScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
            // Far pages are hidden but stay laid out. With a maxVisibleItemCount of 3 and the
            // centred page at position 5, positions 2 to 8 show.
            child.visibility =
                if (abs(getPosition(child) - centerPosition) > maxVisibleItemCount) View.INVISIBLE else View.VISIBLE
        }
    }
}
