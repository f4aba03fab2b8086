/*
 * Builds the two video requests for the weather video contract: a paged list fetch and a signed
 * play request. Each request creates the video API from the shared Retrofit instance at call time.
 * The Gson field is injected after construction, and getVideoUrl asserts it non-null when
 * serializing its parameters, so that method must run after injection and before onDestroy clears
 * both fields.
 */
package com.module.weathernews.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import javax.inject.Inject

import unnamed.AppContextHolder3
import androidx.annotation.Keep
import androidx.annotation.Nullable
import unnamed.RequestUtils
import unnamed.RetrofitManager
import unnamed.VideoApi
import unnamed.WeatherVideoContract

@Keep
class LyVideosModel @Inject constructor(repositoryManager: RepositoryManager?) : BaseModel(repositoryManager), WeatherVideoContract.WeatherVideoModel {
    @Inject
    @JvmField
    var mGson: Gson? = null

    @Inject
    @JvmField
    var mApplication: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    @Nullable
    override fun requestVideoData(page: Int): Observable<TsBaseResponse<String>>? {
        // Requests page number `page` with a fixed page size of 10.
        return RetrofitManager.instance.retrofit!!.create(VideoApi::class.java).requestVideoData(page, 10) as Observable<TsBaseResponse<String>>?
    }

    @Nullable
    override fun getVideoUrl(@Nullable videoId: String?): Observable<ResponseBody>? {
        val paramsMap: MutableMap<String, Any> = HashMap()
        val timeStamp = System.currentTimeMillis()
        // videoId is asserted non-null. The signed parameter string is built from the app context
        // and the id, then signed again with the same timestamp that is also passed to playVideo,
        // so both values come from one clock reading.
        val paramsSign = RequestUtils.signVideo(AppContextHolder3.getContext(), videoId!!)
        paramsMap["access_key"] = ""
        paramsMap["timestamp"] = timeStamp
        paramsMap["params"] = paramsSign
        paramsMap["sign"] = RequestUtils.signTimestamp(paramsSign, timeStamp)
        // The parameter map is serialized by Gson and sent as a JSON body with a UTF-8 charset.
        val type = "application/json;charset=utf-8".toMediaTypeOrNull()
        val body = RequestBody.create(type, mGson!!.toJson(paramsMap))
        return RetrofitManager.instance.retrofit!!.create(VideoApi::class.java).playVideo(body, timeStamp) as Observable<ResponseBody>?
    }
}
