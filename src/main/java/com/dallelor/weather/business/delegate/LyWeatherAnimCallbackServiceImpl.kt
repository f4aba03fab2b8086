/*
 * Answers a weather-animation module's questions about the host app: whether background animation
 * may run, where its animation file lives, and which skin drawables and text keys fit a
 * sky-condition code. The class keeps no state of its own. Each call reads from shared singletons:
 * the plugin switch, the MMKV setting store, the OSS path provider and SkinManager. Condition
 * codes are folded into fewer lowercase keys, often with a "_day" or "_night" suffix, before
 * SkinManager is asked for a drawable. No call order is needed, because init does nothing and
 * every lookup is done on demand.
 */
package com.dallelor.weather.business.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.weatheranim.service.WeatherAnimCallbackService
import com.dallelor.weather.business.oss.LyOssService
import com.dallelor.weather.plugs.LyMainPlugin
import java.io.File
import java.util.Locale
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.SkinManager

/**
 * 天气背景动画接口回调
 */
@Route(path = "/weatheranimcallback/callback", name = "天气背景动画回调")
class LyWeatherAnimCallbackServiceImpl : WeatherAnimCallbackService {

    /**
     * 是否开启天气背景动画
     */
    override fun isAnimEnabled(): Boolean {
        // Reports only the plugin's own switch. It does not read the user's "setting_switch_anim"
        // preference, which isAnimReady checks.
        return LyMainPlugin.isEnabled()
    }

    /**
     * 动画开关已打开且动画资源文件存在
     */
    override fun isAnimReady(): Boolean {
        // The default of true means a user who never touched the setting counts as having
        // animation switched on.
        val switch_yes: Boolean = MmkvStore.getInstance().getBoolean("setting_switch_anim", true)
        // The path is fetched even when the switch is off, because both values are computed before
        // the AND. A null path makes fileExists return false.
        val exist: Boolean = fileExists(LyOssService.getBackgroundAnimationPath())
        // Both must hold. An enabled switch with no downloaded file, or a file with the switch
        // off, gives false.
        return switch_yes && exist
    }

    /**
     * 默认的lottie动效
     */
    override fun getDefaultSkycon(): String? {
        // This is the same path isAnimReady checks for existence. It is logged before being
        // returned.
        val path: String? = LyOssService.getBackgroundAnimationPath()
        // The log tag and message are fixed text, and the path may be null.
        Logger.log("dkkkkk", "===>> lottiePath = " + path)
        return path
    }

    /**
     * 该天气的状态标题
     */
    override fun getSkyconTitle(skyCode: String): String? {
        // An empty code is returned unchanged, so callers get back "" rather than a mapped key.
        if (TextUtils.isEmpty(skyCode)) {
            return skyCode
        }
        // Matching is case-sensitive, and only upper-case codes are folded. For example,
        // "MODERATE_RAIN" becomes "light_rain". "CLOUDY" or "rain" falls to else and comes back
        // exactly as passed.
        return when (skyCode) {
            "RAIN", "LIGHT_RAIN", "MODERATE_RAIN", "PARTLY_RAIN" -> "LIGHT_RAIN".lowercase(
                Locale.getDefault()
            )

            "STORM_RAIN", "HEAVY_RAIN" -> "HEAVY_RAIN".lowercase(
                Locale.getDefault()
            )

            "SNOW", "STORM_SNOW", "HEAVY_SNOW", "LIGHT_SNOW", "MODERATE_SNOW" -> "LIGHT_SNOW".lowercase(
                Locale.getDefault()
            )

            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> "LIGHT_HAZE".lowercase(
                Locale.getDefault()
            )

            "DUST", "SAND" -> "DUST".lowercase(Locale.getDefault())
            else -> skyCode
        }
    }

    /**
     * 完全的天气状态字符串
     */
    override fun getSkyconText(skyCode: String): String {
        // An empty code is returned as is, the same as in getSkyconTitle.
        if (TextUtils.isEmpty(skyCode)) {
            return skyCode
        }
        // Unlike getSkyconTitle, "STORM_SNOW" and "HEAVY_SNOW" keep a separate "heavy_snow" key.
        // Bare "SNOW" maps to "light_snow", as in the other mappings.
        return when (skyCode) {
            "RAIN", "LIGHT_RAIN", "MODERATE_RAIN", "PARTLY_RAIN" -> "LIGHT_RAIN".lowercase(
                Locale.getDefault()
            )

            "STORM_RAIN", "HEAVY_RAIN" -> "HEAVY_RAIN".lowercase(
                Locale.getDefault()
            )

            "SNOW", "LIGHT_SNOW", "MODERATE_SNOW" -> "LIGHT_SNOW".lowercase(
                Locale.getDefault()
            )

            "STORM_SNOW", "HEAVY_SNOW" -> "HEAVY_SNOW".lowercase(
                Locale.getDefault()
            )

            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> "LIGHT_HAZE".lowercase(
                Locale.getDefault()
            )

            "DUST", "SAND" -> "DUST".lowercase(Locale.getDefault())
            else -> skyCode
        }
    }

