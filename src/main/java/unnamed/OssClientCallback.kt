/*
 * A single-method callback that delivers an OssClient2 together with an OsOssBean.
 */
package unnamed

import com.jalriria.osstoken.bean.OsOssBean

interface OssClientCallback {


    fun onOssClientReady(ossClient: OssClient2, ossBean: OsOssBean)
}
