/*
 * Handles one area-code response and reports the result through an optional callback. onNext
 * checks the success flag and payload, decodes the string with StringCodec2, parses it with
 * WeatherRequester, then hands the result to LyWeatherLbsModel.parseAreaCode and caches the area
 * code in LbsCache. onFinish(true) is called only after every step has finished. Any exception in
 * onNext, or a stream error in onError, calls onFinish(false) instead.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.text.TextUtils
import android.util.Log

import com.comm.common_sdk.base.response.TsBaseResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.dallelor.main.app.LyMainApp

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.AreaCodeCallback
import unnamed.LbsCache
import unnamed.Logger
import unnamed.StringCodec2
import unnamed.WeatherRequester

/**
 * 用于地址码获取
 */
class AreaCodeCallbackSubscriber(
    private var cityInfo: OsLocationCityInfo?, private var model: LyWeatherLbsModel,
    private var callback: AreaCodeCallback?,
    rxErrorHandler: RxErrorHandler?
) : ErrorHandleSubscriber<TsBaseResponse<String?>>(rxErrorHandler) {
    override fun onNext(tsBaseResponse: TsBaseResponse<String?>) {
        try {
            val isSuccess = tsBaseResponse.isSuccess
            if (!isSuccess) {
                throw RuntimeException("下拉刷新获取areaCode失败-服务端code异常")
            }
            val encodeStr = tsBaseResponse.data
            // A null cityInfo is treated the same as an empty payload, so the callback reports
            // false even when the server answered.
            if (cityInfo == null || TextUtils.isEmpty(encodeStr)) {
                throw RuntimeException("下拉刷新获取areaCode失败-服务端返回数据为空")
            }
            val data = StringCodec2.decode(encodeStr)
            Logger.log("dkk", "requestAreaCode  Result")
            val tsAreaCodeResponse =
                WeatherRequester.parseAreaCode(LyMainApp.getContext(), data)
                    ?: throw RuntimeException("下拉刷新获取areaCode失败-服务端解析数据失败")

            //数据解析，插入数据库等
            model.parseAreaCode(cityInfo, tsAreaCodeResponse)
            // Runs after parseAreaCode. If that call throws, LbsCache is never updated and the
            // callback gets false.
            LbsCache.saveAreaCode(tsAreaCodeResponse.areaCode)
            if (callback != null) {
                callback!!.onFinish(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (callback != null) {
                callback!!.onFinish(false)
            }
        }
    }

    override fun onError(t: Throwable) {
        // super.onError passes the throwable to the RxErrorHandler before the callback hears about
        // the failure.
        super.onError(t)
        Log.e("dkk", "下拉刷新获取异常：$t")
        if (callback != null) {
            callback!!.onFinish(false)
        }
    }
}
