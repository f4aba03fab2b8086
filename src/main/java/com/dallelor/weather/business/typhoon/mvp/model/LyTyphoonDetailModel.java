/*
 * Fetches typhoon data for the typhoon detail screen. It passes a token string and a query map to
 * LyWeatherApiService, which it gets from the repository manager supplied at construction. The
 * Observable goes back unsubscribed, so the caller chooses threads and handles the response.
 * onDestroy drops the injected Gson and Application references.
 */
package com.dallelor.weather.business.typhoon.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonEntityNew;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import unnamed.FeatureScope;
import unnamed.LyTyphoonDetailContract;
import unnamed.LyWeatherApiService;

@FeatureScope
public class LyTyphoonDetailModel extends BaseModel implements LyTyphoonDetailContract.Model {

    @Inject
    public Gson mGson;

    @Inject
    public Application mApplication;

    @Inject
    public LyTyphoonDetailModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TsBaseResponse<LyTyphoonEntityNew>> requestTyphoonInfo(String token, Map<String, String> queryMap) {
        // The service is looked up from the repository manager on every call rather than kept in a
        // field.
        return mRepositoryManager.obtainService(LyWeatherApiService.class).requestTyphoonInfo(token, queryMap);
    }

}
