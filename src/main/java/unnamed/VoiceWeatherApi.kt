/*
 * Retrofit interface for one weather data path, reached either with named location parameters or
 * with a free map of query parameters; both calls suspend and return a TsBaseResponse wrapping
 * LyWeatherBean.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.main.bean.LyWeatherBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface VoiceWeatherApi {

    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    suspend fun getWeatherData(
        @Query("areaCode") areaCode: String?,
        @Query("lon") longitude: String?,
        @Query("lat") latitude: String?,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String?
    ): TsBaseResponse<LyWeatherBean?>



    /**
     * Extra query parameters go in map, while keys fills the same keys parameter as in
     * getWeatherData.
     */
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    suspend fun getWeatherDataWithParams(
        @Query("keys") keys: String?,
        @QueryMap map: Map<String?, String?>?
    ): TsBaseResponse<LyWeatherBean?>

}
