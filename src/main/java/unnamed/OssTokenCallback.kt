/*
 * Receives an OSSClient together with an OsOssBean through a single callback.
 */
package unnamed

import com.alibaba.sdk.android.oss.OSSClient
import com.jalriria.osstoken.bean.OsOssBean

interface OssTokenCallback {
    fun onOssClientReady(ossClient: OSSClient, ossBean: OsOssBean)
}
