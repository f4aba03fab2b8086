package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.livinindex.bean.FishInfoBean
import com.module.livinindex.bean.FxLifeIndexDetailBean
import com.module.livinindex.bean.FxLifeIndexRootBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 生活服务api
 */
interface WeatherLifeApi {
    //生活指数
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    fun getLifeIndexListApi(
        @Query("keys") keys: String?,
        @Query("areaCode") areaCode: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?
    ): Observable<TsBaseResponse<FxLifeIndexRootBean>>?

    //生活指数详情
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1/living")
    fun getLifeIndexDetailApi(
        @Query("areaCode") areaCode: String?,
        @Query("livingCode") livingCode: String?
    ): Observable<TsBaseResponse<FxLifeIndexDetailBean>>?

    /**
     * 钓鱼数据
     */
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    fun getFishInfo(@Query("keys") keys: String?, @QueryMap map: Map<String?, String?>): Observable<TsBaseResponse<FishInfoBean?>?>

}
