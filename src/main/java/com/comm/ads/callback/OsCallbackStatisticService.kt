/*
 * ARouter provider interface that receives ad lifecycle reports, from request through success or
 * error, exposure, click, skip and close, each described by an OsAdStatisticBean.
 */
package com.comm.ads.callback

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.ads.callback.bean.OsAdStatisticBean

/**
 * Only init has a default empty body; every other callback must be implemented, and each one
 * accepts a null bean.
 */
interface OsCallbackStatisticService : IProvider {

    /**
     * 初始化
     */
    override fun init(context: Context?) {}

    /**
     * 广告请求
     */
    fun onAdRequest(bean: OsAdStatisticBean?)

    /**
     * 广告请求成功
     */
    fun onAdSuccess(bean: OsAdStatisticBean?)

    /**
     * 广告请求异常
     */
    fun onAdError(bean: OsAdStatisticBean?, errorCode: Int, errorMsg: String?)

    /**
     * 广告曝光
     */
    fun onAdExposed(bean: OsAdStatisticBean?)

    /**
     * 广告点击
     */
    fun onAdClicked(bean: OsAdStatisticBean?)

    /**
     * 广告跳过
     */
    fun onAdSkipped(bean: OsAdStatisticBean?)

    /**
     * 广告关闭
     */
    fun onAdClose(bean: OsAdStatisticBean?)

    /**
     * 广告相关事件
     */
    fun onAdEvent(eventCode: String?, extra: MutableMap<Any, Any>?)
}
