package unnamed

import com.alibaba.sdk.android.oss.OSSClient
import com.jalriria.osstoken.bean.OsOssBean

/**
 * OSS side of the downloads: fetches the storage token first and starts the work only inside the
 * token callback, where AudioOssManager receives the ready client.
 */
object OssFileDownloader {

    @JvmStatic
    fun downloadFile(objectKey: String, curSaveFileSize: Long, localPath: String, fileName: String, fileDownloadListener: FileDownloadListener) {
        OssTokenManager.getInstance()?.getToken(object : OssTokenCallback {
            override fun onOssClientReady(ossClient: OSSClient, ossBean: OsOssBean) {
                AudioOssManager.obtainInstance()?.downloadFile(ossClient, ossBean, objectKey, curSaveFileSize, localPath, fileName, fileDownloadListener)
            }
        })
    }

    @JvmStatic
    fun obtainFileInfo(objectKey: String?, obtainFileMetaListener: FileMetaListener) {
        OssTokenManager.getInstance()?.getToken(object : OssTokenCallback {
            override fun onOssClientReady(ossClient: OSSClient, ossBean: OsOssBean) {
                AudioOssManager.obtainInstance()?.getFileInfo(ossClient, ossBean, objectKey, obtainFileMetaListener)
            }
        })
    }
}
