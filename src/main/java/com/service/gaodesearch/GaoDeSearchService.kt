package com.service.gaodesearch

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.common_res.entity.TsSearchCityResponseEntity
import com.comm.common_sdk.base.response.TsAreaCodeResponse
import unnamed.GeocodeSearchListener

/**
 * The GaoDe (AMap) search service (route /gaoDeSearch/service): keyword search of places, the area
 * code of a position and the address of a position.
 */
interface GaoDeSearchService : IProvider {
    fun searchCity(city: String, callback: SearchCityCallback)

    fun requestAreaCode(longitude: Double, latitude: Double, callback: AreaCodeCallback)

    fun initGeocodeSearch(context: Context?)

    fun setGeocodeSearchListener(listener: GeocodeSearchListener?)

    fun setGeocodeSearchLocationAsyn(longitude: Double, latitude: Double)

    fun interface SearchCityCallback {
        fun onResult(list: List<TsSearchCityResponseEntity>?)
    }

    fun interface AreaCodeCallback {
        fun onResult(response: TsAreaCodeResponse?)
    }
}
