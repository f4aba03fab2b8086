/*
 * Supplies the life-index list request by forwarding to the WeatherLifeApi service that the
 * repository manager provides. Gson and Application are field-injected after construction, so they
 * are usable only once injection has run. The class keeps no other state.
 */
package com.module.livinindex.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.livinindex.bean.FxLifeIndexRootBean

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LifeIndexTabContract
import unnamed.WeatherLifeApi

@FeatureScope
class LyLifeIndexTabModel @Inject constructor(repositoryManager: RepositoryManager) :
    BaseModel(repositoryManager),
    LifeIndexTabContract.LifeIndexModel {

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    /**
     * Passes all four strings through unchanged and in the same order; the !! throws if the
     * inherited repository manager is null.
     */
    override fun getLifeIndexListApi(
        keys: String,
        areaCode: String,
        lat: String,
        lon: String
    ): Observable<TsBaseResponse<FxLifeIndexRootBean>>? {
        return mRepositoryManager!!.obtainService(WeatherLifeApi::class.java)
            .getLifeIndexListApi(keys, areaCode, lat, lon)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
