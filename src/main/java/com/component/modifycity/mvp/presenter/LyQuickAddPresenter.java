/*
 * Loads recommended areas for the quick-add city screen and acts on the user's pick.
 * getRecommendArea runs the local followed-city query and the remote recommendation request on I/O
 * threads, joins them with zip, and hands the merged groups to the view on the main thread. A
 * volatile flag stops a second call from starting while one is in flight. getHotCitySceneDataNew
 * does the merge and flags, by area code, each recommended area the user already follows.
 * requestSaveAttentionCity then either switches to an already-followed area or stores a new one,
 * posts EventBus events, and closes the screen.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.callbacks.LyRefreshCallback;
import com.component.modifycity.entitys.LyAreaEntity;
import com.component.modifycity.entitys.LyQuickAddCityBean;
import com.component.modifycity.entitys.LyRecommendAreaResponseEntity;
import com.component.modifycity.entitys.LyRecommendAreaResponseEntityNew;
import com.component.modifycity.mvp.contract.LyQuickAddContract;
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity;
import com.component.modifycity.service.LyDBSubDelegateService;
import com.component.modifycity.service.LyEdSubDelegateService;
import com.component.modifycity.utils.LyWeatherCityHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyberia.sky.R;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.SwichAttentionDistrictEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.ActivityScope;
import unnamed.ConfigHelper;
import unnamed.ToastUtils3;

/**
 * 推荐地域
 */
@ActivityScope
public class LyQuickAddPresenter extends BasePresenter<LyQuickAddContract.Model, LyQuickAddContract.View> {
    /**
     * A single Gson instance shared by the cache parse and save helpers.
     */
    private final Gson gson = new Gson();
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    /**
     * True while a getRecommendArea request is in flight. It is set by the caller and cleared in
     * the subscriber callbacks, which run on the main thread, so it is volatile.
     */
    private volatile boolean requestIng = false;

    @Inject
    public LyQuickAddPresenter(LyQuickAddContract.Model model, LyQuickAddContract.View rootView) {
        super(model, rootView);
    }

    public void getHotCitySceneData() {
        Log.d(TAG, TAG + "->getHotCitySceneData(): ");
        String json = "{\"foreign\":[{\"areaCode\":\"101011600\",\"name\":\"东城\"},{" +
                "\t\"areaCode\":\"101090119\",\t\"name\":\"长安\"},{" +
                "\t\"areaCode\":\"101091106\",\t\"name\":\"北戴河\"},{\"areaCode\":\"101091106\",\t\"name\":\"北戴何\"}],\"internal\":[{\"areaCode\":\"101011600\",\"name\":\"东城\"},{" +
                "\"areaCode\":\"101090119\",\t\"name\":\"长安\"},{" +
                "\t\"areaCode\":\"101091106\",\t\"name\":\"北戴河\"}],\"scenic\":[{\"areaCode\":\"101011600\",\t\"name\":\"东城\"},{" +
                "\t\"areaCode\":\"101090119\",\"name\":\"长安\"},{" +
                "\t\"areaCode\":\"101091106\",\"name\":\"北戴河\"},{\"areaCode\":\"101091106\",\t\"name\":\"北戴喝\"},{\"areaCode\":\"101091106\",\"name\":\"北带河\"}]}";
        LyRecommendAreaResponseEntity responseEntity = new Gson().fromJson(json, LyRecommendAreaResponseEntity.class);
    }

