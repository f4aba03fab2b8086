/*
 * Converts between dp, sp and pixels using the context's display density, and reports screen sizes
 * and the navigation bar's presence and height. Bar detection reads the system
 * config_showNavigationBar flag, lets the qemu.hw.mainkeys property (read by reflection) override
 * it, and falls back to whether there is a permanent menu key. getNavigationBarHeight relies on
 * that check, and the width and height helpers add its result when asked. The Safe and density
 * variants return -1 for a null context instead of throwing.
 */
package unnamed

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager

class ScreenUtils {
    companion object {
        @JvmStatic
        fun dipToPx(context: Context, dipValue: Float): Int {
            val scale: Float = context.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Int {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            return (dpValue * displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun getDensityDpi(context: Context?): Int {
            return context?.resources?.displayMetrics?.densityDpi ?: -1
        }

        @JvmStatic
        fun getDisplayMetrics(context: Context): DisplayMetrics {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics
        }

        @SuppressLint("WrongConstant")
        @JvmStatic
        fun getMeasuredHeight(view: View): Int {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0)
            )
            return view.measuredHeight
        }

        @JvmStatic
        fun getScreenHeightSafe(context: Context?): Int {
            return context?.run {
                resources.displayMetrics.heightPixels
            } ?: -1
        }

        /**
         * Returns null below KitKat and on any reflection failure, which hasNavigationBar treats
         * as no override.
         */
        fun getQemuMainKeysProp(): String? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return null
            return try {
                val cls = Class.forName("android.os.SystemProperties")
                val getMethod = cls.getDeclaredMethod("get", String::class.java)
                getMethod.isAccessible = true
                getMethod.invoke(null, "qemu.hw.mainkeys") as String
            } catch (_: Throwable) {
                null
            }
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            var result = 0
            if (hasNavigationBar(context)) {
                val resources = context.resources
                val resourceId =
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
            }
            return result
        }

        @JvmStatic
        fun getScreenHeightF(context: Context): Float {
            val displayMetrics = getDisplayMetrics(context)
            return displayMetrics.heightPixels.toFloat()
        }

        @JvmStatic
        fun getScreenHeightWithNav(context: Context, isIncludeNav: Boolean): Int {
            var result = context.resources.displayMetrics.heightPixels
            if (isIncludeNav) {
                result += getNavigationBarHeight(context)
            }
            return result
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun getScreenWidthWithNav(context: Context, isIncludeNav: Boolean): Int {
            var result = context.resources.displayMetrics.widthPixels
            if (isIncludeNav &&
                context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                result += getNavigationBarHeight(context)
            }
            return result
        }

        @JvmStatic
        fun getScreenWidthSafe(context: Context?): Int {
            return context?.run {
                resources.displayMetrics.widthPixels
            } ?: -1
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        fun hasNavigationBar(context: Context): Boolean {
            val resources = context.resources
            val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            var hasNav: Boolean
            if (resourceId != 0) {
                hasNav = resources.getBoolean(resourceId)
                val sNavBarOverride = getQemuMainKeysProp()
                if ("1" == sNavBarOverride) {
                    hasNav = false
                } else if ("0" == sNavBarOverride) {
                    hasNav = true
                }
            } else {
                val viewConfiguration = ViewConfiguration.get(context)
                hasNav = !viewConfiguration.hasPermanentMenuKey()
            }
            return hasNav
        }

        @JvmStatic
        fun pxToDip(context: Context, pxValue: Float): Int {
            val scale: Float = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }

        @JvmStatic
        fun pxToSp(context: Context, pxValue: Float): Int {
            val scaledDensity: Float = context.resources.displayMetrics.scaledDensity
            return (pxValue / scaledDensity + 0.5f).toInt()
        }

        @JvmStatic
        fun spToPx(context: Context, spValue: Float): Int {
            val scaledDensity: Float = context.resources.displayMetrics.scaledDensity
            return (spValue * scaledDensity + 0.5f).toInt()
        }
    }
}
