/*
 * Requests angling-site data through the model and hands the outcome to the view. The model's
 * observable runs its request on an IO thread and delivers results on the Android main thread. It
 * is subscribed with an ErrorHandleSubscriber, so errors also reach the injected RxErrorHandler.
 * Each response or error ends in one setAnglingSiteData call: the bean when the request succeeds,
 * and null after an error, a failed response or a missing payload.
 */
package com.module.fortyfivedays.mvp.presenter

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.fishing.bean.LyAnglingSiteBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

import unnamed.AnglingSiteContract
import unnamed.FeatureScope

/**
 * 文件描述：钓点的Presenter
 */
@FeatureScope
class LyAnglingSitePresenter @Inject constructor(model: AnglingSiteContract.AnglingSiteModel,
                                                 rootView: AnglingSiteContract.AnglingSiteView) :
        BasePresenter<AnglingSiteContract.AnglingSiteModel, AnglingSiteContract.AnglingSiteView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication : Application
    @Inject
    lateinit var mImageLoader : ImageLoader
    @Inject
    lateinit var mAppManager : AppManager

    fun getAnglingSiteData(keys: String, map: Map<String, String>) {
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) makes
        // onNext and onError run where the view can be updated.
        val rxCache:  Observable<TsBaseResponse<LyAnglingSiteBean>> = (mModel as AnglingSiteContract.AnglingSiteModel)
                .getAnglingSiteData(keys, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        rxCache.subscribe(object : ErrorHandleSubscriber<TsBaseResponse<LyAnglingSiteBean>>(mErrorHandler) {

            override fun onError(t: Throwable) {
                // super.onError hands the throwable to mErrorHandler before the view is given
                // null.
                super.onError(t)
                (mRootView as AnglingSiteContract.AnglingSiteView?)?.setAnglingSiteData(null)
            }

            override fun onNext(response: TsBaseResponse<LyAnglingSiteBean>)
            {
                // A response with isSuccess false and a successful one with null data both reach
                // the view as null, so null is the view's only no-data signal.
                if(response.isSuccess()){
                    //请求成功
                    val data = response.getData()
                    if (data!=null){
                        (mRootView as AnglingSiteContract.AnglingSiteView?)?.setAnglingSiteData(data)
                    }else{
                        (mRootView as AnglingSiteContract.AnglingSiteView?)?.setAnglingSiteData(null)
                    }
                }else{
                    (mRootView as AnglingSiteContract.AnglingSiteView?)?.setAnglingSiteData(null)
                }
            }
        })
    }

}
