package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The areas near an area with their weather of the day (encoded). */
interface SurroundingApi {
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/nearby/area/list")
    suspend fun getNearbyAreas(@Query("areaCode") areaCode: String): TsBaseResponse<String>?
}
