/*
 * Extension functions that each build a layout manager, attach it to the receiving RecyclerView
 * and return it. The grid, staggered and over-flying setups pass the fixed-size, nested-scrolling
 * and animator settings to configureRecyclerView. The linear and preload setups set these inline,
 * leaving either a plain DefaultItemAnimator or none. The horizontal and vertical helpers only fix
 * the orientation for setupLinearLayoutManager.
 */
package com.comm.common_sdk.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.comm.common_sdk.banner.layoutmanager.TsCenterScrollListener
import com.comm.common_sdk.banner.layoutmanager.TsOverFlyingLayoutManager

/**
 * 配置GridLayoutManager
 */
fun RecyclerView.setupGridLayoutManager(
    spanCount: Int,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = GridLayoutManager(context, spanCount).apply {
    this.orientation = orientation
    // Inside apply the receiver is the layout manager, so this assignment resolves to the
    // RecyclerView's layoutManager property and attaches the new manager.
    layoutManager = this
    // The arguments are reordered to match configureRecyclerView, which takes hasFixedSize, then
    // nested scrolling, then change support.
    configureRecyclerView(hasFixedSize, isNestedScrollingEnabled, isSupportChange)
}

/**
 * 配置LinearLayoutManager（Horizontal）
 */
fun RecyclerView.setupHorizontalLinearLayoutManager(
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = setupLinearLayoutManager(
    RecyclerView.HORIZONTAL,
    isSupportChange,
    hasFixedSize,
    isNestedScrollingEnabled
)

/**
 * 配置LinearLayoutManager
 */
fun RecyclerView.setupLinearLayoutManager(
    @RecyclerView.Orientation orientation: Int,
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = LinearLayoutManager(context).apply {
    this.orientation = orientation
    layoutManager = this
    setHasFixedSize(hasFixedSize)
    // The label makes it explicit that the flag is set on the RecyclerView receiver.
    this@setupLinearLayoutManager.isNestedScrollingEnabled = isNestedScrollingEnabled
    // Unlike configureRecyclerView, false here removes the animator entirely, and true keeps the
    // default durations with change animations enabled.
    if (isSupportChange) {
        itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = true
        }
    } else {
        itemAnimator = null
    }
}

/**
 * 配置轮播layoutManager
 */
fun RecyclerView.setupOverFlyingLayoutManager(
    minScale: Float = 0.75f,
    itemSpace: Int = 0,
    infinite: Boolean = false,
    maxVisibleItemCount: Int = 3,
    isCenterScroll: Boolean = true,
    @RecyclerView.Orientation orientation: Int = RecyclerView.HORIZONTAL,
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = TsOverFlyingLayoutManager(minScale, itemSpace, orientation).apply {
    setInfinite(infinite)
    this.maxVisibleItemCount = maxVisibleItemCount
    // A TsCenterScrollListener is attached only when isCenterScroll is true.
    if (isCenterScroll) {
        addOnScrollListener(TsCenterScrollListener())
    }
    layoutManager = this
    configureRecyclerView(hasFixedSize, isNestedScrollingEnabled, isSupportChange)
}

/**
 * 配置预加载LinearLayoutManager
 */
fun RecyclerView.setupPreloadLinearLayoutManager(
    preloadSize: Int,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = object : LinearLayoutManager(context) {
    // The returned value is extra layout space in pixels, so the manager lays out items beyond the
    // visible area ahead of time; for example, 500 binds about 500 px of off-screen items early.
    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return preloadSize
    }
}.apply {
    this.orientation = orientation
    layoutManager = this
    setHasFixedSize(hasFixedSize)
    this@setupPreloadLinearLayoutManager.isNestedScrollingEnabled = isNestedScrollingEnabled
    // Same animator rule as setupLinearLayoutManager: null when change animations are off.
    if (isSupportChange) {
        itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = true
        }
    } else {
        itemAnimator = null
    }
}

/**
 * 配置RecyclerView通用属性及条目动画，不支持变化动画时关闭所有动画时长
 */
fun RecyclerView.configureRecyclerView(
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = false,
    isSupportChange: Boolean = false
) {
    // An animator is always installed here. When isSupportChange is false, all four durations are
    // set to 0, so adds, moves, removes and changes apply instantly instead of animating.
    this.setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    val itemAnimator = DefaultItemAnimator()
    if (isSupportChange) {
        // Inside this branch isSupportChange is true, so change animations are enabled and the
        // default durations stay in place.
        itemAnimator.supportsChangeAnimations = isSupportChange
    } else {
        itemAnimator.addDuration = 0L
        itemAnimator.changeDuration = 0L
        itemAnimator.moveDuration = 0L
        itemAnimator.removeDuration = 0L
        itemAnimator.supportsChangeAnimations = false
    }
    this.itemAnimator = itemAnimator
}

/**
 * The orientation is passed to the StaggeredGridLayoutManager constructor rather than assigned
 * afterwards; the other settings follow the configureRecyclerView rules.
 */
fun RecyclerView.setupStaggeredGridLayoutManager(
    spanCount: Int,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = StaggeredGridLayoutManager(spanCount, orientation).apply {
    layoutManager = this
    configureRecyclerView(hasFixedSize, isNestedScrollingEnabled, isSupportChange)
}

/**
 * Vertical counterpart of setupHorizontalLinearLayoutManager; as there, isSupportChange false
 * leaves the RecyclerView with no item animator.
 */
fun RecyclerView.setupVerticalLinearLayoutManager(
    isSupportChange: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
) = setupLinearLayoutManager(RecyclerView.VERTICAL, isSupportChange, hasFixedSize, isNestedScrollingEnabled)
