package unnamed

import com.jalriria.osstoken.bean.OsOssBean

/**
 * Receives a client proxy together with its matching bean.
 */
interface OssClientCallback2 {
    fun onOssClientReady(ossClient: OssClientProxy, ossBean: OsOssBean)
}
