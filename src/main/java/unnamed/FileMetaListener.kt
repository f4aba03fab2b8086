package unnamed

import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult

/**
 * Told the metadata of a stored object: the TOS output, the OSS head request and result, or the error.
 */
interface FileMetaListener {
    fun onOutput(output: ResourceOutput?)
    fun onError(errorCode: String?, message: String?)
    fun onSuccess(headObjectRequest: HeadObjectRequest?, headObjectResult: HeadObjectResult?)
}
