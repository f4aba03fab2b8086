/*
 * Receives an OSS upload's success with its result and path, its error code and message, and its
 * progress.
 */
package unnamed

import com.alibaba.sdk.android.oss.model.OSSResult

interface OssUploadCallback {
    /**
     * 成功的回调
     */
    fun onSuccess(result: OSSResult?, oSSPath: String?)

    /**
     * 失败的回调
     */
    fun onError(errorCode: String?, message: String?)
    fun onProgress(progress: Long, totalSize: Long)

}
