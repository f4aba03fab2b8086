/*
 * Singleton that first resolves the located city's area code and then serves that area's weather.
 * fetchAreaCode has to succeed before fetchRealtime or fetchHourFocus, which both fail at once
 * while no code is stored. fetchAreaCode also keeps the city info that supplies the display name.
 * Requests run on the RxJava IO scheduler and call back on the main thread. Each fetch asks the
 * weather endpoint for one block by its keys value.
 */
package unnamed

import android.app.Activity
import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.bean.LyHourFocusBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Weather of the located city for the steward page: the area code of the location (asked of the
 * weather server), then its real-time weather and hourly focus.
 */
class WeatherManager private constructor() {
    private var areaCode: String? = null
    private var cityInfo: OsLocationCityInfo? = null

    companion object {
        private val instance = WeatherManager()

        @JvmStatic
        fun getInstance(): WeatherManager = instance
    }

    fun fetchAreaCode(activity: Activity, cityInfo: OsLocationCityInfo?, callback: AreaCodeCallback) {
        // Without a location nothing is requested, and the stored area code and city info stay as
        // they were.
        if (cityInfo == null) {
            callback.onFinish(false)
            return
        }
        // The city info is stored before the request. If the lookup then fails and an older code
        // remains, realtimeData still names this newer city.
        this.cityInfo = cityInfo
        RetrofitManager.getInstance().getRetrofit()!!.create(AreaCodeApi::class.java)
            .getAreaCode(cityInfo.longitude, cityInfo.latitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val code = StringCodec2.decode(response.data)
                // An empty decoded answer keeps the previous code but still reports false.
                if (!code.isNullOrEmpty()) areaCode = code
                callback.onFinish(!code.isNullOrEmpty())
            }, { callback.onFinish(false) })
    }

    /** Real-time weather of the located area: as the weather pages last cached it, else asked of the weather server. */
    fun fetchRealtime(activity: Activity, callback: RealtimeCallback) {
        val code = areaCode
        if (code == null) {
            callback.onFailed()
            return
        }
        // A cache hit answers at once on the calling thread, without a network call.
        val cached = RealTimeCacheStore.getCache(code)
        if (cached != null) {
            callback.onSuccess(realtimeData(cached))
            return
        }
        // keys=realTime asks only for the real-time block; an answer without that block counts as
        // a failure.
        request(code, "realTime", { it.realTime?.let { bean -> callback.onSuccess(realtimeData(bean)) } ?: callback.onFailed() }, { callback.onFailed() })
    }

    /** The hourly focus text of the located area, from the weather server. */
    fun fetchHourFocus(activity: Activity, located: Boolean, callback: FocusCallback) {
        val code = areaCode
        if (code == null) {
            callback.onFailed()
            return
        }
        // A missing hour_focus_v1 block or a null focus text is reported as onFailed.
        request(code, "hour_focus_v1", { it.hour_focus_v1?.focus?.let(callback::onSuccess) ?: callback.onFailed() }, { callback.onFailed() })
    }

    /**
     * The name is the district, else the city of the stored location, else the bean's own city
     * name. The temperature is rounded half up: 23.5 gives 24 and -0.5 gives 0. The last flag is
     * true whenever city info has been stored.
     */
    private fun realtimeData(bean: LyRealTimeWeatherBean) = RealtimeData(
        cityInfo?.district ?: cityInfo?.city ?: bean.cityName,
        null,
        bean.weatherDesc,
        Math.round(bean.temperature).toInt(),
        cityInfo != null
    )

    /**
     * This is the shared request path: null data and a network error both end in onError, so
     * callers get a single failure signal.
     */
    private fun request(code: String, keys: String, onData: (StewardWeather) -> Unit, onError: () -> Unit) {
        RetrofitManager.getInstance().getRetrofit()!!.create(StewardWeatherApi::class.java)
            .getWeather(code, keys)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.data?.let(onData) ?: onError() }, { onError() })
    }

    /** The blocks of the weather answer that the steward page shows. */
    class StewardWeather {
        /**
         * The field names are the same strings that fetchRealtime and fetchHourFocus pass as keys.
         */
        var realTime: LyRealTimeWeatherBean? = null
        var hour_focus_v1: LyHourFocusBean? = null
    }

    interface StewardWeatherApi {
        @Headers("Domain-Name: weather-mock")
        @GET("/weatherdataapi/base/v1")
        fun getWeather(@Query("areaCode") areaCode: String?, @Query("keys") keys: String?): Observable<TsBaseResponse<StewardWeather>>
    }
}
