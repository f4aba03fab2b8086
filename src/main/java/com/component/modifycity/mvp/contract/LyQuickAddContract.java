/*
 * Links the quick-add screen to its data. The model returns recommended areas from the server and
 * cities the user already follows from local storage, both as Observables. The view either gets a
 * list of LyQuickAddCityBean or is told through onError that loading failed.
 */
package com.component.modifycity.mvp.contract;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.entitys.LyQuickAddCityBean;
import com.component.modifycity.entitys.LyRecommendAreaResponseEntityNew;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;

import unnamed.Destroyable;
import unnamed.LoadingView;

/**
 * <pre>
 *     desc   : 快速添加城市
 * </pre>
 */

public interface LyQuickAddContract {
    /**
     * 快速添加view
     */
    interface View extends LoadingView {
        /**
         * Receives the list already converted into LyQuickAddCityBean entries.
         */
        void showHotCityScene(List<LyQuickAddCityBean> list);
        void onError();
    }

    /**
     * 快速添加model
     */
    interface Model extends Destroyable {
        Observable<TsBaseResponse<List<LyRecommendAreaResponseEntityNew>>> getRecommendArea();
        Observable<List<AttentionCityEntity>> getLocalHasAttentionedCitys();
    }
}
