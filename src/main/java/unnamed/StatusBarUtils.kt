package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.comm.common_sdk.statusbar.NewStatusBarUtil
import com.comm.common_sdk.statusbar.StatusBarUtil

/**
 * Status bar colour, icon mode and transparency of an activity, and the bar's height.
 */
object StatusBarUtils {
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) = StatusBarUtil.setColor(activity, color, alpha)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) = setColor(activity, color, alpha)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = if (context == null) 0 else StatusBarUtil3.getStatusBarHeight(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Float = context.resources.displayMetrics.heightPixels.toFloat()

    /**
     * Dark icons on a light status bar.
     */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setLightMode(activity)

    /**
     * Light icons on a dark status bar.
     */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * A transparent status bar with the content drawn under it.
     */
    @JvmStatic
    fun setTransparent(activity: Activity) = StatusBarUtil3.setTransparentStatusBar(activity)

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun transparentStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setTranslucent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setImmersive(activity: Activity) = setTransparent(activity)

    /**
     * Transparent status bar with dark icons.
     */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity) {
        setTransparent(activity)
        setLightMode(activity)
    }

    @JvmStatic
    fun setTransparentForView(activity: Activity, color: Int, needOffsetView: View?) =
        StatusBarUtil3.setTranslucentForView(activity, color, needOffsetView)

    /**
     * Moves the page content below the status bar.
     */
    @JvmStatic
    fun setStatusBarPadding(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        content.setPadding(content.paddingLeft, getStatusBarHeight(activity), content.paddingRight, content.paddingBottom)
    }
}
