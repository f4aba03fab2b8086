/*
 * ARouter provider contract that gives the animation module weather-specific resources:
 * backgrounds, icons, titles, text and names, keyed by a sky code and a day/night flag. It also
 * reports whether the animation is enabled and ready.
 */
package com.zalrilor.weatheranim.service

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Explain: 动画背景图提供服务
 */
interface WeatherAnimCallbackService : IProvider {
    /**
     * 获取天气对应的背景图
     */
    fun getSkyconBackground(context: Context, skycon: String, isNight: Boolean): Drawable?

    /**
     * 获取天气背景的页面标题
     */
    fun getSkyconTitle(skyCode: String): String?

    /**
     * 获取天气对应的完整文案
     */
    fun getSkyconText(skyCode: String): String?

    fun getSkyconIcon(context: Context, skycon: String, isNight: Boolean): Drawable?

    /**
     * 获取默认背景图
     */
    fun getDefaultBackground(context: Context, isNight: Boolean): Drawable?

    /**
     * 动画开关已打开且动画资源文件存在
     */
    fun isAnimReady(): Boolean

    /**
     * The nullable return lets an implementation report that there is no default sky code.
     */
    fun getDefaultSkycon(): String?

    /**
     * 是否开启天气动画
     */
    fun isAnimEnabled(): Boolean

    override fun init(context: Context?)

    fun getSkyconName(skycon: String, isNight: Boolean, useSuffix: Boolean):String?

}
