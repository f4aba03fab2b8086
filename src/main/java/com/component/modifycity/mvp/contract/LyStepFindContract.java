/*
 * Links the step-by-step area finder to its data. getAreaInfo takes a parent code and returns the
 * child areas as a String payload. The view shows them under an itemType, or gets noChildrenCitys
 * when the clicked area has no children.
 */
package com.component.modifycity.mvp.contract;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.component.modifycity.entitys.LyAreaInfoResponseEntity;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;

import unnamed.Destroyable;
import unnamed.LoadingView;

/**
 * <pre>
 *     desc   : 逐级查找
 * </pre>
 */

public interface LyStepFindContract {
    /**
     * 逐级查找view
     */
    interface View extends LoadingView {
        void showAreaInfo(int itemType, List<LyAreaInfoResponseEntity> list);
        /**
         * Receives the clicked area, which must not be null, and a categories value for areas that
         * have no child list to show.
         */
        void noChildrenCitys(@NonNull LyAreaInfoResponseEntity clickAreaInfo, int categories);
        void localHasAttentionedCitys(List<AttentionCityEntity> list);
    }

    /**
     * 逐级查找model
     */
    interface Model extends Destroyable {
        Observable<TsBaseResponse<String>> getAreaInfo(@NonNull String provCode);

        /**
         * Returns a plain list synchronously, unlike the Observable-returning variant in
         * LyQuickAddContract.
         */
        List<AttentionCityEntity> getLocalHasAttentionedCitys();
    }
}
