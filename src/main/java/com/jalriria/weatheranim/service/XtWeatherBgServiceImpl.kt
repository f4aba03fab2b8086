/*
 * Implements the weather background service at route /weatheranim/bg as a pass-through. Each
 * getter forwards its arguments unchanged to one WeatherDrawables function and returns that
 * drawable, and init does nothing.
 */
package com.jalriria.weatheranim.service

import android.content.Context
import android.graphics.drawable.Drawable

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.weatheranim.service.WeatherBgService

import unnamed.WeatherDrawables

@Route(path = "/weatheranim/bg", name = "天气背景")
class XtWeatherBgServiceImpl: WeatherBgService {

    override fun init(context: Context?) {

    }

    override fun getBgDrawable(context: Context?, weatherKey: String?, isNight: Boolean): Drawable? {
        return WeatherDrawables.getWeatherDrawable(context, weatherKey, isNight)
    }

    /**
     * Takes no night flag, unlike getBgDrawable, and returns the card background for the key.
     */
    override fun getBgDrawableByKey(context: Context?, weatherKey: String?): Drawable? {
        return WeatherDrawables.getCardBackground(context, weatherKey)
    }

    /**
     * Returns WeatherDrawables' low background for the key; this class keeps no cache of its own.
     */
    override fun getCachedBgDrawable(context: Context?, weatherKey: String?): Drawable? {
        return WeatherDrawables.getLowBackground(context, weatherKey)
    }

    override fun getDefaultBgDrawable(context: Context?): Drawable? {
        return WeatherDrawables.getLowUnknownDrawable(context)
    }

    /**
     * Both skycon and serverIconId are passed through, including when either is null.
     */
    override fun getBgDrawableBySkycon(context: Context?, skycon: String?, serverIconId: String?): Drawable? {
        return WeatherDrawables.getBackgroundDrawable(context, skycon, serverIconId)
    }
}
