package com.module.livinindex.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.module.livinindex.bean.FxLifeIndexDetailBean

import io.reactivex.Observable

import unnamed.FeatureScope
import unnamed.jd0
import unnamed.LifeIndexContract
import unnamed.nf0
import unnamed.WeatherLifeApi

@FeatureScope
class LyLifeindexDetailModel @nf0 constructor(repositoryManager: jd0) :
    BaseModel(repositoryManager),
    LifeIndexContract.LifeIndexApi {

    @nf0 lateinit var mGson: Gson
    @nf0 lateinit var mApplication: Application

    /**
     * Passes area code and living code unchanged to WeatherLifeApi. The caller gets the raw
     * response Observable and handles subscription and errors.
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
