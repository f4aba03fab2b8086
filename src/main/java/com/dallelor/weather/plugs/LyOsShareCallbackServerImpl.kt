/*
 * Supplies weather-condition icons to the share module as its OsShareCallbackServer, found by the
 * route "/shareCallbackServer/share". getSkyconDrawable sends a non-empty skycon code to
 * getSkyconDrawable2, which turns it into a mipmap name of the form "low_share_<key>", and
 * loadMipmapDrawable resolves that name at runtime. Codes with no match fall back to "low_unknow",
 * and an empty code gets DefaultDrawableProvider's drawable. init and bindActivity have empty
 * bodies.
 */
package com.dallelor.weather.plugs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.share.service.OsShareCallbackServer
import com.zalrilor.weatheranim.service.WeatherAnimCallbackService
import unnamed.DefaultDrawableProvider
import unnamed.ServiceLocator

@Route(path = "/shareCallbackServer/share")
class LyOsShareCallbackServerImpl : OsShareCallbackServer {

    override fun init(context: Context) {
    }

    override fun getSkyconDrawable(context: Context, skycon: String?, isNight: Boolean): Drawable? {
        val weatherAnimService = ServiceLocator.getInstance().getService(WeatherAnimCallbackService::class.java)
        return try {
            // TextUtils.isEmpty treats null as empty, so skycon!! runs only on a non-null value;
            // any Exception along either branch yields null.
            if (!TextUtils.isEmpty(skycon)) getSkyconDrawable2(context, skycon!!, isNight) else DefaultDrawableProvider.getInstance().getDefaultDrawable(context)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun bindActivity(activity: ComponentActivity) {

    }


    fun loadMipmapDrawable(context: Context?, imageName: String?): Drawable? {
        var drawable: Drawable? = null
        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws. That,
            // or resId!! with a null context, is caught here, and the method returns null.
            val resId = context?.resources?.getIdentifier(imageName, "mipmap", context.packageName)
            drawable = context?.getDrawable(resId!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawable
    }

    fun getSkyconDrawable2(context: Context, skycon: String, isNight: Boolean): Drawable? {
        try {
            // The placeholder is loaded on every call, before the code is matched, even when a
            // specific icon is found.
            val defaultDrawable: Drawable? = getUnknownDrawable(context)
            if (TextUtils.isEmpty(skycon)) {
                return defaultDrawable
            }
            // isNight matters only for the clear, partly cloudy and cloudy codes; every other code
            // maps to a "_day" icon. For example, "CLEAR_DAY" with isNight true gives
            // "low_share_clear_night", while "RAIN" and "PARTLY_RAIN" both give
            // "low_share_light_rain_day".
            val drawable: Drawable? = when (skycon) {
                "CLEAR_NIGHT", "CLEAR_DAY" -> if (isNight) getShareDrawable(context, "CLEAR_NIGHT".lowercase())
                else getShareDrawable(context, "CLEAR_DAY".lowercase())

                "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> if (isNight) getShareDrawable(context, "PARTLY_CLOUDY_NIGHT".lowercase())
                else getShareDrawable(context, "PARTLY_CLOUDY_DAY".lowercase())

                "WIND" -> getShareDrawable(context, "WIND".lowercase() + "_day")
                "CLOUDY" -> if (isNight) getShareDrawable(context, "CLOUDY".lowercase() + "_night") else getShareDrawable(context, "CLOUDY".lowercase() + "_day")

                "LIGHT_RAIN", "RAIN" -> getShareDrawable(context, "LIGHT_RAIN".lowercase() + "_day")

                "LIGHT_SNOW", "SNOW" -> getShareDrawable(context, "LIGHT_SNOW".lowercase() + "_day")

                "HAIL" -> getShareDrawable(context, "HAIL".lowercase() + "_day")
                "FOG" -> getShareDrawable(context, "FOG".lowercase() + "_day")
                "DUST" -> getShareDrawable(context, "DUST".lowercase() + "_day")
                "MODERATE_RAIN" -> getShareDrawable(context, "MODERATE_RAIN".lowercase() + "_day")

                "PARTLY_RAIN" -> getShareDrawable(context, "LIGHT_RAIN".lowercase() + "_day")

                "MODERATE_SNOW" -> getShareDrawable(context, "MODERATE_SNOW".lowercase() + "_day")

                "SAND" -> getShareDrawable(context, "SAND".lowercase() + "_day")

                "SLEET" -> getShareDrawable(context, "SLEET".lowercase() + "_day")

                "HEAVY_SNOW" -> getShareDrawable(context, "HEAVY_SNOW".lowercase() + "_day")
                "STORM_SNOW" -> getShareDrawable(context, "STORM_SNOW".lowercase() + "_day")
                "LIGHT_HAZE" -> getShareDrawable(context, "LIGHT_HAZE".lowercase() + "_day")
                "MODERATE_HAZE" -> getShareDrawable(context, "MODERATE_HAZE".lowercase() + "_day")
                "HEAVY_HAZE" -> getShareDrawable(context, "HEAVY_HAZE".lowercase() + "_day")
                "HEAVY_RAIN" -> getShareDrawable(context, "HEAVY_RAIN".lowercase() + "_day")
                "STORM_RAIN" -> getShareDrawable(context, "STORM_RAIN".lowercase() + "_day")
                "THUNDER_SHOWER" -> getShareDrawable(context, "THUNDER_SHOWER".lowercase() + "_day")
                // Unknown skycon: fall back to the placeholder loaded above
                else -> {
                    getUnknownDrawable(context)
                    defaultDrawable
                }
            }
            return drawable
        } catch (e: Error) {
            // Only Error subclasses, such as OutOfMemoryError, reach here, because
            // loadMipmapDrawable catches exceptions itself.
            return getUnknownDrawable(context)
        }
    }

    fun getUnknownDrawable(context: Context?): Drawable? {
        return loadMipmapDrawable(context, "low_unknow")
    }

    fun getShareDrawable(context: Context?, key: String?): Drawable? {
        // The key is appended as given, so "cloudy_night" resolves the mipmap named
        // "low_share_cloudy_night".
        return loadMipmapDrawable(context, "low_share_$key")
    }
}
