package unnamed

import android.app.Activity
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
        if (cityInfo == null) {
            callback.onFinish(false)
            return
        }
        this.cityInfo = cityInfo
        RetrofitManager.getInstance().getRetrofit()!!.create(AreaCodeApi::class.java)
            .getAreaCode(cityInfo.longitude, cityInfo.latitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val code = response.data
                if (!code.isNullOrEmpty()) areaCode = code
                callback.onFinish(!code.isNullOrEmpty())
            }, { callback.onFinish(false) })
    }

    fun fetchRealtime(activity: Activity, callback: RealtimeCallback) {
        val code = areaCode
        if (code == null) {
            callback.onFailed()
            return
        }
        val name = cityInfo?.district ?: cityInfo?.city
        AppScope.launch {
            val bean = withContext(Dispatchers.IO) { RealTimeRequester.requestRealTime(activity, code, name) }
            if (bean == null) {
                callback.onFailed()
            } else {
                callback.onSuccess(
                    RealtimeData(
                        name ?: bean.cityName,
                        SkyconConverter.getSkyconDrawable(activity, bean.skycon, bean.isNight),
                        SkyconConverter.getSkyconDesc(bean.skycon),
                        Math.round(bean.temperature).toInt(),
                        cityInfo != null
                    )
                )
            }
        }
    }

    fun fetchHourFocus(activity: Activity, located: Boolean, callback: FocusCallback) {
        val code = areaCode
        if (code == null) {
            callback.onFailed()
            return
        }
        AppScope.launch {
            val focus = withContext(Dispatchers.IO) {
                try {
                    RetrofitManager.getInstance().getRetrofit()!!.create(WeatherApi6::class.java)
                        .fetchWeather(code, null, null, if (located) 1 else 0, "hourFocus").data?.hourFocus?.focus
                } catch (e: Exception) {
                    null
                }
            }
            if (focus.isNullOrEmpty()) callback.onFailed() else callback.onSuccess(focus)
        }
    }
}
