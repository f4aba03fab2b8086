/*
 * Declares the Retrofit endpoints for city search, the recommended-area config and area lookup by
 * code. Each one returns an RxJava Observable of the shared response wrapper, and every method
 * sends the same Domain-Name header.
 */
package com.component.modifycity.service

import com.comm.common_sdk.base.response.TsBaseResponse
import com.component.modifycity.entitys.LyRecommendAreaResponseEntityNew

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LyCityService {

    /**
     * The search result arrives as a nullable String payload, not as a typed entity.
     */
    @Headers("Domain-Name: weather")
    @GET("/weatapi/city/search")
    fun requestSearchCity(
        @Query("cityName") cityName: String,
    ): Observable<TsBaseResponse<String?>>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/city/recommendAreaConfig")
    fun getRecommendArea(
    ): Observable<TsBaseResponse<MutableList<LyRecommendAreaResponseEntityNew>>>?


    @Headers("Domain-Name: weather")
    @GET("/weatapi/city/get")
    fun getAreaInfo(
        @Query("areaCode") areaCode: String
    ): Observable<TsBaseResponse<String>>?

}
