/*
 * Screen width in pixels, or 0 when no context is given.
 */
package unnamed

import android.content.Context

object DeviceScreen {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
