/*
 * Provider contract that returns weather background drawables by key, sky code, cache or default.
 * Every context, key and sky code parameter is nullable, and each method may return null.
 */
package com.zalrilor.weatheranim.service

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Explain: 获取动画背景图
 */
interface WeatherBgService : IProvider {
    fun getBgDrawable(context: Context?, key: String?,isNight:Boolean): Drawable?
    fun getBgDrawableBySkycon(context: Context?, skyCode: String?, key: String?): Drawable?
    fun getCachedBgDrawable(context: Context?, key: String?): Drawable?
    fun getBgDrawableByKey(context: Context?, key: String?): Drawable?
    fun getDefaultBgDrawable(context: Context?): Drawable?
}
