/*
 * Declares a Retrofit suspend call that fetches the share template and returns it as a wrapped
 * string.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse

import retrofit2.http.GET
import retrofit2.http.Headers

interface ShareTemplateApi {

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/share-reminder/getShareTemplate")
   suspend fun getShareTemplate(): TsBaseResponse<String>
}
