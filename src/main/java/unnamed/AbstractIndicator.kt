/*
 * Holds the shared paint and sizing logic for indicators. measure first refreshes maxRadius and
 * minRadius as the larger and smaller of the two slider widths. It then sets one axis to the base
 * size and the other to the total length, choosing which way by orientation. The same MeasuredSize
 * instance is filled and returned on every call, so a value read from it changes on the next
 * measure.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Paint

/**
mindicatorOptions指示器的基础属性
 *
 */
abstract class AbstractIndicator(var mIndicatorOptions: IndicatorOptions): Indicator {
    /**
     * 画笔
     */
    var mPaint = Paint()

    /**
     * 布局的宽高
     */
    private val mMeasuredSize = MeasuredSize()

    /**
     * 从mIndicatorOptions中获取的变量
     */
    var maxRadius:Float = 0f
    var minRadius:Float = 0f


    /**
     * 动画颜色处理
     */
    var mArgbEvaluae: ArgbEvaluator? = null

    /**
     * The evaluator stays null in every other slide mode, so any code using it has to allow for
     * null.
     */
    init {
        mPaint.apply { isAntiAlias = true }

        // 仅在滑动模式4、5下使用颜色插值
        if (mIndicatorOptions.slideMode == 4 ||
            mIndicatorOptions.slideMode == 5) {
            mArgbEvaluae = ArgbEvaluator()
        }

    }

    override fun measure(widthMeasureSpec:Int, heightMeasureSpec:Int): MeasuredSize {
        // getTotalLength reads these two fields, so calling it before measure uses the initial 0f
        // widths.
        maxRadius = mIndicatorOptions.normalSliderWidth.coerceAtLeast(
            mIndicatorOptions.checkedSliderWidth)
        minRadius = mIndicatorOptions.normalSliderWidth.coerceAtMost(
            mIndicatorOptions.checkedSliderWidth)
        // 方向为1时宽为基础尺寸，高为总长度
        if (mIndicatorOptions.orientation == 1) {
            mMeasuredSize.setMeasuredSize(getBaseSize(), getTotalLength())
        } else {
            mMeasuredSize.setMeasuredSize(getTotalLength(), getBaseSize())
        }
        return mMeasuredSize
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    fun isSameRadius():Boolean {
        return mIndicatorOptions.normalSliderWidth == mIndicatorOptions.checkedSliderWidth
    }

    /** 基础宽度 */
    open fun getBaseSize():Int {
        // The height is truncated before adding; for example, a sliderHeight of 8.7 becomes 8,
        // giving 11.
        return DEFAULT_GAP + mIndicatorOptions.sliderHeight.toInt()
    }

    /** 总宽度或者高度 */
    fun getTotalLength():Int {
        // One slot counts at the larger width and the rest at the smaller. For example, 5 pages,
        // gap 10 and widths 8 and 16 give 4*10 + 16 + 4*8 = 88, plus 6 padding = 94.
        var circleSpaceCount = mIndicatorOptions.pageSize - 1
        val l = mIndicatorOptions.sliderGap
        return (l * circleSpaceCount + maxRadius + circleSpaceCount * minRadius).toInt() + DEFAULT_PADDING
    }

    inner class MeasuredSize() {
        var measuredHeight:Int = 0
        var measuredWidth:Int = 0

        public fun setMeasuredSize(width:Int, height:Int) {
            measuredWidth = width
            measuredHeight = height
        }
    }

    companion object {

        /** 基础尺寸上额外预留的间距  */
        const val DEFAULT_GAP = 3
        /** 宽度和高度上下左右预留的间距  */
        const val DEFAULT_PADDING = 6

    }
}
