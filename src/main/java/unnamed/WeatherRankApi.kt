/*
 * Declares two suspending Retrofit GET calls that fetch temperature and air ranking data for an
 * area code. Both carry the same Domain-Name header and return a nullable TsBaseResponse of
 * String.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface WeatherRankApi {

    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/rank/temperature")
    suspend fun getTemperatureRank(@Query("areaCode") areaCode: String ,@Query("type") type:Int): TsBaseResponse<String>?


    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/rank/air")
    suspend fun getAirRank(@Query("areaCode") areaCode: String ,@Query("sorted")  sorted: String): TsBaseResponse<String>?


}
