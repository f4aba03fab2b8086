/*
 * Page transform for FxCustomerViewPager2 that leaves pages left of centre untouched at full size,
 * while the incoming right page fades and shrinks in place over the current one; pages beyond one
 * position are hidden.
 */
package unnamed

import android.view.View

import com.module.weathernews.widget.viewpager2.FxCustomerViewPager2

class ZoomOutPageTransformer : FxCustomerViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pagerWidth = view.width.toFloat()
        // The outer branches change only alpha, so translation and scale keep their last values.
        if (position < -1.0f) { // [-Infinity,-1)
            // 页面在屏幕左侧完全不可见了
            view.alpha = 0f
        } else if (position <= 0f) { // [-1,0]
            // 页面正在从中间向左移动，逐渐消失在屏幕左侧
            view.alpha = 1f
            view.translationX = 0f
            view.scaleX = 1f
            view.scaleY = 1f
        } else if (position <= 1f) { // (0,1]
            // 页面正在从右侧向中间移动
            view.alpha = 1 - position
            // Translating by -position widths cancels the pager's own offset, so the page stays in
            // place. Example: at position 0.5, alpha is 0.5, translation is minus half the width
            // and scale is 0.75 + 0.5 × 0.25 = 0.875.
            view.translationX = pagerWidth * -position
            val scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else { // (1,+Infinity)
            // 页面在屏幕右侧完全不可见了
            view.alpha = 0f
        }
    }
}
