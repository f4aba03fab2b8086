/*
 * Loads the life-index list for a location and hands it to the view. getLifeIndexData asks the
 * injected model for an observable, subscribes on the io scheduler, observes on the main thread,
 * and forwards only successful responses with non-null data to getLifeIndexDataSuccess. Errors go
 * to a SafeErrorSubscriber built with the injected RxErrorHandler.
 */
package com.module.livinindex.presenter

import android.app.Application
import com.comm.common_sdk.base.response.TsBaseResponse
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.livinindex.bean.FxLifeIndexRootBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LifeIndexTabContract
import unnamed.SafeErrorSubscriber

@FeatureScope
class LyLifeIndexTabPresenter : BasePresenter<LifeIndexTabContract.LifeIndexModel, LifeIndexTabContract.LifeIndexView> {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager


    @Inject
    constructor(model: LifeIndexTabContract.LifeIndexModel, rootView: LifeIndexTabContract.LifeIndexView) : super(model, rootView)

    fun getLifeIndexData(keys: String, areaCode: String, lat: String, lon: String) {
        // No request is made when there is no view to deliver to.
        if (mErrorHandler == null || mRootView == null) {
            return
        }
        // If mModel is null, the safe calls turn the whole chain into a no-op.
        mModel?.getLifeIndexListApi(keys, areaCode, lat, lon)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SafeErrorSubscriber<TsBaseResponse<FxLifeIndexRootBean>>(mErrorHandler) {
                override fun onNext(response: TsBaseResponse<FxLifeIndexRootBean>) {
                    // An unsuccessful response, or a successful one with null data, produces no
                    // view callback, so the view gets no signal in either case.
                    if (!response.isSuccess) return
                    response.data?.let {
                        mRootView?.getLifeIndexDataSuccess(it)
                    }
                }
            })
    }
}
