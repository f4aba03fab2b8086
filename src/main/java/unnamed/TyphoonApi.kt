package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonEntityNew
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The typhoon block of the weather data (the home typhoon pop-up). */
interface TyphoonApi {
    @GET("/weatherdataapi/base/v1")
    @Headers("Domain-Name: weather-mock")
    suspend fun fetchTyphoon(
        @Query("keys") keys: String?,
        @QueryMap map: Map<String, String>
    ): TsBaseResponse<LyTyphoonEntityNew>?
}
