/*
 * Declares a suspend Retrofit POST that sends a request body to the user-attribution endpoint and
 * returns a nullable wrapped string response.
 */
package com.component.statistic.user

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LyAttributionApi {
    /**
     * 用户归因
     */
    @Headers("Domain-Name: weather")
    @POST("/weatapi/user-attribution")
    suspend fun attribute(@Body requestBody: RequestBody?): TsBaseResponse<String?>?
}
