/*
 * Declares a callback that receives the result of a location request.
 */
package unnamed

import com.zalrilor.locationservice.bean.OsLocationResultBean

/**
 * 位置请求
 */
interface LocationResultCallback {
    fun onLocationResult(resultBean: OsLocationResultBean)
}
