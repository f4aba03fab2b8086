/*
 * Fades and shrinks pages as the pager scrolls. Pages from -1 to 0 are reset to full opacity, no
 * offset and full scale. Pages from 0 to 1 fade out, shift left and shrink, and pages farther out
 * become transparent.
 */
package unnamed

import android.view.View
import com.dallelor.weather.widget.viewpager2.LyCustomerViewPager2
import kotlin.math.abs

// 淡入淡出动画效果
class FadePageTransformer : LyCustomerViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        if (position < -1) { // |[-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0.0f
        } else if (position <= 0) { // |[-1,0]
            view.alpha = 1.0f
            view.translationX = 0.0f
            view.scaleX = 1.0f
            view.scaleY = 1.0f
        } else if (position <= 1) { // |(0,1]
            val alphaFactor = 1 - position
            view.alpha = alphaFactor
            view.translationX = pageWidth * -position
            // Scale falls linearly from 1 at position 0 to 0.75 at position 1; for example,
            // position 0.5 gives 0.5 × 0.25 + 0.75 = 0.875.
            val scaleFactor = (1 - abs(position)) * (1 - 0.75f) + 0.75f
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0.0f
        }
    }
}
