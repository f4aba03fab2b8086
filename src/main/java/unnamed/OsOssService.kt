package unnamed

import com.jalriria.osstoken.bean.OsOssBean
import com.jalriria.osstoken.http.base.OsBaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Token requests of the object storage clients, on the host mapped under request_token.
 */
interface OsOssService {

    @Headers("Domain-Name: request_token")
    @GET("/weatapi/v1/oss/token")
    fun getOssToken(@Query("appCode") appCode: String?): Observable<OsBaseResponse<OsOssBean?>>

    /**
     * The TOS token comes as an encoded string.
     */
    @Headers("Domain-Name: request_token")
    @GET("/weatapi/v1/tos/tok")
    fun getToken(@Query("appCode") appCode: String?): Observable<OsBaseResponse<String?>>
}
