/*
 * Converts dp to whole pixels, rounded: 10dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package unnamed

import android.content.Context

/**
 * dp to whole px.
 */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun toPx(context: Context, dp: Float): Int = dp2px(context, dp)
}
