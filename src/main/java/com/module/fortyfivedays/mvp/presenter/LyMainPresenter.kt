/*
 * Loads the 45-day weather for the view. The model builds the request, which runs on an IO thread,
 * and its result is observed on the Android main thread. An ErrorHandleSubscriber built from
 * mErrorHandler takes failures, and onNext chooses between setWeatherData and setNoWeatherData.
 * Because onError is not overridden here, errors go only to mErrorHandler and the view is told
 * nothing until a response arrives.
 */
package com.module.fortyfivedays.mvp.presenter

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.fortyfivedays.mvp.entity.LyD45AllWeather

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LyMainContract

/**
 * 文件描述：45天天气的presenter
 */
@FeatureScope
class LyMainPresenter @Inject constructor(model: LyMainContract.WeatherDataSource,
                                          rootView: LyMainContract.WeatherView) :
    BasePresenter<LyMainContract.WeatherDataSource, LyMainContract.WeatherView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication : Application
    @Inject
    lateinit var mImageLoader : ImageLoader
    @Inject
    lateinit var mAppManager : AppManager

    fun getWeather45Days() {
        val rxCache:  Observable<TsBaseResponse<LyD45AllWeather>> = (mModel as LyMainContract.WeatherDataSource).getWeatherData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        rxCache.subscribe(object : ErrorHandleSubscriber<TsBaseResponse<LyD45AllWeather>>(mErrorHandler) {
            override fun onNext(response: TsBaseResponse<LyD45AllWeather>)
            {
                // On success with non-null data, response.data is passed. setNoWeatherData is
                // called when isSuccess() is false or the data is null.
                val data = response.data
                // The local data val is null-checked in the same condition, so setWeatherData
                // receives it smart-cast to non-null. The ?. call skips the update if the view is
                // already gone.
                if(response.isSuccess() && data != null){
                    //请求成功
                    (mRootView as LyMainContract.WeatherView?)?.setWeatherData(data)
                }else{
                    (mRootView as LyMainContract.WeatherView?)?.setNoWeatherData()
                }
            }
        })
    }

}
