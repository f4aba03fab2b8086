/*
 * Retrofit suspend call that GETs the home popup response, tagged with a Domain-Name header.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface HomePopupApi {
    @Headers("Domain-Name: weather-mock")
    @GET("/weatapi/home-popup/")
    suspend fun fetchHomePopup(): TsBaseResponse<String>?
}
