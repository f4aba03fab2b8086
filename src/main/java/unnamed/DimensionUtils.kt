/*
 * Converts between px, dp and sp using the context's display density, and reads screen,
 * navigation-bar and view sizes. All members are static helpers on the companion and share no
 * state. The navigation-bar height feeds the nav-inclusive height and width getters. It depends on
 * hasNavigationBar, which combines a framework boolean resource with a system property read by
 * reflection. Several getters that take a nullable context return -1 without one, and
 * getRealScreenHeight returns 1920 instead.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager

/**
 * 尺寸转换
 *
 */
class DimensionUtils {

    companion object {
        /**
         * 将px值转换为dp值
         *
         * @param pxValue
         */
        @JvmStatic
        fun pxToDp(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest integer: 31px at
            // density 2.0 gives 15.5 + 0.5 = 16, while 30px gives 15.5, which truncates to 15.
            return (pxValue / scale + 0.5f).toInt()
        }

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px
         */
        @JvmStatic
        fun dipToPx(context: Context, dipValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Rounds half up for positive values: 10dp at density 2.75 is 27.5 + 0.5 = 28.0,
            // giving 28px. A negative input truncates toward zero instead, so -10dp gives -27.
            return (dipValue * scale + 0.5f).toInt()
        }

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px
         */
        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Uses the same formula as dipToPx, so both return identical results for the same
            // input.
            return (dpValue * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun getDensityDpi(context: Context?): Int {
            // A null context, or any null link in the chain, yields -1 rather than throwing.
            return context?.resources?.displayMetrics?.densityDpi ?: -1
        }

        @JvmStatic
        fun getDensity(context: Context): Float {
            return context.resources.displayMetrics.density
        }

        @JvmStatic
        fun getDisplayMetrics(context: Context): DisplayMetrics {
            // Takes the metrics from the WindowManager's default display rather than from the
            // context's resources. The cast throws if the service is not a WindowManager.
            return context.getSystemService(Context.WINDOW_SERVICE).run {
                (this as WindowManager).let {
                    DisplayMetrics().apply {
                        it.defaultDisplay.getMetrics(this)
                    }
                }
            }
        }

        @JvmStatic
        fun getViewMeasuredHeight(view: View): Int {
            // Both specs are UNSPECIFIED with size 0, so the view reports the height it wants with
            // no width limit. The call also replaces the view's measured size until its next
            // layout pass.
            val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val expandSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            view.measure(width, expandSpec)
            return view.measuredHeight
        }

        @JvmStatic
        fun getDisplayHeight(context: Context?): Int {
            return context?.resources?.displayMetrics?.heightPixels ?: -1
        }

        /**
         * Reads qemu.hw.mainkeys through reflection on the hidden SystemProperties class. Below
         * KITKAT, or on any throwable (including a null result failing the String cast), it
         * returns null.
         */
        fun getMainKeysProperty(): String? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    val clazz = Class.forName("android.os.SystemProperties")
                    val method = clazz.getDeclaredMethod("get", String::class.java)
                    method.isAccessible = true
                    return method.invoke(null, "qemu.hw.mainkeys") as String
                } catch (ignored: Throwable) {
                }
            }
            return null
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            // Returns 0 when no navigation bar is detected or when the framework dimension id
            // cannot be resolved.
            if (hasNavigationBar(context)) {
                context.resources.let {
                    val resourceId =
                        it.getIdentifier("navigation_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        return it.getDimensionPixelSize(resourceId)
                    }
                }
            }
            return 0
        }

        @JvmStatic
        fun getRealScreenHeight(context: Context?): Int {
            if (context == null) {
                // Without a context, 1920 is the fallback height.
                return 1920
            }
            return Point().run {
                context.getSystemService(Context.WINDOW_SERVICE).let {
                    (it as WindowManager)?.let { mgr ->
                        mgr.defaultDisplay?.let { display ->
                            display.getRealSize(this)
                            this.y
                        }
                    } ?: 1920
                }
            }
        }

        @JvmStatic
        fun getHeightPixels(context: Context, isIncludeNav: Boolean): Int {
            // With isIncludeNav the navigation bar height is added, for example 2340 + 126 = 2466.
            // The added amount is 0 when no bar is detected.
            return if (isIncludeNav) (context.resources.displayMetrics.heightPixels + getNavigationBarHeight(
                context
            ))
            else context.resources.displayMetrics.heightPixels
        }

        @JvmStatic
        fun getDisplayWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun getWidthPixels(context: Context, isIncludeNav: Boolean): Int {
            // The navigation bar height is added to the width only in landscape; in portrait,
            // isIncludeNav has no effect.
            return if (isIncludeNav && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) (context.resources.displayMetrics.widthPixels + getNavigationBarHeight(
                context
            ))
            else context.resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun getTitleBarHeight(context: Activity): Int {
            // The !! throws if the window has no content view.
            val view = context.window.findViewById<View>(Window.ID_ANDROID_CONTENT)
            // view.top is 0 until the content view has been laid out.
            return view!!.top
        }

        @JvmStatic
        fun getScreenWidth(context: Context?): Int {
            return context?.resources?.displayMetrics?.widthPixels ?: -1
        }

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        fun hasNavigationBar(context: Context): Boolean {
            val resources = context.resources
            // When the framework exposes config_showNavigationBar, its value decides. The mainkeys
            // property can override it: "1" forces false and "0" forces true, while any other
            // value, including null, keeps the resource value.
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            if (id != 0) {
                var hasNav = resources.getBoolean(id)
                val sNavBarOverride = getMainKeysProperty()
                // 判断方法1
                if ("1" == sNavBarOverride) {
                    hasNav = false
                } else if ("0" == sNavBarOverride) {
                    hasNav = true
                }
                return hasNav
            } else {
                // 判断方法2
                val hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey()
                return !hasMenu
            }
        }

        /**
         * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
         */
        @JvmStatic
        fun spToPx(context: Context, spValue: Float): Int {
            // scaledDensity includes the user's font scale, so the same sp value can map to
            // different px on the same device.
            val scale = context.resources.displayMetrics.scaledDensity
            return (spValue * scale + 0.5f).toInt()
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
         */
        @JvmStatic
        fun pxToSp(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.scaledDensity
            return (pxValue / scale + 0.5f).toInt()
        }

        @JvmStatic
        fun dpToSp(context: Context, dp: Float): Float {
            try {
                val density = context.resources.displayMetrics.scaledDensity
                // Converts dp to px through densityDpi / 160, then divides by scaledDensity. At
                // 440 dpi and a scaledDensity of 2.75, 10dp gives 10 × 2.75 / 2.75 + 0.5 = 10.5.
                // The result stays a Float, so the added 0.5 is never truncated away.
                return dp * (getDisplayMetrics(context).densityDpi / 160f) / density + 0.5f
            } catch (e: Exception) {
            }
            // Any exception during the lookup yields 0.
            return 0F
        }
    }
}
