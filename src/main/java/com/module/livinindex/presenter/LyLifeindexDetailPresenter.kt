/*
 * Fetches the detail for one living-index code in an area and reports the outcome to the view. The
 * request comes from a WeatherLifeApi created on the shared RetrofitManager Retrofit instance, not
 * from the injected model, although the model must still be non-null. On the main thread, success
 * with data calls getLifeIndexDetailSuccess, and an unsuccessful response or a stream error calls
 * getLifeIndexDetailError.
 */
package com.module.livinindex.presenter

import android.app.Application
import com.comm.common_sdk.base.response.TsBaseResponse
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.livinindex.bean.FxLifeIndexDetailBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LifeIndexContract
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.SafeErrorSubscriber
import unnamed.WeatherLifeApi

/**
 * @Description: 详情页面MVP
 */
@FeatureScope
class LyLifeindexDetailPresenter : BasePresenter<LifeIndexContract.LifeIndexApi, LifeIndexContract.LifeIndexView> {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager


    @Inject
    constructor(model: LifeIndexContract.LifeIndexApi, rootView: LifeIndexContract.LifeIndexView) : super(model, rootView)


    fun getLifeIndexDetailData(areaCode: String, livingCode: String) {
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return
        }

        // retrofit!! throws NullPointerException if the manager has no Retrofit instance yet, so
        // this must run after that instance is set up.
        RetrofitManager.getInstance().retrofit!!
            .create(WeatherLifeApi::class.java)
            .getLifeIndexDetailApi(areaCode, livingCode)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SafeErrorSubscriber<TsBaseResponse<FxLifeIndexDetailBean>>(mErrorHandler) {

                override fun onNext(response: TsBaseResponse<FxLifeIndexDetailBean>) {
                    response.let {
                        // A successful response with null data calls neither callback, which
                        // leaves the view as it is.
                        if (it.isSuccess) {
                            if (it.data != null && mRootView != null) {
                                mRootView?.getLifeIndexDetailSuccess(it.data!!)
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView?.getLifeIndexDetailError()
                            }
                        }
                    }
                }

                // Network or parsing failures land here and are shown the same way as an
                // unsuccessful response. super.onError is not called.
                override fun onError(t: Throwable) {
                    if (mRootView != null) {
                        mRootView?.getLifeIndexDetailError()
                    }
                }
            });

    }

    /**
     * Returns the stored "service_time" value, or the current device time when the key is absent
     * or holds -1.
     */
    fun getSystemServiceTimeLong(): Long {
        return MmkvStore.getInstance().getLong("service_time", -1)
            .let { if (it == -1L) System.currentTimeMillis() else it }
    }

}
