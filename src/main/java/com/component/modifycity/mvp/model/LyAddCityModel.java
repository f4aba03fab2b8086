/*
 * Model for the add-city screen. It builds a LyCityService client from the shared RetrofitManager
 * and returns the city search request as an Observable, and leaves subscribing and reading the
 * result to the presenter.
 */
package com.component.modifycity.mvp.model;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.mvp.contract.LyAddCityContract;
import com.component.modifycity.service.LyCityService;
import com.component.modifycity.utils.LyRxHelper;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.RetrofitManager;
import unnamed.ActivityScope;

@ActivityScope
public class LyAddCityModel extends BaseModel implements LyAddCityContract.Model {
    private final static String TAG = "XtAddCityModel";

    @Inject
    public LyAddCityModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TsBaseResponse<String>> requestSearchCity(@NonNull String city) {
        Logger.debug(TAG, "requestSearchCity()");
        return RetrofitManager.getInstance().getRetrofit().
                create(LyCityService.class).requestSearchCity(city)
                .compose(LyRxHelper.rxSchedulerHelper());
    }
}