    /**
     * 天气背景图
     * @param skycon 天气状态
     * @param isNight 是否是夜晚
     */
    override fun getSkyconBackground(
        context: Context,
        skycon: String,
        isNight: Boolean
    ): Drawable? {
        // The try wraps the whole lookup, so an Error thrown inside SkinManager falls back to the
        // default drawable.
        try {
            // 若皮肤天气资源加载异常，则加载默认背景皮肤
            val defaultDrawable: Drawable? = SkinManager.getInstance().getDefaultDrawable(context)
            // The default is fetched before this check even when a match follows, so SkinManager
            // is hit twice for an empty code's caller path only once.
            if (TextUtils.isEmpty(skycon)) {
                return defaultDrawable
            }
            // Only clear, partly-cloudy and cloudy codes use isNight. For example, "CLOUDY" at
            // night becomes "cloudy_night", while "RAIN" at night still becomes "light_rain_day".
            // Matching is case-sensitive, unlike getSkyconIcon, so "clear_day" goes to the default
            // branch here.
            when (skycon) {
                "CLEAR_DAY", "CLEAR_NIGHT" -> return if (isNight) SkinManager.getInstance()
                    .getBackgroundDrawable(context, "CLEAR_NIGHT".lowercase(Locale.getDefault())) else SkinManager.getInstance()
                    .getBackgroundDrawable(context, "CLEAR_DAY".lowercase(Locale.getDefault()))

                "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> return if (isNight) SkinManager.getInstance()
                    .getBackgroundDrawable(context, "PARTLY_CLOUDY_NIGHT".lowercase(Locale.getDefault())) else SkinManager.getInstance()
                    .getBackgroundDrawable(context, "PARTLY_CLOUDY_DAY".lowercase(Locale.getDefault()))

                "CLOUDY" -> return if (isNight) SkinManager.getInstance()
                    .getBackgroundDrawable(context, "CLOUDY".lowercase(Locale.getDefault()) + "_night") else SkinManager.getInstance()
                    .getBackgroundDrawable(context, "CLOUDY".lowercase(Locale.getDefault()) + "_day")

                "LIGHT_HAZE" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "LIGHT_HAZE".lowercase(Locale.getDefault()) + "_day")

                "MODERATE_HAZE" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "MODERATE_HAZE".lowercase(Locale.getDefault()) + "_day")

                "HEAVY_HAZE" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "HEAVY_HAZE".lowercase(Locale.getDefault()) + "_day")

