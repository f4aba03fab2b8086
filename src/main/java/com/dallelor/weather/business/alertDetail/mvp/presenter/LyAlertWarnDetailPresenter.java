/*
 * Fetches the current alerts for an area and pushes them into the alert detail view.
 * getWeatherGroup subscribes to the model's request on an IO thread and receives results on the
 * main thread. The subscription is tied to the view's lifecycle, and failures go to the injected
 * RxErrorHandler. onDestroy drops the injected helpers after the base class has released its own
 * references.
 */
package com.dallelor.weather.business.alertDetail.mvp.presenter;

import android.app.Application;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dallelor.weather.entitys.LyWeatherCombinationBean;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;

import unnamed.FeatureScope;
import unnamed.LyAlertWarnDetailContract;
import unnamed.RxUtils;

@FeatureScope
public class LyAlertWarnDetailPresenter extends BasePresenter<LyAlertWarnDetailContract.Model, LyAlertWarnDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public LyAlertWarnDetailPresenter(LyAlertWarnDetailContract.Model model, LyAlertWarnDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取预警天气集合
     */
    public void getWeatherGroup(String areaCode) {
        // The groups argument "alert" limits the combined request to alert data. The order
        // matters: subscribeOn moves the network work off the main thread, and observeOn routes
        // onNext back to the main thread so the view can touch its widgets. The lifecycle binding
        // stops delivery once the view is gone.
        mModel.getWeatherGroup(areaCode, "alert")
                .subscribeOn(Schedulers.io())
                //.subscribe()在主线程中运行
                .observeOn(AndroidSchedulers.mainThread())
                //请求与View生命周期同步
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TsBaseResponse<LyWeatherCombinationBean>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // ErrorHandleSubscriber hands the failure to mErrorHandler, and the view
                        // is not called.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(TsBaseResponse<LyWeatherCombinationBean> tsBaseResponse) {
                        // An unsuccessful response leaves the view unchanged, as an error does. The
                        // view takes null as "no current alerts" and marks the entries it holds as
                        // overdue.
                        List<LyWarnWeatherPushEntity> alertWarnList = null;
                        if (tsBaseResponse.isSuccess()) {
                            LyWeatherCombinationBean weatherCombinationBean = tsBaseResponse.getData();
                            if(weatherCombinationBean == null) {
                                // A successful response without data returns here without calling
                                // the view at all, as a failed response does.
                                return;
                            }
                            // Only this branch reaches the view, once per response, and the view
                            // rebuilds its pages from whatever getAlert returns.
                            alertWarnList = weatherCombinationBean.getAlert();
                            mRootView.setAlertWarnCollection(alertWarnList);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
