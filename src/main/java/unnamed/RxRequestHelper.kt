package unnamed

import com.jalriria.upgrade.bean.OsOssBean
import com.jalriria.upgrade.bean.OsUpgradeResponseDataEntity
import com.jalriria.upgrade.http.base.OsBaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * The upgrade module's two requests (requestType 1: OSS token, 2: newest version); a failed
 * attempt is tried once more before the error reaches the subscriber.
 */
object RxRequestHelper {
    @JvmStatic
    fun request(api: UpgradeApi, body: RequestBody?, appId: String?, requestType: Int, tag: String?): Observable<OsBaseResponse<OsOssBean?>> {
        return api.getOssToken(appId).retry(1)
    }

    @JvmStatic
    fun requestWithBody(api: UpgradeApi, body: RequestBody, appId: String?, requestType: Int, tag: String?): Observable<OsBaseResponse<OsUpgradeResponseDataEntity>> {
        return api.getLastVersion(body).retry(1)
    }
}
