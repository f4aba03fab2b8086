/*
 * Fetches one page of hot-info items from the server through a Retrofit API and hands them to the
 * news list view as general info items. The class extends LyNewsPresenter and reuses its view
 * reference and TAG. The request runs on the IO scheduler and its callbacks run on the Android
 * main thread. Every outcome ends in one getNewsList call. A successful response gives the
 * converted list. An unsuccessful response or a stream error gives a null list followed by
 * cancelLoading(false).
 */
package com.module.weathernews.mvp.presenter;

import android.annotation.SuppressLint;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.module.weathernews.bean.LyHotInforItemBean;
import com.module.weathernews.bean.LyInfoItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import retrofit2.Retrofit;

import unnamed.LyHotInfoApi;
import unnamed.LyInfoConverter;
import unnamed.Logger;
import unnamed.NewsListContract;
import unnamed.RetrofitManager;

public class LyCommonNewsPresenter extends LyNewsPresenter {

    public LyCommonNewsPresenter(NewsListContract.NewsListBase model, NewsListContract.NewsListView rootView) {
        super(model, rootView);
    }


    /**
     * 基础资讯列表
     * @param cityCode
     * @param cityName
     * @param infoType
     * @param page
     * @param pageSize
     */
    @SuppressLint("CheckResult")
    public void requestHotInfoData(String cityCode, @NonNull String cityName, int infoType, @NonNull int page, @NonNull int pageSize, String token) {
        Logger.d(TAG, TAG + "->requestHotInfoData()");
        // Page 1 sends apptype 2 and any other page sends 1, so page 3 sends 1; the server is told
        // this way whether this is the first page.
        int apptype = 1;
        if (page == 1) {
            apptype = 2;
        }
        // A new API proxy is created from the shared Retrofit instance on each request.
        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        retrofit.create(LyHotInfoApi.class).requestHotInfo(cityCode, cityName, infoType, page, pageSize, token, apptype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<TsBaseResponse<List<LyHotInforItemBean>>>() {
                    @Override
                    public void onError(Throwable t) {
                        Logger.d(TAG, TAG + "->requestHotInfoData()->onError():" + t.getMessage());
                        // The view may be null by the time the response arrives, so each view call
                        // is guarded.
                        if (mRootView != null) {
                            // A null list, unlike an empty one, tells the view the load failed.
                            mRootView.getNewsList("", null);
                            mRootView.cancelLoading(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d(TAG, TAG + "->requestHotInfoData()->onComplete()");
                    }

                    @Override
                    public void onNext(TsBaseResponse<List<LyHotInforItemBean>> listTsBaseResponse) {
                        Logger.d(TAG, TAG + "->requestHotInfoData()->onNext()");
                        // An unsuccessful response does not reach onError, so it is handed to the
                        // view here the same way as a failure.
                        if (listTsBaseResponse.isSuccess()) {
                            List<LyHotInforItemBean> bean = listTsBaseResponse.getData();
                            // The converter maps the hot-info beans to the LyInfoItemBean list the
                            // view takes. The success path does not call cancelLoading.
                            List<LyInfoItemBean> newBeans = LyInfoConverter.getInstance().convert(bean);
                            if (mRootView != null) {
                                mRootView.getNewsList("", newBeans);
                            }
                        } else if (mRootView != null) {
                            mRootView.getNewsList("", null);
                            mRootView.cancelLoading(false);
                        }
                    }
                });
    }
}
