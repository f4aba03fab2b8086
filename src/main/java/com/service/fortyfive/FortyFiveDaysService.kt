package com.service.fortyfive

import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.common_res.entity.D45WeatherX

import unnamed.TopWeatherBean

/**
 * Extends ARouter's IProvider. createDaysView takes a MutableList, so an implementation may change
 * the caller's list; both create methods return non-null views.
 */
interface FortyFiveDaysService : IProvider {

    /**
     * 打开45天天气详情页
     *
     * @param context 上下文
     * @param source 来源
     */
    fun openFortyFiveDays(context: Context, source: String)

    /**
     * 创建45天天气列表View
     *
     * @param context 上下文
     * @param hashCode 页面标识
     * @param data 45天天气数据列表
     * @return 45天天气列表View
     */
    fun createDaysView(context: Context, hashCode: String, data: MutableList<D45WeatherX>): ViewGroup

    /**
     * 创建顶部广告卡片 View
     */
    fun createTopWeatherView(
        context: Context,
        topWeatherBean: TopWeatherBean,
        videoAdPosition: String,
        interactionAdPosition: String,
        source: String
    ): ViewGroup

}