                "LIGHT_RAIN" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "LIGHT_RAIN".lowercase(Locale.getDefault()) + "_day")

                "RAIN" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "LIGHT_RAIN".lowercase(Locale.getDefault()) + "_day")

                "MODERATE_RAIN" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "MODERATE_RAIN".lowercase(Locale.getDefault()) + "_day")

                "STORM_RAIN" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "STORM_RAIN".lowercase(Locale.getDefault()) + "_day")

                "HEAVY_RAIN" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "HEAVY_RAIN".lowercase(Locale.getDefault()) + "_day")

                "PARTLY_RAIN" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "LIGHT_RAIN".lowercase(Locale.getDefault()) + "_day")

                "SNOW" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "LIGHT_SNOW".lowercase(Locale.getDefault()) + "_day")

                "LIGHT_SNOW" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "LIGHT_SNOW".lowercase(Locale.getDefault()) + "_day")

                "MODERATE_SNOW" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "MODERATE_SNOW".lowercase(Locale.getDefault()) + "_day")

                "STORM_SNOW" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "STORM_SNOW".lowercase(Locale.getDefault()) + "_day")

                "HEAVY_SNOW" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "HEAVY_SNOW".lowercase(Locale.getDefault()) + "_day")

                "THUNDER_SHOWER" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "THUNDER_SHOWER".lowercase(Locale.getDefault()) + "_day")

                "SLEET" -> return SkinManager.getInstance()
                    .getBackgroundDrawable(context, "SLEET".lowercase(Locale.getDefault()) + "_day")

                "HAIL" -> return SkinManager.getInstance().getBackgroundDrawable(context, "HAIL".lowercase(Locale.getDefault()) + "_day")
                "WIND" -> return SkinManager.getInstance().getBackgroundDrawable(context, "WIND".lowercase(Locale.getDefault()) + "_day")
                "DUST" -> return SkinManager.getInstance().getBackgroundDrawable(context, "DUST".lowercase(Locale.getDefault()) + "_day")
                "SAND" -> return SkinManager.getInstance().getBackgroundDrawable(context, "SAND".lowercase(Locale.getDefault()) + "_day")
                "FOG" -> return SkinManager.getInstance().getBackgroundDrawable(context, "FOG".lowercase(Locale.getDefault()) + "_day")
                else -> return SkinManager.getInstance().getDefaultDrawable(context)
            }
        } catch (error: Error) {
            // Only Throwables of type Error, such as OutOfMemoryError, are caught here. Exceptions
            // from SkinManager reach the caller.
            return SkinManager.getInstance().getDefaultDrawable(context)
        }
    }


    /**
     * 天气的背景图标
     */
    override fun getSkyconIcon(context: Context, skycon: String, isNight: Boolean): Drawable? {
        // Assigned exactly once by the when below, so it can be a val.
        val drawable: Drawable?
        when (skycon.uppercase(Locale.getDefault())) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> drawable = if (isNight) SkinManager.getInstance().getIconDrawable(
                context,
                "CLEAR_NIGHT".lowercase(
                    Locale.getDefault()
                ), ""
            ) else SkinManager.getInstance().getIconDrawable(
                context, "CLEAR_DAY".lowercase(
                    Locale.getDefault()
                ), ""
            )

            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> drawable = if (isNight) SkinManager.getInstance().getIconDrawable(
                context,
                "PARTLY_CLOUDY_NIGHT".lowercase(
                    Locale.getDefault()
                ), ""
            ) else SkinManager.getInstance().getIconDrawable(
                context, "PARTLY_CLOUDY_DAY".lowercase(
                    Locale.getDefault()
                ), ""
            )

            "WIND", "FOG", "CLOUDY" -> drawable = SkinManager.getInstance().getIconDrawable(
                context,
                skycon.lowercase(Locale.getDefault()) + "_day", ""
            )

            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> drawable = SkinManager.getInstance().getIconDrawable(
                context,
                "LIGHT_HAZE".lowercase(Locale.getDefault()) + "_day", ""
            )

            "LIGHT_RAIN", "PARTLY_RAIN", "MODERATE_RAIN", "RAIN" -> drawable = SkinManager.getInstance().getIconDrawable(context,
                "LIGHT_RAIN".lowercase(Locale.getDefault()) + "_day",
                "")

            "STORM_RAIN", "HEAVY_RAIN" -> drawable = SkinManager.getInstance().getIconDrawable(context,
                "HEAVY_RAIN".lowercase(Locale.getDefault()) + "_day",
                "")

            "LIGHT_SNOW", "MODERATE_SNOW", "SNOW" -> drawable = SkinManager.getInstance().getIconDrawable(context,
                "LIGHT_SNOW".lowercase(Locale.getDefault()) + "_day",
                "")

            "STORM_SNOW", "HEAVY_SNOW" -> drawable = SkinManager.getInstance().getIconDrawable(context,
                "HEAVY_SNOW".lowercase(Locale.getDefault()) + "_day",
                "")

            "DUST", "SAND" -> drawable = SkinManager.getInstance().getIconDrawable(
                context,
                "DUST".lowercase(Locale.getDefault()) + "_day", ""
            )

            else -> drawable = SkinManager.getInstance().getDefaultDrawable(context)
        }
        // The else branch returns the default drawable, not an icon, so callers get a non-icon
        // drawable for unknown codes.
        return drawable
    }

    /**
     * 该天气的字符状态
     */
    override fun getSkyconName(skycon: String, isNight: Boolean, useSuffix: Boolean): String? {
        // Input is lowercased first, so the contains checks below are case-insensitive with
        // respect to the caller's code.
        var ret: String = skycon.lowercase(Locale.getDefault())
        // Only clear and partly-cloudy codes get a night form. Every other code takes the else
        // branch even when isNight is true.
        if ((ret.contains("partly_cloudy") || ret.contains("clear")) && isNight) {
            // For example, "CLEAR_DAY" at night gives "clear_night".
            if (ret.contains("day")) {
                ret = ret.replace("day", "night")
            } else {
                // A code with neither suffix, such as "CLEAR", gets "_night" added. One already
                // ending in night is kept. useSuffix is not checked on this path.
                if (!ret.contains("night")) {
                    ret += "_night"
                }
            }
        } else {
            // For example, "PARTLY_CLOUDY_NIGHT" by day gives "partly_cloudy_day". A night code
            // passed for a non-clear condition is also turned to day here.
            if (ret.contains("night")) {
                ret = ret.replace("night", "day")
            } else {
                // Unsuffixed codes get "_day" only when useSuffix is set. So "CLOUDY" gives
                // "cloudy_day" with it and "cloudy" without it.
                if (!ret.contains("day") && useSuffix) {
                    ret += "_day"
                }
            }

            // Logged only on the day/other branch, after the suffix is settled.
            Log.w("dkk", "===<<< lowerSkycon = $ret")
        }

        // Never null despite the nullable return type, since it always derives from skycon.
        return ret
    }

    /**
     * Nothing to prepare, because every method reads its singletons when called.
     */
    override fun init(context: Context?) {
    }

    /** The default skin's background (day and night alike). */
    override fun getDefaultBackground(context: Context, isNight: Boolean): Drawable? =
        SkinManager.getInstance().getDefaultDrawable(context)

    /**
     * Used by isAnimReady to check for the downloaded animation file.
     */
    fun fileExists(path: String?): Boolean {
        try {
            // A null path makes the File constructor throw NullPointerException. It is caught
            // below, so the result is false.
            return File(path).exists()
        } catch (e: Exception) {
            // Any exception is printed and swallowed, and the method falls through to false.
            e.printStackTrace()
        }
        // Reached only when creating the File threw, since a successful check returns above.
        return false
    }
}
