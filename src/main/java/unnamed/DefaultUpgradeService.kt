package unnamed

import android.content.Context
import java.io.File

/**
 * Downloads the newest apk from OSS to its end, resuming after the part already on disk.
 */
object DefaultUpgradeService {
    /** Negative while downloads are switched off. */
    @JvmField
    var progress = 0

    @JvmStatic
    fun download2end(context: Context?, downloadType: String?) {
        val objectKey = UpgradePrefs.getInstance().getResponseData()?.downloadUrl
        if (objectKey.isNullOrEmpty() || OsConstants.isDownloading || downloadType == null) {
            return
        }
        OsConstants.isDownloading = true
        val done = File(UpgradePrefs.getInstance().getDownloadPath()).length()
        OssManager.getInstance(context)?.downloadFile(objectKey, done, downloadType)
    }
}
