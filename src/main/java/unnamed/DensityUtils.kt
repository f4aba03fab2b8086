/*
 * Converts whole dp to pixels, rounded to nearest; with no context it assumes density 1.
 */
package unnamed

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }
}
