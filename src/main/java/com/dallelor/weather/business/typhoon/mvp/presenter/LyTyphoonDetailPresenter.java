/*
 * Drives the typhoon detail screen through two independent loads, each handing its result to the
 * view. requestFlipperNews calls the ask-news endpoint through a Retrofit instance from
 * RetrofitManager, bypassing the model, and turns each LyAskNewsBean into one flipper news item.
 * requestTyphoonInfos gets compressed typhoon text either from TokenHolder or from the model's
 * request, decodes and parses it, and passes the list to the view. That request path reads
 * mErrorHandler, which onDestroy nulls together with the other injected collaborators, so
 * requestTyphoonInfos must be called before onDestroy.
 */
package com.dallelor.weather.business.typhoon.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dallelor.weather.business.typhoon.mvp.entity.LyAskNewsBean;
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonEntityNew;
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew;
import com.dallelor.weather.newz.LyFlipperNewsEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;

import unnamed.GzipStringUtils;
import unnamed.LoadingTransformers;
import unnamed.LocationParams;
import unnamed.LyTyphoonDetailContract;
import unnamed.LyWeatherApiService;
import unnamed.RetrofitManager;
import unnamed.RxSchedulers;
import unnamed.TokenHolder;
import unnamed.WeatherRequester;
import unnamed.FeatureScope;

@FeatureScope
public class LyTyphoonDetailPresenter extends BasePresenter<LyTyphoonDetailContract.Model, LyTyphoonDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public LyTyphoonDetailPresenter(LyTyphoonDetailContract.Model model, LyTyphoonDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * appId and pageSize go straight into the request, while the empty string and 1 ahead of them
     * are the same on every call.
     */
    public void requestFlipperNews(int appId, int pageSize) {
        RetrofitManager.getInstance().getRetrofit().create(LyWeatherApiService.class)
                .requestAskNews("", 1, appId, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResourceSubscriber<TsBaseResponse<List<LyAskNewsBean>>>() {

                    @Override
                    public void onNext(TsBaseResponse<List<LyAskNewsBean>> listTsBaseResponse) {
                        Log.d("requestFlipperNews", "askNewsBeanList");
                        LyFlipperNewsEntity mFlipperNewsEntity = new LyFlipperNewsEntity();
                        List<LyAskNewsBean> askNewsBeanList = listTsBaseResponse.getData();
                        List<LyFlipperNewsEntity.NewsItem> list = new ArrayList<>();
                        // An unsuccessful response, one without data or an empty list returns
                        // before anything reaches the view, so the news it already shows stays in
                        // place, as on an error.
                        if (!listTsBaseResponse.isSuccess() || askNewsBeanList == null || askNewsBeanList.isEmpty()) {
                            return;
                        }
                        mFlipperNewsEntity.loopTime = 3;
                        LyFlipperNewsEntity.NewsItem item;
                        // Builds one item per bean in response order, so three beans give a
                        // three-item list.
                        for (LyAskNewsBean askNewsBean : askNewsBeanList) {
                            item = new LyFlipperNewsEntity.NewsItem();
                            // Title and url are copied only when non-empty, so a null or empty
                            // value leaves the item's field as NewsItem starts it. Channel, the
                            // three counts and id are copied as they are.
                            if (!TextUtils.isEmpty(askNewsBean.getTitle()))
                                item.title = askNewsBean.getTitle();
                            if (!TextUtils.isEmpty(askNewsBean.getUrl()))
                                item.url = askNewsBean.getUrl();
                            item.channel = askNewsBean.getChannel();
                            item.readNum = askNewsBean.getReadNum();
                            item.shareNum = askNewsBean.getShareNum();
                            item.zanNum = askNewsBean.getZanNum();
                            item.id = askNewsBean.getId();
                            list.add(item);
                        }
                        mFlipperNewsEntity.list = list;
                        // With a null view the update is skipped and the built entity is
                        // discarded.
                        if (mRootView != null) {
                            mRootView.showFlipperNews(mFlipperNewsEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    // Completion needs no action because each response is fully handled in onNext.
                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * With locationFlag set and a token present, the view is filled synchronously from the token
     * text and no request is made. Otherwise a network request runs. Both branches pass the text
     * through GzipStringUtils.decodeBase64AndDecompress and then parseTyphoonList, so the view gets the same list
     * type either way.
     */
    public void requestTyphoonInfos(boolean locationFlag) {
        // Use the cached typhoon data when allowed and present
        if (locationFlag && TokenHolder.INSTANCE.getToken() != null) {
            // The token is read as the same encoded, compressed text that the response's
            // typhoon_v3 field carries, so both branches decode it the same way.
            String data = GzipStringUtils.decodeBase64AndDecompress(TokenHolder.INSTANCE.getToken());
            ArrayList<LyTyphoonSingleNew> list = WeatherRequester.parseTyphoonList(data);
            // This branch calls mRootView without a null check, so it needs an attached view.
            mRootView.getTyphoonInfo(list);
            return;
        } else {
            // The shared location parameters become the query map of the request.
            Map<String, String> map = LocationParams.Companion.getSharedInstance().getLocationParams();
            // The string "typhoon_v3" is passed as the token argument and matches the response
            // field read in onNext. Subscribing on io and observing on the main thread makes
            // onNext run on the main thread, where the view can be touched. The loading
            // transformer is applied after observeOn.
            mModel.requestTyphoonInfo("typhoon_v3", map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LoadingTransformers.applyLoading(mRootView))
                    .subscribe(new ErrorHandleSubscriber<TsBaseResponse<LyTyphoonEntityNew>>(mErrorHandler) {
                        @Override
                        public void onNext(TsBaseResponse<LyTyphoonEntityNew> typhoonEntity) {
                            // A response with isSuccess false is dropped, and the view gets
                            // neither a list nor a message.
                            if (typhoonEntity.isSuccess()) {
                                String data = GzipStringUtils.decodeBase64AndDecompress(typhoonEntity.getData().typhoon_v3);
                                ArrayList<LyTyphoonSingleNew> list = WeatherRequester.parseTyphoonList(data);
                                mRootView.getTyphoonInfo(list);
                            }
                        }
                    });
        }
    }
}
