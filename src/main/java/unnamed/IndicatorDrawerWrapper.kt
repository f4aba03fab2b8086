/*
 * Forwards drawing and measuring to an Indicator built by IndicatorFactory from the given options.
 * onLayout does nothing.
 */
package unnamed

import android.graphics.Canvas

class IndicatorDrawerWrapper(indicatorOptions: IndicatorOptions) : Indicator {
    private lateinit var mIDrawer: Indicator//光标绘制器
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }


    /**
     * The drawer must exist before draw or onMeasure is called, or the lateinit field throws.
     */
    init {
        createDrawer(indicatorOptions)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): AbstractIndicator.MeasuredSize {
        return mIDrawer.onMeasure(widthMeasureSpec,heightMeasureSpec)
    }

    private fun createDrawer(indicatorOptions: IndicatorOptions) {
        mIDrawer = IndicatorFactory.createIndicator(indicatorOptions)
    }

    /**
     * Replaces the drawer outright instead of changing the current one.
     */
    fun updateOptions(indicatorOptions: IndicatorOptions) {
        createDrawer(indicatorOptions)
    }

}
