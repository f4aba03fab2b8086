/*
 * Every size comes from the context's display metrics or system resources, in pixels; the Float
 * forms stay unrounded while the Int dp form rounds to nearest.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Screen sizes and dp conversions in px.
 */
object DisplayUtils {
    fun interface NavigationBarListener {
        fun onNavigationBarChanged(isNavigationBar: Boolean)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    @JvmStatic
    fun getScreenHeight(context: Context): Float = context.resources.displayMetrics.heightPixels.toFloat()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)

    /**
     * For 3dp at density 1.5: 4.5 + 0.5 = 5.0, so 5 px, where the Float overload gives 4.5.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dpToPx(context, dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // An id of 0 means the platform dimension was not found, so 0 is returned rather than
        // reading a missing resource.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Tells the listener whether the navigation bar shows, each time the window insets change.
     */
    @JvmStatic
    fun registerNavigationBarListener(activity: Activity, listener: NavigationBarListener) {
        // This replaces any insets listener already set on the decor view; only a bar taking space
        // at the bottom counts, so a side bar reports false.
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { view, insets ->
            listener.onNavigationBarChanged(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0)
            // Passing the insets on keeps the view's default inset handling, which the listener
            // would otherwise replace.
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
