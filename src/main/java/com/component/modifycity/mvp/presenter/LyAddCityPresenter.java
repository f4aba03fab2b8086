/*
 * Presenter for the add-city screen, with two ways to search a city name. Both paths deliver to
 * the view through setSearchCityDatas(city, list). One path uses a search service looked up from
 * ServiceLocator at construction. The other uses the model's request, whose data is passed through
 * StringCodec2.transform and parsed as JSON. On the model path, every failure ends with the view
 * getting the query and a null list.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.comm.common_res.entity.TsSearchCityResponseEntity;
import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.mvp.contract.LyAddCityContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.service.gaodesearch.GaoDeSearchService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.StringCodec2;
import unnamed.ServiceLocator;

public class LyAddCityPresenter extends BasePresenter<LyAddCityContract.Model, LyAddCityContract.View> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public Application mApplication;

    /**
     * Looked up once in the constructor. It may be null if no implementation is registered, and
     * requestGaoDeSearchCity then returns without doing anything.
     */
    private final GaoDeSearchService gaoDeSearchService;

    @Inject
    public LyAddCityPresenter(LyAddCityContract.Model model, LyAddCityContract.View rootView) {
        super(model, rootView);
        gaoDeSearchService = ServiceLocator.getInstance().getService(GaoDeSearchService.class);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    public void requestGaoDeSearchCity(@NonNull String city) {
        if (gaoDeSearchService == null) {
            return;
        }
        // The callback captures city so the view can match the results to the query that produced
        // them. It is skipped once the view has been released.
        gaoDeSearchService.searchCity(city, tsSearchCityResponseEntities -> {
            if (mRootView != null) {
                mRootView.setSearchCityDatas(city, tsSearchCityResponseEntities);
            }
        });
    }

    public void requestSearchCity(@NonNull String city) {
        Logger.info(TAG, TAG + "->requestSearchCity()");
        mModel.requestSearchCity(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TsBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Logger.info(TAG, TAG + "->requestSearchCity()->onError():" + t.getMessage());
                        if (mRootView != null) {
                            mRootView.setSearchCityDatas(city, null);
                        }
                    }

                    @Override
                    public void onNext(TsBaseResponse<String> objectTsBaseResponse) {
                        Logger.info(TAG, TAG + "->requestSearchCity()->onNext()");
                        // onDestroy sets mErrorHandler to null, so a response that arrives after
                        // the screen is gone stops here and never reaches the view.
                        if (mErrorHandler == null || mRootView == null) {
                            return;
                        }
                        try {
                            if (objectTsBaseResponse != null && objectTsBaseResponse.isSuccess()) {
                                String data = objectTsBaseResponse.getData();
                                // Example: a successful response whose data is "" fails this check
                                // and falls through to the null delivery below, just as when
                                // isSuccess() is false.
                                if (!TextUtils.isEmpty(data)) {
                                    String area = StringCodec2.transform(data);
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type at runtime, so Gson builds TsSearchCityResponseEntity
                                    // objects rather than maps.
                                    List<TsSearchCityResponseEntity> cityResponseEntities = gson.fromJson(area, new TypeToken<List<TsSearchCityResponseEntity>>() {
                                    }.getType());
                                    if (mRootView != null) {
                                        mRootView.setSearchCityDatas(city, cityResponseEntities);
                                    }
                                    // Returning here keeps the success path from also reaching the
                                    // null delivery after the try block.
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // A decode or parse failure is logged and then handled like an empty
                            // response.
                            Logger.debug(TAG, TAG + "->requestSearchCity():" + e.getMessage());
                            e.printStackTrace();
                        }

                        if (mRootView != null) {
                            mRootView.setSearchCityDatas(city, null);
                        }
                    }
                });
    }
}
