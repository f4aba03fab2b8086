/*
 * Handles an area-code response in the same way as AreaCodeCallbackSubscriber but has no callback.
 * On success, the result reaches observers through the locationSuccessData value that
 * parseAreaCode sets. On any failure, the subscriber sets model.locationFailureData instead, so
 * observers learn the outcome only from which LiveData emits.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.text.TextUtils
import android.util.Log

import com.comm.common_sdk.base.response.TsBaseResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.dallelor.main.app.LyMainApp

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.Logger
import unnamed.StringCodec2
import unnamed.WeatherRequester

class AreaCodeSubscriber(
    var cityInfo: OsLocationCityInfo?,
    var model: LyWeatherLbsModel,
    rxErrorHandler: RxErrorHandler?
) : ErrorHandleSubscriber<TsBaseResponse<String?>>(rxErrorHandler) {
    override fun onNext(tsBaseResponse: TsBaseResponse<String?>) {
        try {
            val isSuccess = tsBaseResponse.isSuccess
            if (!isSuccess) {
                throw RuntimeException("下拉刷新获取areaCode失败-服务端code异常")
            }
            var encodeStr = tsBaseResponse.data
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
        } catch (e: Exception) {
            e.printStackTrace()
            // The emitted value is always null, so observers must react to the emission itself
            // rather than its content. This runs on the main thread because the model subscribes
            // with observeOn(mainThread).
            model.locationFailureData.value = null
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        Log.e("dkk", "下拉刷新获取异常：$t")
        // Stream errors, including a failure after the single retry configured in the model, end
        // up in the same null failure emission as parse errors.
        model.locationFailureData.value = null
    }
}
