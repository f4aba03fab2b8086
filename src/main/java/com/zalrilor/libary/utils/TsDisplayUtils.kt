package com.zalrilor.libary.utils

import android.content.Context

/**
 * dp, sp and pixel conversions by the display metrics of the given context.
 */
object TsDisplayUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dip2px(context, dp)

    /**
     * The sp value that shows as large as dp (for setTextSize, which takes sp).
     */
    @JvmStatic
    fun dpToSp(context: Context, dp: Float): Float {
        val metrics = context.resources.displayMetrics
        return dp * metrics.density / metrics.scaledDensity
    }

    @JvmStatic
    fun getWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels
}
