package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.weathernews.bean.LyChannelListBean
import com.module.weathernews.bean.LyHotInforItemBean
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The hot information list of a city (the weather server's information feed) and the news tabs' channels.
 */
interface LyHotInfoApi {
    @Headers("Domain-Name: weather")
    @GET("/weatapi/info/hot")
    fun requestHotInfo(
        @Query("areaCode") cityCode: String?,
        @Query("cityName") cityName: String?,
        @Query("infoType") infoType: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("access-token") token: String?,
        @Query("apptype") apptype: Int
    ): Flowable<TsBaseResponse<List<LyHotInforItemBean>>>

    /** The channels of the news tabs (the information server's). */
    @Headers("Domain-Name: weather")
    @GET("/weatapi/info/channels")
    fun requestChannels(): Observable<TsBaseResponse<LyChannelListBean>>
}
