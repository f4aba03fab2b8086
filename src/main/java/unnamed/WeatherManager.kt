package unnamed

import android.app.Activity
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
                val code = StringCodec2.decode(response.data)
                if (!code.isNullOrEmpty()) areaCode = code
                callback.onFinish(!code.isNullOrEmpty())
            }, { callback.onFinish(false) })
    }

    /** Real-time weather of the located area, as the weather pages last cached it. */
    fun fetchRealtime(activity: Activity, callback: RealtimeCallback) {
        val code = areaCode
        val bean = if (code == null) null else RealTimeCacheStore.getCache(code)
        if (bean == null) {
            callback.onFailed()
            return
        }
        callback.onSuccess(
            RealtimeData(
                cityInfo?.district ?: cityInfo?.city ?: bean.cityName,
                null,
                bean.weatherDesc,
                Math.round(bean.temperature).toInt(),
                cityInfo != null
            )
        )
    }

    /** The hourly focus comes with the full weather of the area, which this page does not load. */
    fun fetchHourFocus(activity: Activity, located: Boolean, callback: FocusCallback) {
        callback.onFailed()
    }
}
