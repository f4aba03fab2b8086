package com.service.lifes

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Extends ARouter's IProvider; openLivingDetail takes code, name and source as non-null strings.
 */
interface LifeIndexServerDelegate : IProvider {

    /**
     * 打开生活指数页面
     *
     * @param context 上下文
     */
    fun openLifeIndex(context: Context)

    /**
     * 打开生活指数详情页面
     *
     * @param context 上下文
     * @param livingCode 指数代码
     * @param livingName 指数名称
     * @param source 来源
     */
    fun openLivingDetail(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    )
}
