/*
 * Drives the step-by-step area picker. getAreaInfo fetches one level of areas from the model,
 * decodes the JSON payload, flags the areas the user already follows and hands the list to the
 * view. requestSaveAttentionCity either switches to a followed area or stores a new one. The
 * followed cities are read from mModel.getLocalHasAttentionedCitys on each response, so the flags
 * match the local store when the response arrives. Results and errors reach the view only while
 * mRootView is still attached.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.entitys.LyAreaInfoResponseEntity;
import com.component.modifycity.mvp.contract.LyStepFindContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.component.modifycity.service.LyDBSubDelegateService;
import com.component.modifycity.service.LyEdSubDelegateService;
import com.component.modifycity.utils.LyWeatherCityHelper;
import com.cyberia.sky.R;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.SwichAttentionDistrictEvent;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import unnamed.FragmentScope;
import unnamed.Logger;
import unnamed.StringCodec2;
import unnamed.ToastUtils3;

/**
 * 逐级查找：省 → 市 → 区县 → 乡镇街道. Each level's areas come from the server (the children of the
 * picked area, "0" for the provinces) and are marked when they are already followed.
 */
@FragmentScope
public class LyStepFindPresenter extends BasePresenter<LyStepFindContract.Model, LyStepFindContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public LyStepFindPresenter(LyStepFindContract.Model model, LyStepFindContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the areas under clickAreaInfo (the provinces when it is null) as level itemType. An
     * area with no children is handed back through noChildrenCitys, so the view can follow it.
     */
    public void getAreaInfo(@Nullable LyAreaInfoResponseEntity clickAreaInfo, int itemType) {
        // A null area asks with "0", the top level the picker starts from. A picked area's own
        // areaCode asks for its children.
        String code = clickAreaInfo == null ? "0" : clickAreaInfo.getAreaCode();
        mRootView.showLoading();
        mModel.getAreaInfo(code).subscribe(new ErrorHandleSubscriber<TsBaseResponse<String>>(mErrorHandler) {
            @Override
            public void onNext(TsBaseResponse<String> response) {
                // A detached view ends the callback early, without hiding the loading state.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                List<LyAreaInfoResponseEntity> list = null;
                // A failed or missing response is routed through onError below, so the error
                // handler, the log line and hideLoading all run from one place.
                if (response == null || !response.isSuccess()) {
                    onError(new IllegalStateException("getAreaInfo failed"));
                    return;
                }
                // An empty data string leaves list null. Otherwise the payload goes through
                // StringCodec2.transform before Gson parses it as a list of areas.
                if (!TextUtils.isEmpty(response.getData())) {
                    list = new Gson().fromJson(StringCodec2.transform(response.getData()),
                            new TypeToken<List<LyAreaInfoResponseEntity>>() {
                            }.getType());
                }
                // No children means the clicked area is the deepest level, so the view is asked to
                // follow it. For the top-level request (clickAreaInfo null), nothing is shown and
                // the current list stays.
                if (list == null || list.isEmpty()) {
                    if (clickAreaInfo != null) {
                        mRootView.noChildrenCitys(clickAreaInfo, itemType);
                    }
                    return;
                }
                // Flags are set before the view sees the list, so a tap on a followed area
                // switches to it instead of adding it again.
                markAttentioned(list);
                mRootView.showAreaInfo(itemType, list);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Logger.debug(TAG, TAG + "->getAreaInfo():" + t.getMessage());
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }

    public void getLocalHasAttentionedCitys() {
        mRootView.localHasAttentionedCitys(mModel.getLocalHasAttentionedCitys());
    }

    /**
     * Marks each area whose areaCode equals that of a followed city. Cities with a null or empty
     * code never match, and the inner loop stops at the first match. With 30 areas and 9 followed
     * cities, that is at most 270 comparisons. Flags are only ever set to true here.
     */
    private void markAttentioned(List<LyAreaInfoResponseEntity> list) {
        List<AttentionCityEntity> cities = mModel.getLocalHasAttentionedCitys();
        if (cities == null) {
            return;
        }
        for (LyAreaInfoResponseEntity area : list) {
            for (AttentionCityEntity city : cities) {
                if (city != null && !TextUtils.isEmpty(city.getAreaCode()) && city.getAreaCode().equals(area.getAreaCode())) {
                    area.setHasAttentioned(true);
                    break;
                }
            }
        }
    }

    /**
     * 关注城市: an area already followed is switched to; else it is added (at most 9 cities). The
     * add-city screen closes unless the limit was reached.
     */
    public void requestSaveAttentionCity(@NonNull LyAreaInfoResponseEntity area, @Nullable Activity activity) {
        // A followed area only posts a switch event: nothing is inserted and the count limit does
        // not apply.
        if (area.isHasAttentioned()) {
            EventBus.getDefault().post(new SwichAttentionDistrictEvent(LyWeatherCityHelper.getUserAttentionCityEntity(area)));
        } else {
            // The limit counts stored rows before the insert. With 8 stored, the ninth is added;
            // with 9, the toast shows and the method returns without closing the screen.
            if (LyDBSubDelegateService.getInstance().queryAttentionCityCounts() >= 9) {
                ToastUtils3.showShortTextWithGravity(mApplication.getResources().getString(R.string.xt_add_city_max_hint_prefix) + "9" + mApplication.getResources().getString(R.string.xt_add_city_max_hint_suffix));
                return;
            }
            // One entity is built and used for both the insert and the AddAttentionDistrictEvent,
            // so subscribers get the object that was stored.
            AttentionCityEntity attentionCityEntity = LyWeatherCityHelper.getUserAttentionCityEntity(area);
            LyDBSubDelegateService.getInstance().insertCity(attentionCityEntity);
            LyEdSubDelegateService.getInstance().notificationHWWatch();
            EventBus.getDefault().post(new AddAttentionDistrictEvent(attentionCityEntity));
        }
        // With a null activity, the switch or add still happens and its event is still posted, but
        // no screen is closed.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown. Any later call sees them as null, and
        // requestSaveAttentionCity reads mApplication for the limit toast.
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
