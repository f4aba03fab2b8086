/*
 * Retrofit interface whose single suspend GET call returns a nullable string response, routed by a
 * Domain-Name header.
 */
package com.component.modifycity.helper

import com.comm.common_sdk.base.response.TsBaseResponse

import retrofit2.http.GET
import retrofit2.http.Headers

interface LyLocationApi {

    @GET("/weatapi/pos/io")
    @Headers("Domain-Name: weather-mock")
    suspend fun getIpData(
    ): TsBaseResponse<String?>?
}
