package com.module.livinindex.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.module.livinindex.bean.FxLifeIndexRootBean

import io.reactivex.Observable

import unnamed.FeatureScope
import unnamed.jd0
import unnamed.LifeIndexTabContract
import unnamed.nf0
import unnamed.WeatherLifeApi

@FeatureScope
class LyLifeIndexTabModel @nf0 constructor(repositoryManager: jd0) :
    BaseModel(repositoryManager),
    LifeIndexTabContract.LifeIndexModel {

    @nf0 lateinit var mGson: Gson
    @nf0 lateinit var mApplication: Application

    /**
     * Passes keys, area code and coordinates unchanged to WeatherLifeApi. The caller gets the raw
     * response Observable, with no parsing or error handling here.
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
