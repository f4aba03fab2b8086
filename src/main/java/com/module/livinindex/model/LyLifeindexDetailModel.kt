/*
 * Supplies the life-index detail request by forwarding to the WeatherLifeApi service from the
 * repository manager. Like the tab model, it has field-injected Gson and Application, no other
 * state, and an onDestroy that only delegates.
 */
package com.module.livinindex.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.livinindex.bean.FxLifeIndexDetailBean

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LifeIndexContract
import unnamed.WeatherLifeApi

@FeatureScope
class LyLifeindexDetailModel @Inject constructor(repositoryManager: RepositoryManager) :
    BaseModel(repositoryManager),
    LifeIndexContract.LifeIndexApi {

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    /**
     * Passes the area code first, then the living code; the !! throws if the inherited repository
     * manager is null.
     */
    override fun getLifeIndexDetailApi(
        areaCode: String,
        livingCode: String
    ): Observable<TsBaseResponse<FxLifeIndexDetailBean>>? {
        return mRepositoryManager!!.obtainService(WeatherLifeApi::class.java)
            .getLifeIndexDetailApi(areaCode, livingCode)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
