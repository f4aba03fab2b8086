/*
 * Static helpers that pass weather animation flags, skycon names and drawables to one
 * WeatherAnimCallbackService found through ServiceLocator. Each method hands its arguments
 * straight to a service method and returns that method's result.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.zalrilor.weatheranim.service.WeatherAnimCallbackService

class WeatherAnimHelper {
    companion object {
        private var service: WeatherAnimCallbackService? = null

        /**
         * Runs once, when the companion is first used, so all helpers share this service; the cast
         * requires navigation to return a WeatherAnimCallbackService.
         */
        init {
            service =
                ServiceLocator.getInstance().navigation(WeatherAnimCallbackService::class.java) as WeatherAnimCallbackService
        }

        /**
         * The day and night versions call different lookups: getSkyconText here, getSkyconTitle
         * for night.
         */
        @JvmStatic
        fun getSkyAnimDay(skyCode: String): String? {
            return service?.getSkyconText(skyCode)
        }

        @JvmStatic
        fun getSkyAnimNight(skyCode: String): String? {
            return service?.getSkyconTitle(skyCode)
        }

        /**
         * Reports the service's isAnimReady; the service's own isAnimEnabled is reported by
         * isAnimAvailable instead.
         */
        @JvmStatic
        fun isAnimEnabled(): Boolean {
            return service?.isAnimReady()!!
        }

        @JvmStatic
        fun getSkyDrawable(context: Context, skycon: String, isNight: Boolean): Drawable? {
            return service?.getSkyconIcon(context, skycon, isNight)
        }

        @JvmStatic
        fun getSkyName(): String? {
            return service?.getDefaultSkycon()
        }

        /**
         * Falls back to the skycon background rather than the icon that getSkyDrawable returns.
         */
        @JvmStatic
        fun getSkyDrawableFallback(context: Context, skycon: String, isNight: Boolean): Drawable? {
            return service?.getSkyconBackground(context, skycon, isNight)
        }

        /**
         * 获取天气对应的文案
         */
        @JvmStatic
        fun getSkyconName(skycon: String, isNight: Boolean): String? {
            // Always asks for the name with the suffix, since useSuffix is fixed to true.
            return getSkyconNameWithSuffix(skycon, isNight, true)
        }

        /**
         * 天气对应的文案（是否需要日照、月照）
         *
         * @param useSuffix 用于区分UI显示差异
         */
        @JvmStatic
        fun getSkyconNameWithSuffix(
            skycon: String,
            isNight: Boolean,
            useSuffix: Boolean
        ): String? {
            return service?.getSkyconName(skycon, isNight, useSuffix)
        }

        /**
         * Picks a default background by day or night only, without a skycon.
         */
        @JvmStatic
        fun getSkyDrawableForTime(context: Context, isNight: Boolean): Drawable? {
            return service?.getDefaultBackground(context, isNight)
        }

        /**
         * 动态天气功能是否有效
         */
        @JvmStatic
        fun isAnimAvailable(): Boolean {
            return service?.isAnimEnabled()!!
        }
    }
}
