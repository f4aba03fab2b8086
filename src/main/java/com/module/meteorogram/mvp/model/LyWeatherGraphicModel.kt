/*
 * Data layer of the radar screen. Each request gets the WeatherGraphicApi Retrofit service from
 * the repository manager and returns its Observable as is, leaving threading and error handling to
 * the caller. The Gson and Application references are injected as fields and cleared when the
 * model is destroyed.
 */
package com.module.meteorogram.mvp.model

import android.app.Application
import com.comm.common_res.entity.weather.TsWeatherBean
import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.meteorogram.mvp.entity.LyGraphicEntity
import io.reactivex.Observable
import kotlin.jvm.JvmField
import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.WeatherGraphic
import unnamed.WeatherGraphicApi

/**
 * 雷达降水图 Model
 */
@FeatureScope
class LyWeatherGraphicModel @Inject constructor(repositoryManager: RepositoryManager?) :
    BaseModel(repositoryManager), WeatherGraphic.GraphicHolder {
    @Inject
    @JvmField
    var mGson: Gson? = null

    @Inject
    @JvmField
    var mApplication: Application? = null
    /**
     * Runs the base cleanup first and then drops the injected references, so the model holds
     * neither of them after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mGson = null
        this.mApplication = null
    }

    override fun requestGraphicShowerImages(key: String?, map: Map<String, String>): Observable<TsBaseResponse<LyGraphicEntity>> {
        return mRepositoryManager.obtainRetrofitService(WeatherGraphicApi::class.java).requestGraphicShowerImages(key, map)

    }

    override fun requestWaterForM(
        areaCode: String?,
        longitude: String?,
        latitude: String?,
        isGps: Int
    ): Observable<TsBaseResponse<TsWeatherBean>> {
        // Sends the location fields and isGps as given, together with the fixed "minutes_rain"
        // argument.
        return mRepositoryManager.obtainRetrofitService(WeatherGraphicApi::class.java)
            .requestWeatherData(areaCode, longitude, latitude,isGps, "minutes_rain")
    }
}
