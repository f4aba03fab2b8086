package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The area code of a located position; the data comes encoded.
 */
interface AreaCodeApi {
    @Headers("Domain-Name: weather")
    @GET("/weatapi/city/getAreaCodeByLocation")
    fun getAreaCode(@Query("lon") lon: String?, @Query("lat") lat: String?): Observable<TsBaseResponse<String?>>
}
