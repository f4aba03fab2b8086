package com.component.searchengines

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.base.response.TsAreaCodeResponse
import com.comm.common_sdk.base.response.TsBaseResponse
import com.service.gaodesearch.GaoDeSearchService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.GeocodeSearchListener
import unnamed.RetrofitManager
import unnamed.StringCodec2

/**
 * GaoDeSearchService over the AMap stand-in: AMap's place search has no data here, so a keyword
 * search finds nothing; the area code of a position comes from the weather server.
 */
@Route(path = "/gaoDeSearch/service") // = LyGaoDeSearchRoute.PATH, written out for the route index
class LyGaoDeSearchServiceImpl : GaoDeSearchService {
    private var geocodeListener: GeocodeSearchListener? = null

    override fun init(context: Context?) {
    }

    override fun searchCity(city: String, callback: GaoDeSearchService.SearchCityCallback) {
        Handler(Looper.getMainLooper()).post { callback.onResult(emptyList()) }
    }

    override fun requestAreaCode(longitude: Double, latitude: Double, callback: GaoDeSearchService.AreaCodeCallback) {
        RetrofitManager.getInstance().getRetrofit()!!.create(AreaCodeApi::class.java)
            .getAreaCodeByLocation(longitude.toString(), latitude.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val code = response?.data?.takeIf { response.isSuccess() }?.let { StringCodec2.transform(it) }
                callback.onResult(code?.let { TsAreaCodeResponse().apply { areaCode = it.trim().trim('"') } })
            }, { callback.onResult(null) })
    }

    override fun initGeocodeSearch(context: Context?) {
    }

    override fun setGeocodeSearchListener(listener: GeocodeSearchListener?) {
        geocodeListener = listener
    }

    /** AMap's reverse geocoding has no addresses here: the listener is told none was found. */
    override fun setGeocodeSearchLocationAsyn(longitude: Double, latitude: Double) {
        Handler(Looper.getMainLooper()).post { geocodeListener?.onAddress(null) }
    }

    private interface AreaCodeApi {
        @Headers("Domain-Name: weather")
        @GET("/weatapi/city/getAreaCodeByLocation")
        fun getAreaCodeByLocation(@Query("lon") lon: String?, @Query("lat") lat: String?): Observable<TsBaseResponse<String>>
    }
}
