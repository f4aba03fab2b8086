/*
 * Fetches angling-site data for the presenter by getting the AnglingSiteApi service from the
 * repository manager and returning its request observable as is. No thread switching, caching or
 * mapping happens here, so the caller picks the schedulers and subscribes.
 */
package com.module.fortyfivedays.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.fishing.bean.LyAnglingSiteBean

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.AnglingSiteApi
import unnamed.AnglingSiteContract
import unnamed.FeatureScope

/**
 * 文件描述：钓点的Model
 */
@FeatureScope
class LyAnglingSiteModel @Inject constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), AnglingSiteContract.AnglingSiteModel {

    @Inject
    lateinit var mGson : Gson
    @Inject
    lateinit var mApplication : Application

    override fun getAnglingSiteData(keys: String, map: Map<String, String>):
            Observable<TsBaseResponse<LyAnglingSiteBean>> {

        // mRepositoryManager is forced non-null with !!, so a missing manager throws
        // NullPointerException here; keys and map are passed on untouched.
        return mRepositoryManager!!.obtainService(AnglingSiteApi::class.java).
                getAnglingSiteData(keys,map)

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
