/*
 * Model for the step-find screen. It asks LyCityService for area information and reads the
 * followed cities from the local store. Gson and Application are field-injected after construction
 * and set back to null in onDestroy.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.mvp.contract.LyStepFindContract;
import com.component.modifycity.service.LyCityService;
import com.component.modifycity.service.LyDBSubDelegateService;
import com.component.modifycity.utils.LyRxHelper;
import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.FragmentScope;
import unnamed.RetrofitManager;

@FragmentScope
public class LyStepFindModel extends BaseModel implements LyStepFindContract.Model {
    private final static String TAG = "StepFindModel";

    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LyStepFindModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TsBaseResponse<String>> getAreaInfo(@NonNull String lat) {
        Logger.debug(TAG, "getAreaInfo()");
        return RetrofitManager.getInstance().getRetrofit().
                create(LyCityService.class).getAreaInfo(lat)
                .compose(LyRxHelper.rxSchedulerHelper());
    }

    @Override
    public List<AttentionCityEntity> getLocalHasAttentionedCitys() {
        return LyDBSubDelegateService.getInstance().queryAllAttentionCitys();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
