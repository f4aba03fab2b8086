/*
 * Every entry point here passes the same three arguments through to
 * NewStatusBarUtil.setLightStatusBar, so all six names behave identically.
 */
package unnamed

import android.app.Activity
import com.comm.common_sdk.statusbar.NewStatusBarUtil

/**
 * Status bar icons dark (light = true) or light, with the content drawn under the status bar in
 * full-screen mode.
 */
object ImmersiveUtils {
    /**
     * light and fullScreen go through unchanged; what each flag does is decided inside
     * NewStatusBarUtil.
     */
    @JvmStatic
    fun setImmersive(activity: Activity, light: Boolean, fullScreen: Boolean) =
        NewStatusBarUtil.setLightStatusBar(activity, light, fullScreen)

    @JvmStatic
    fun applyImmersive(activity: Activity, light: Boolean, fullScreen: Boolean) = setImmersive(activity, light, fullScreen)

    @JvmStatic
    fun setImmersiveMode(activity: Activity, light: Boolean, fullScreen: Boolean) = setImmersive(activity, light, fullScreen)

    /**
     * Despite the name, light is not inverted: true takes the same path as setImmersive(activity,
     * true, ...).
     */
    @JvmStatic
    fun setStatusBarDark(activity: Activity, light: Boolean, fullScreen: Boolean) = setImmersive(activity, light, fullScreen)

    @JvmStatic
    fun setStatusBarDarkFont(activity: Activity, light: Boolean, fullScreen: Boolean) = setImmersive(activity, light, fullScreen)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, light: Boolean, fullScreen: Boolean) = setImmersive(activity, light, fullScreen)
}
