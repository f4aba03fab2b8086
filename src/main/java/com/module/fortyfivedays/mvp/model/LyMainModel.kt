/*
 * Fetches the combined 45-day weather payload. It reads the shared location parameters and sends
 * them, with a fixed list of data sections, to the FortyFiveDaysWeatherApi service. The observable
 * is returned for the presenter to schedule and subscribe.
 */
package com.module.fortyfivedays.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.fortyfivedays.mvp.entity.LyD45AllWeather

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LocationParams
import unnamed.LyMainContract
import unnamed.FortyFiveDaysWeatherApi

/**
 * 文件描述：45天天气Model
 */
@FeatureScope
class LyMainModel @Inject constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), LyMainContract.WeatherDataSource {

    @Inject
    lateinit var mGson : Gson
    @Inject
    lateinit var mApplication : Application

    override fun getWeatherData(): Observable<TsBaseResponse<LyD45AllWeather>> {

        val map = LocationParams.getSharedInstance().getLocationParams()
        // The three section names are joined into one comma-separated string,
        // "d45_weather,d15_rain_trend,d15_temp_trend", so a single request asks for all of them.
        return mRepositoryManager!!.obtainService(FortyFiveDaysWeatherApi::class.java).
                getAllWeather("d45_weather," + "d15_rain_trend," + "d15_temp_trend",map)

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
