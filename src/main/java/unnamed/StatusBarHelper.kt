package unnamed

import android.app.Activity
import android.graphics.Color
import com.comm.common_sdk.statusbar.StatusBarUtil

/**
 * Status bar colour and style of a page.
 */
object StatusBarHelper {
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) = StatusBarUtil.setColor(activity, color, alpha)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity, light: Boolean, fullScreen: Boolean) =
        ImmersiveUtils.setImmersive(activity, light, fullScreen)

    /**
     * The home page: a transparent status bar over the content, with dark icons.
     */
    @JvmStatic
    fun applyHomeStyle(activity: Activity) {
        setColor(activity, Color.TRANSPARENT, 0)
        setStatusBarStyle(activity, true, true)
    }
}
