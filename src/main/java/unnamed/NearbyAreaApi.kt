/*
 * Retrofit interface with one suspend GET that sends areaCode as a query parameter, returns a
 * TsBaseResponse wrapping a String, and carries a Domain-Name header of weather-mock.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NearbyAreaApi {
    @GET("/weatherdataapi/nearby/area/list")
    @Headers("Domain-Name: weather-mock")
    suspend fun getNearbyAreas(@Query("areaCode") areaCode: String): TsBaseResponse<String>

}
