package unnamed

import android.content.Context

/**
 * dp to pixel conversion (rounded), under the two names its callers use.
 */
object DimenUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = DensityUtils.dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = DensityUtils.dpToPx(context, dp)
}
