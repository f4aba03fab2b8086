/*
 * Sets the app-wide day/night mode and reads single theme attributes. init times installCallbacks,
 * which registers lifecycle callbacks for the ContextAware set and attaches contexts to each
 * member, then calls applyNightMode. applyNightMode writes the night bits of the app context's
 * resource configuration and sets AppCompat's default night mode. With isAutoDarkModeEnabled
 * returning false and isDarkModeEnabled returning true, the result is night mode. The theme
 * getters resolve one attribute from a context's theme and fall back to a default or null when
 * resolution throws.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.TsWeatherAppCompatDelegate

internal object AppThemeManager {

    /**
     * 判断 Activity 的本地夜间模式是否为 [AppCompatDelegate.MODE_NIGHT_YES]，仅对 [AppCompatActivity] 生效。
     */
    @JvmStatic
    fun isNightMode(activity: Activity): Boolean {
        (activity as? AppCompatActivity)?.also {
            // Only a local mode set on this activity's delegate counts, and any activity that is
            // not an AppCompatActivity gives false.
            return it.delegate.localNightMode == AppCompatDelegate.MODE_NIGHT_YES
        }
        return false
    }

    @JvmStatic
    fun isEnabledOrDefault(isFollow: Boolean? = true): Boolean {
        // null is treated as true, so only an explicit false turns following off.
        return isFollow ?: true
    }

    /**
     * 根据配置应用日间或夜间模式
     */
    @JvmStatic
    internal fun applyNightMode() {
        val context = AppContextHolder3.getContext()
        val res = context.resources
        val conf = res.configuration
        if (isAutoDarkModeEnabled() && isEnabledOrDefault()) {
            // 跟随系统配色变化
            conf.uiMode = Resources.getSystem().configuration.uiMode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            val mode = when {
                // Clearing with NIGHT_MASK and then OR-ing keeps the other uiMode bits. For
                // example, 0x11 (normal type, night no) becomes 0x21 (normal type, night yes).
                isDarkModeEnabled() -> {
                    // 使用夜间模式配色
                    conf.uiMode =
                        conf.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_YES
                    AppCompatDelegate.MODE_NIGHT_YES
                }

                else -> {
                    // 使用白天模式配色
                    conf.uiMode =
                        conf.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_NO
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    fun isAutoDarkModeEnabled(): Boolean {
        return false
    }

    /**
     * 是否启用了暗黑模式
     */
    fun isDarkModeEnabled(): Boolean {

        return true
    }

    @JvmStatic
    fun applyStyleable(context: Context, styleable: ThemeStyleable) {
        (context as? AppCompatActivity)?.also { activity ->
            val delegate = activity.delegate
            // Only this delegate type collects styleables, so other delegates and non-AppCompat
            // contexts are ignored.
            if (delegate is TsWeatherAppCompatDelegate) {
                delegate.addStyleable(styleable)
            }
        }
    }

    @JvmStatic
    fun installCallbacks(application: Application, set: Set<ContextAware>) {
        application.registerActivityLifecycleCallbacks(ThemeActivityCallbacks(set))
        val context = AppContextHolder3.getContext()
        set.forEach {
            // Each member is attached twice, first to AppContextHolder3's context and then to the
            // Application. applyNightMode runs only after registration and attachment.
            it.attachContext(context)
            it.attachContext(application)
        }
        applyNightMode()
    }

    @JvmStatic
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        // Falls back to 0, which is a fully transparent color.
        return getThemeColorOrDefault(context, attr, 0)
    }

    @JvmStatic
    fun getThemeColorOrDefault(context: Context, @AttrRes attr: Int, defaultColor: Int): Int {
        // If the attribute is not set or is not a color, getColor returns defaultColor. Any
        // exception from the theme lookup also yields defaultColor.
        return kotlin.runCatching {
            val tta: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
            val color = tta.getColor(0, defaultColor)
            tta.recycle()
            color
        }.getOrDefault(defaultColor)
    }

    @JvmStatic
    fun getThemeColorStateList(context: Context, @AttrRes attr: Int): ColorStateList? {
        // Returns null when the attribute is missing or when the lookup throws.
        return kotlin.runCatching {
            val tta: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
            val color = tta.getColorStateList(0)
            tta.recycle()
            color
        }.getOrNull()
    }

    @JvmStatic
    fun getThemeDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        return kotlin.runCatching {
            val tta: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
            val drawable = tta.getDrawable(0)
            tta.recycle()
            drawable
        }.getOrNull()
    }

    @JvmStatic
    fun init(application: Application, set: Set<ContextAware>) {
        val nanoTime = System.nanoTime()
        installCallbacks(application, set)
        // Converts nanoseconds to whole microseconds, so 2,500,000 ns is logged as 2500.
        val duration = (System.nanoTime() - nanoTime) / 1_000
        Logger.log("AppThemeManager", "init duration(μs):$duration")
    }


}
