/*
 * Resolves weather-condition strings to Drawables, preferring .webp files under the root from
 * WeatherAnimHelper.getSkyName() and otherwise using app resources or bundled assets. Each file
 * lookup first asks ImageFileUtils.fileExists, then calls ImageFileUtils.loadDrawable with a
 * second drawable argument, and on a miss goes to mipmap or drawable resources found by name.
 * resolveWeatherDrawable maps a code either to a fixed mipmap key or to a lowercase key handed to
 * getStaticSkyconDrawable. No state is kept: all members live in the companion object, most
 * exposed as Java statics.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import java.io.InputStream

class WeatherDrawables {
    companion object {

        @JvmStatic
        fun getWeatherDrawable(context: Context?, weather: String?, isNight: Boolean): Drawable? {
            return WeatherDrawables.resolveWeatherDrawable(context, weather, isNight)
        }

        @JvmStatic
        fun isUnknownWeather(weather: String?): Boolean {
            return WeatherDrawables.isUnknownWeatherType(weather)
        }

        @JvmStatic
        fun getEmptyDrawable(context: Context?): Drawable? {
            // Always returns null, so getCardBackground passes null as the second argument to
            // loadDrawable.
            return null
        }

        @JvmStatic
        fun getCardBackground(context: Context?, weather: String?): Drawable? {
            // For weather "RAIN" the checked path is skyName + "card_background/card_RAIN.webp";
            // the weather keeps its given case, and a null weather yields "card_null".
            val key = "card_$weather"
            val exists = ImageFileUtils.fileExists(WeatherAnimHelper.getSkyName() + "card_background/" + key + ".webp")
            Log.w(
                "donghua",
                "===>> 天气卡片背景图片是否存在 " + (if (exists) "存在" else "不存在")
            )
            // With no downloaded card there is no further lookup, so the caller gets null.
            return if (exists) {
                val filePath = WeatherAnimHelper.getSkyName() + "card_background/" + key + ".webp"
                ImageFileUtils.loadDrawable(
                    filePath,
                    WeatherDrawables.getEmptyDrawable(context)
                )
            } else {
                null
            }
        }

        @JvmStatic
        fun getBackgroundDrawable(
            context: Context?,
            weather: String?,
            key: String?
        ): Drawable? {
            // The path is skyName + weather + "/bg" + key + ".webp", so weather "rain" and key "1"
            // give skyName + "rain/bg1.webp"; null parts are appended as the text null.
            val sb = StringBuilder()
            sb.append(WeatherAnimHelper.getSkyName())
            sb.append(weather)
            sb.append("/bg")
            sb.append(key)
            sb.append(".webp")
            val path = sb.toString()
            val exists = ImageFileUtils.fileExists(path)
            Log.w(
                "donghua",
                "===>> 背景图片路径 $path "
            )
            Log.w(
                "donghua",
                "===>> 背景图片是否存在 " + (if (exists) "存在" else "不存在")
            )
            var drawable: Drawable? = null
            if (exists) {
                // The second argument here is the low_unknow mipmap drawable.
                drawable = ImageFileUtils.loadDrawable(
                    WeatherAnimHelper.getSkyName() + weather + "/bg" + key + ".webp",
                    WeatherDrawables.getLowUnknownDrawable(context)
                )
            } else {
                // Second source: the bundled asset background/<weather>/bg<key>.webp, read from
                // the app's assets.
                var input: InputStream? = null
                try {
                    input = context?.assets?.open("background/${weather}/bg${key}.webp")
                    drawable = Drawable.createFromStream(input, null as String?)
                    try {
                        input!!.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        input!!.close()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    drawable = null
                } catch (th: Throwable) {
                    try {
                        input!!.close()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    throw th
                }
                // Neither the downloaded file nor the bundled asset exists: fall back to the drawable resource
                if (drawable == null) {
                    try {
                        // Third source: the drawable resource bg_weather_anim_<weather>, e.g.
                        // bg_weather_anim_rain; key plays no part in this name.
                        val name = "bg_weather_anim_$weather"
                        Log.w("donghua", "===>> drawable idName = $name")
                        // For a missing name getIdentifier yields 0, and getDrawable(0) throws
                        // Resources.NotFoundException, which the catch below logs so the method
                        // ends returning null.
                        return context?.resources?.getDrawable(getDrawableId(context, name))
                    } catch (e3: Exception) {
                        Log.w("donghua", "===>> drawable 中不存在 背景图片")
                        e3.printStackTrace()
                    }
                }
            }
            // Holds the downloaded or asset drawable; null here when neither produced one and the
            // resource lookup failed.
            return drawable
        }

        @JvmStatic
        fun resolveWeatherDrawable(
            context: Context?,
            weather: String?,
            isNight: Boolean
        ): Drawable? {
            // Returned for null or empty weather.
            val drawable = loadMipmapDrawable(context, "static_unknow")
            if (TextUtils.isEmpty(weather)) {
                return drawable
            }
            var key: String? = null
            // Matching is case-sensitive. Day/night pairs ignore whether the code says DAY or
            // NIGHT and follow isNight only, e.g. PARTLY_CLOUDY_NIGHT with isNight false gives
            // static_partly_cloudy_day.
            when (weather) {
                "SUNSET" -> key = "static_sunset"
                "SUNRISE" -> key = "static_sunrise"
                "STATIC_DEF_UNKNOW" -> key = "static_def_unknow"
                "PARTLY_CLOUDY_DAY",
                "PARTLY_CLOUDY_NIGHT" -> if (!isNight) {
                    key = "static_partly_cloudy_day"
                } else {
                    key = "static_partly_cloudy_night"
                }
                "CLEAR_DAY",
                "CLEAR_NIGHT" -> if (!isNight) {
                    key = "static_clear_day"
                } else {
                    key = "static_clear_night"
                }
                "CLOUDY" -> {
                    key = "static_cloudy"
                }
            }
            // These keys are mipmap names, so downloaded files are never consulted for them.
            if (key != null) {
                return loadMipmapDrawable(context, key)
            }
            var skyconKey: String? = null
            // Several codes share one image: SAND maps to DUST, RAIN to LIGHT_RAIN, MODERATE_HAZE
            // to HEAVY_HAZE. Anything unlisted, including PARTLY_RAIN, which isUnknownWeatherType
            // treats as known, gets static_unknow.
            when (weather) {
                "FOG" -> skyconKey = "FOG"
                "DUST",
                "SAND" -> skyconKey = "DUST"
                "HAIL" -> skyconKey = "HAIL"
                "RAIN",
                "LIGHT_RAIN" -> skyconKey = "LIGHT_RAIN"
                "SNOW",
                "LIGHT_SNOW" -> skyconKey = "LIGHT_SNOW"
                "WIND" -> skyconKey = "WIND"
                "SLEET" -> skyconKey = "SLEET"
                "LIGHT_HAZE" -> skyconKey = "LIGHT_HAZE"
                "MODERATE_HAZE",
                "HEAVY_HAZE" -> skyconKey = "HEAVY_HAZE"
                "MODERATE_RAIN" -> skyconKey = "MODERATE_RAIN"
                "MODERATE_SNOW" -> skyconKey = "MODERATE_SNOW"
                "STORM_RAIN" -> skyconKey = "STORM_RAIN"
                "STORM_SNOW" -> skyconKey = "STORM_SNOW"
                "HEAVY_RAIN" -> skyconKey = "HEAVY_RAIN"
                "HEAVY_SNOW" -> skyconKey = "HEAVY_SNOW"
                "THUNDER_SHOWER" -> skyconKey = "THUNDER_SHOWER"
                else -> return loadMipmapDrawable(context, "static_unknow")
            }
            // Non-null here because the else branch returns; lowercasing turns SAND's DUST into
            // dust, which is checked as static_skycon/static_dust.webp.
            val lowerCase = skyconKey!!.lowercase()
            return WeatherDrawables.getStaticSkyconDrawable(context, lowerCase)
        }

        @JvmStatic
        fun isUnknownWeatherType(weatherCode: String?): Boolean {
            // Null counts as unknown.
            if (weatherCode == null) {
                return true
            }
            // Case-insensitive, unlike resolveWeatherDrawable, so "fog" is known here. SUNSET,
            // SUNRISE and STATIC_DEF_UNKNOW, which resolveWeatherDrawable maps to images, fall to
            // the else branch and count as unknown.
            when (weatherCode.uppercase()) {
                "PARTLY_RAIN",
                "FOG",
                "HAIL",
                "WIND",
                "HEAVY_HAZE",
                "RAIN",
                "LIGHT_RAIN",
                "PARTLY_CLOUDY_NIGHT",
                "MODERATE_RAIN",
                "CLEAR_DAY",
                "CLEAR_NIGHT",
                "DUST",
                "SAND",
                "SNOW",
                "SLEET",
                "LIGHT_HAZE",
                "LIGHT_SNOW",
                "PARTLY_CLOUDY_DAY",
                "MODERATE_HAZE",
                "MODERATE_SNOW",
                "STORM_RAIN",
                "STORM_SNOW",
                "HEAVY_RAIN",
                "HEAVY_SNOW",
                "THUNDER_SHOWER",
                "CLOUDY" -> return false
                else -> return true
            }
        }

        /**
         * Returns the drawable resource id for name, or 0 when context is null or getIdentifier
         * finds no match.
         */
        fun getDrawableId(context: Context?, name: String): Int {
            if (context == null) return 0
            return context.resources.getIdentifier(name, "drawable", context.packageName)
        }

        @JvmStatic
        fun getStaticUnknownDrawable(context: Context?): Drawable? {
            return loadMipmapDrawable(context, "static_unknow")
        }

        @JvmStatic
        fun getLowUnknownDrawable(context: Context?): Drawable? {
            return loadMipmapDrawable(context, "low_unknow")
        }

        @JvmStatic
        fun getLowBackground(context: Context?, skycon: String?): Drawable? {
            // For skycon "rain" the checked path is skyName + "low_background/low_rain.webp".
            val exists = ImageFileUtils.fileExists(WeatherAnimHelper.getSkyName() + "low_background/low_" + skycon + ".webp")
            Log.w(
                "donghua",
                "===>> 低配图背景图片是否存在 " + (if (exists) "存在" else "不存在") + " 图片名称：low_background/low_" + skycon + ".webp"
            )
            if (!exists) {
                // Without the file, the mipmap low_<skycon> is used; a missing name makes
                // loadMipmapDrawable return null.
                return loadMipmapDrawable(context, "low_$skycon")
            }
            return ImageFileUtils.loadDrawable(
                WeatherAnimHelper.getSkyName() + "low_background/low_" + skycon + ".webp",
                getLowUnknownDrawable(context)
            )
        }

        /**
         * Looks up name among mipmap resources; a missing name gives id 0, context.getDrawable(0)
         * throws, and the catch turns that into null, as does a null context.
         */
        fun loadMipmapDrawable(context: Context?, name: String?): Drawable? {
            var drawable: Drawable? = null
            try {
                if (context != null) {
                    drawable = context.getDrawable(
                        context.resources.getIdentifier(
                            name,
                            "mipmap",
                            context.packageName
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return drawable
        }

        @JvmStatic
        fun getStaticSkyconDrawable(context: Context?, key: String): Drawable? {
            var drawable: Drawable? = null
            // For key "dust" the checked path is skyName + "static_skycon/static_dust.webp";
            // static_unknow is passed as loadDrawable's second argument.
            val exists = ImageFileUtils.fileExists(WeatherAnimHelper.getSkyName() + "static_skycon/static_" + key + ".webp")
            Log.w(
                "donghua",
                "===>> 静态天气状况图片是否存在 " + (if (exists) "存在" else "不存在")
            )
            if (exists) {
                drawable = ImageFileUtils.loadDrawable(
                    WeatherAnimHelper.getSkyName() + "static_skycon/static_" + key + ".webp",
                    getStaticUnknownDrawable(context)
                )
            }
            // Covers both a missing file and loadDrawable returning null, so the result is
            // static_unknow unless that mipmap is absent or context is null.
            if (drawable == null) {
                drawable = loadMipmapDrawable(context, "static_unknow")
            }
            return drawable
        }
    }
}
