/*
 * Supplies the weather data for the alert detail screen. getWeatherGroup asks the WeatherService
 * obtained from the repository manager for a combination of weather groups in one area, and
 * returns the Observable for the presenter to subscribe to. The injected Gson and Application are
 * held until onDestroy clears them.
 */
package com.dallelor.weather.business.alertDetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dallelor.weather.entitys.LyWeatherCombinationBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import unnamed.FeatureScope;
import unnamed.LyAlertWarnDetailContract;
import unnamed.WeatherService;

@FeatureScope
public class LyAlertWarnDetailModel extends BaseModel implements LyAlertWarnDetailContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LyAlertWarnDetailModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TsBaseResponse<LyWeatherCombinationBean>> getWeatherGroup(String areaCode, String groups) {
        // The service is looked up and the call is built as soon as this method runs.
        // Observable.just wraps that Observable, and the identity flatMap below unwraps it again,
        // so subscribers receive exactly what the service emits.
        return Observable.just(mRepositoryManager.obtainService(WeatherService.class).getWeatherCombination(areaCode,groups))
                .flatMap(new Function<Observable<TsBaseResponse<LyWeatherCombinationBean>>, ObservableSource<TsBaseResponse<LyWeatherCombinationBean>>>() {
                    @Override
                    public ObservableSource<TsBaseResponse<LyWeatherCombinationBean>> apply(Observable<TsBaseResponse<LyWeatherCombinationBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class releases its own state first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
