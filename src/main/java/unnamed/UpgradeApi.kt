package unnamed

import com.jalriria.upgrade.bean.OsOssBean
import com.jalriria.upgrade.bean.OsUpgradeResponseDataEntity
import com.jalriria.upgrade.http.base.OsBaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The upgrade server: the OSS token for apk downloads and log uploads, and the newest version.
 */
interface UpgradeApi {
    @Headers("Domain-Name: request_token")
    @GET("weatapi/v1/oss/token")
    fun getOssToken(@Query("appId") appId: String?): Observable<OsBaseResponse<OsOssBean?>>

    @Headers("Domain-Name: upgrade")
    @POST("weatapi/versionSdk/getLastVersion/v1")
    fun getLastVersion(@Body body: RequestBody): Observable<OsBaseResponse<OsUpgradeResponseDataEntity>>
}
