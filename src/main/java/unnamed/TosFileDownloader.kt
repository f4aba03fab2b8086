/*
 * Starts file downloads and metadata lookups from object storage by first fetching a token from
 * OsTosTokenManager. Each public call logs, packs its arguments into a callback object and hands
 * it to fetchToken. When onOssClientReady later supplies a client and token bean, the callback
 * forwards those two plus its stored arguments to AudioTosManager. If either manager's
 * getInstance() returns null, the request stops there, and no listener is called by this class.
 */
package unnamed

import com.jalriria.osstoken.bean.OsOssBean
import com.jalriria.osstoken.manager.OsTosTokenManager

class TosFileDownloader {
    companion object {

        /**
         * This tag is passed to TosLogger. obtainFileInfo also prefixes its message with it, so
         * that log line carries the tag twice.
         */
        val logTag = "TosManager"

        /**
         * 文件下载(支持下载后自定义文件保存名)
         *
         * @param objectKey           OSS 中的 key（Bucket 下所有对象的标识），示例：`test.mp3` 或 `folder/test.mp3`；
         * @param curSaveFileSize     当前保存文件已有的大小
         * @param localPath           下载文件保存的本地文件夹路径
         * @param fileName            下载后文件名称
         * @param fileDownloadListener 文件下载结果
         */
        @JvmStatic
        fun downloadFileOss(
            objectKey: String,
            curSaveFileSize: Long,
            localPath: String,
            fileName: String,
            fileDownloadListener: FileDownloadListener,
        ) {
            TosLogger.debugWithTag(logTag, "->downloadFile()")
            // Nothing is reported from here; the listener hears back only through AudioTosManager
            // after the token callback fires.
            OsTosTokenManager.getInstance()?.fetchToken(
                FileDownloadCallback(
                    objectKey,curSaveFileSize,localPath,fileName,fileDownloadListener
                )
            )
        }

        /**
         * 获取文件的元数据信息。
         * @param objectKey 文件的对象键（OSS 中的 key）。
         * @param obtainFileMetaListener 获取文件元数据的回调接口。
         */
        @JvmStatic
        fun obtainFileInfo(
            objectKey: String?,
            obtainFileMetaListener: FileMetaListener,
        ) {
            TosLogger.debugWithTag(logTag, logTag + "->obtainFileInfo()")
            OsTosTokenManager.getInstance()?.fetchToken(
                FileMetaCallback(
                    objectKey,obtainFileMetaListener
                )
            )
        }

        /**
         * Keeps the download arguments across the asynchronous token fetch so they can be passed
         * on once a client exists; curSaveFileSize goes to startDownload unchanged.
         */
        class FileDownloadCallback(
            val objectKey: String,
            val curSaveFileSize:Long,
            val localPath: String,
            val fileName: String,
            val fileDownloadListener: FileDownloadListener,
        ) :
            OssClientCallback {
            override fun onOssClientReady(tos: OssClient2, ossBean: OsOssBean) {
                AudioTosManager.getInstance()?.startDownload(
                    tos,ossBean,
                    objectKey,
                    curSaveFileSize,
                    localPath,
                    fileName,
                    fileDownloadListener
                )
            }
        }

        /**
         * objectKey may be null here and is forwarded as is to obtainFileInfo.
         */
        class FileMetaCallback(
            val objectKey: String?,
            val obtainFileMetaListener: FileMetaListener
        ): OssClientCallback{
            override fun onOssClientReady(tos: OssClient2, ossBean: OsOssBean) {
                AudioTosManager.getInstance()?.obtainFileInfo(
                    tos,objectKey,obtainFileMetaListener
                )
            }
        }
    }
}
