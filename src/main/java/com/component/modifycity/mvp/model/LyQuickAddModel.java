/*
 * Model for the quick-add screen, with two data sources: the followed cities, read from the local
 * store through LyDBSubDelegateService, and the recommended areas, fetched from LyCityService over
 * Retrofit. Gson and Application are field-injected after construction and set back to null in
 * onDestroy.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.entitys.LyRecommendAreaResponseEntityNew;
import com.component.modifycity.mvp.contract.LyQuickAddContract;
import com.component.modifycity.service.LyCityService;
import com.component.modifycity.service.LyDBSubDelegateService;
import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.FragmentScope;
import unnamed.RetrofitManager;

@FragmentScope
public class LyQuickAddModel extends BaseModel implements LyQuickAddContract.Model {
    private final static String TAG = "QuickAddModel";
    /**
     * Set by LyQuickAddModel_MembersInjector after the constructor returns. It is null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LyQuickAddModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<AttentionCityEntity>> getLocalHasAttentionedCitys() {
        // The database query runs when a subscriber attaches, not when this method is called, and
        // it runs on that subscriber's thread. Each subscription queries again and gets one list.
        return Observable.create(new ObservableOnSubscribe<List<AttentionCityEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AttentionCityEntity>> emitter) throws Exception {
                // If the subscriber disposed before subscribe ran, the query is skipped
                // altogether.
                if (!emitter.isDisposed()) {
                    emitter.onNext(LyDBSubDelegateService.getInstance().
                            queryAllAttentionCitys());
                }
            }
        });
    }

    @Override
    public Observable<TsBaseResponse<List<LyRecommendAreaResponseEntityNew>>> getRecommendArea() {
        Logger.debug(TAG, "getRecommendArea()");
        // No scheduler transformer is composed here, so the caller chooses the threads.
        return RetrofitManager.getInstance().getRetrofit().
                create(LyCityService.class).getRecommendArea();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
