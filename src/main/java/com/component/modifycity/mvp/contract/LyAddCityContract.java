/*
 * Links the add-city search screen to its data source. The model returns the search result as a
 * String inside TsBaseResponse. The view, however, receives a list of TsSearchCityResponseEntity
 * together with the searched name, so the String has to be converted between the two.
 */
package com.component.modifycity.mvp.contract;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.comm.common_res.entity.TsSearchCityResponseEntity;
import com.comm.common_sdk.base.response.TsBaseResponse;

import io.reactivex.Observable;

import java.util.List;

import unnamed.Destroyable;
import unnamed.LoadingView;

/**
 * <pre>
 *     desc   : 搜索城市 Contract
 * </pre>
 */

public class LyAddCityContract {

    /**
     * getActivity lets callers reach the hosting Activity through the view.
     */
    public interface View extends LoadingView {
        Activity getActivity();

        /**
         * 设置搜索城市数据
         */
        void setSearchCityDatas(String cityName, List<TsSearchCityResponseEntity> tsHotCityResponseEntity);
    }

    /**
     * Destroyable lets the model be released when the screen is torn down.
     */
    public interface Model extends Destroyable {
        /**
         * 搜索城市
         */
        Observable<TsBaseResponse<String>> requestSearchCity(@NonNull String cityName);
    }
}