    /**
     * 获取推荐地域
     */
    public void getRecommendArea(Context context, @Nullable LyRefreshCallback refreshCallback) {
        Logger.m(TAG, TAG + "->getRecommendArea()");
        // A call made while a request is pending is dropped. There is no loading indicator and no
        // refreshCallback.complete() for that call.
        if (requestIng) {
            Logger.m(TAG, TAG + "->getRecommendArea(),请求中...");
            return;
        }
        requestIng = true;
        mRootView.showLoading();
        // zip pairs the first item of each source, so the mapper runs only once both the local
        // query and the network response have arrived; each source subscribes on its own I/O
        // thread. If this fails, retryWhen(RetryWithDelay(1, 1)) resubscribes once after a delay,
        // re-running both sources, before onError is reached.
        Observable.zip(mModel.getLocalHasAttentionedCitys().subscribeOn(Schedulers.io()), mModel.getRecommendArea().subscribeOn(Schedulers.io()), new BiFunction<List<AttentionCityEntity>, TsBaseResponse<List<LyRecommendAreaResponseEntityNew>>, List<LyQuickAddCityBean>>() {
            @Override
            public List<LyQuickAddCityBean> apply(List<AttentionCityEntity> attentionCityEntities, TsBaseResponse<List<LyRecommendAreaResponseEntityNew>> listTsBaseResponse) throws Exception {
                // Indexes followed cities by area code for direct lookup. Null entities and empty
                // codes are skipped, and when a code repeats, the last entity seen wins.
                Map<String, AttentionCityEntity> map = new HashMap<>();
                if (attentionCityEntities != null && !attentionCityEntities.isEmpty()) {
                    for (AttentionCityEntity attentionCityEntity : attentionCityEntities) {
                        if (attentionCityEntity != null && !TextUtils.isEmpty(attentionCityEntity.getAreaCode())) {
                            map.put(attentionCityEntity.getAreaCode(), attentionCityEntity);
                        }
                    }
                }
                // getData() may be null; getHotCitySceneDataNew turns that into an empty list.
                return getHotCitySceneDataNew(listTsBaseResponse.getData(), map);
            }
        }).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<LyQuickAddCityBean>>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(List<LyQuickAddCityBean> bean) {
                        // The view may already be detached. The flag and the callback are still
                        // handled below, so a later call is not blocked.
                        if (mRootView != null) {
                            mRootView.showHotCityScene(bean);
                            mRootView.hideLoading();
                        }
                        requestIng = false;
                        if (refreshCallback != null) {
                            refreshCallback.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared first so that a failed load never blocks later calls; by this
                        // point the single retry has already been used.
                        requestIng = false;
                        if (context != null) {
                            // The toast uses the caller's context resources and is skipped when
                            // context is null.
                            ToastUtils3.showLongTextWithGravity(context.getResources().getString(R.string.xt_current_network_exception_please_check_netwrok_hint), Gravity.CENTER);
                        }
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onError();
                        }
                        Logger.m(TAG, TAG + "->getRecommendArea()->onError():" + e.getMessage());
                    }
                });
    }

    /**
     * Returns null when there is no content or the JSON does not parse. JsonSyntaxException is
     * printed, not rethrown.
     */
    @Nullable
    private LyRecommendAreaResponseEntity parseCacheData() {
        LyRecommendAreaResponseEntity recommendAreaResponseEntity = null;
        try {
            String content = "";
            if (!TextUtils.isEmpty(content)) {
                recommendAreaResponseEntity = gson.fromJson(content, LyRecommendAreaResponseEntity.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return recommendAreaResponseEntity;
    }

    /**
     * Turns each response group into one type-0 LyQuickAddCityBean carrying its tag, tag URL and
     * city list, and marks in place the cities found in map as followed. Null groups and groups
     * with a null list are skipped. Example: groups A, B (null list) and C give [A:0, C:0] in
     * normal mode. In single-group mode the loop stops after A and a type-1 trailer with an empty
     * tag and a null list is added, giving [A:0, trailer:1].
     */
    private List<LyQuickAddCityBean> getHotCitySceneDataNew(List<LyRecommendAreaResponseEntityNew> cityBeans, @NonNull Map<String, AttentionCityEntity> map) {
        List<LyQuickAddCityBean> lyQuickAddCityBeans = new ArrayList<>();
        // A null response gives an empty list, without the single-group trailer.
        if (cityBeans == null) {
            return lyQuickAddCityBeans;
        }
        for (int i = 0; i < cityBeans.size(); i++) {
            LyRecommendAreaResponseEntityNew bean = cityBeans.get(i);
            if (bean == null) {
                continue;
            }
            List<LyAreaEntity> cityList = bean.getRecommendCityList();
            if (cityList == null) {
                continue;
            }
            /*
             * 与本地已关注的区县数据进行比较，标记
             */
            for (int k = 0; k < cityList.size(); k++) {
                LyAreaEntity jsCityBean = cityList.get(k);
                // Null or code-less cities are left unmarked but stay in the list handed to the
                // bean.
                if (jsCityBean == null || TextUtils.isEmpty(jsCityBean.getAreaCode())) {
                    continue;
                }
                AttentionCityEntity attentionCityEntity = map.get(jsCityBean.getAreaCode());
                if (attentionCityEntity != null) {
                    jsCityBean.setHasAttentioned(true);
                }
            }
            lyQuickAddCityBeans.add(new LyQuickAddCityBean(bean.getTag(), bean.getTagUrl(), cityList, 0));
            if(ConfigHelper.isSingleGroupMode()){
                break;
            }
        }
        // The trailer is added even when every group was skipped, giving a list that holds only
        // the type-1 entry.
        if(ConfigHelper.isSingleGroupMode()){
            lyQuickAddCityBeans.add(new LyQuickAddCityBean("","",null,1));
        }
        return lyQuickAddCityBeans;
    }

    private void saveRecommendAreaToCache(@NonNull LyRecommendAreaResponseEntity lyRecommendAreaResponseEntity) {
        try {
            String content = gson.toJson(lyRecommendAreaResponseEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup. Code that reads them, such as the
        // limit toast in requestSaveAttentionCity, relies on them being set, so it belongs before
        // this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 关注城市
     */
    public void requestSaveAttentionCity(@NonNull LyAreaEntity areaEntity, LyAddCityActivity activity) {
        // Returns without closing the activity.
        if (areaEntity == null) {
            return;
        }
        // A followed area is not stored again. The switch event carries an entity built from the
        // area, and the screen still closes below.
        if (areaEntity.isHasAttentioned()) {
            //已关注则切换到该城市
            EventBus.getDefault().post(new SwichAttentionDistrictEvent(LyWeatherCityHelper.getUserAttentionCityEntity(areaEntity)));
        } else {
            // Caps followed cities at 9 using the database count. With 8 stored, the insert brings
            // the count to 9. With 9 stored, the prefix + "9" + suffix toast shows and the method
            // returns early, leaving the activity open.
            if (LyDBSubDelegateService.getInstance().queryAttentionCityCounts() >= 9) {
                ToastUtils3.showShortTextWithGravity(mApplication.getResources().getString(R.string.xt_add_city_max_hint_prefix) + "9" + mApplication.getResources().getString(R.string.xt_add_city_max_hint_suffix));
                return;
            }

            AttentionCityEntity attentionCityEntity = LyWeatherCityHelper.getUserAttentionCityEntity(areaEntity);
            // The city is stored before any notification or event goes out.
            LyDBSubDelegateService.getInstance().insertCity(attentionCityEntity);
            /*
             * 添加城市之后通知更新桌面卡片
             * 关注城市修改之后，通知更新数据
             */
            LyEdSubDelegateService.getInstance().notificationHWWatch();
            EventBus.getDefault().post(new AddAttentionDistrictEvent(attentionCityEntity));
            LyEdSubDelegateService.getInstance().dealDeskPushCityInfo(attentionCityEntity);
        }
        // Reached on both the switch path and the add path. A null activity means the screen stays
        // open.
        if (activity != null) {
            activity.finish();
        }
    }
}
