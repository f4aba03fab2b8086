package unnamed

import android.content.Context
import android.content.Intent
import com.jalriria.upgrade.bean.OsDownLoadBean
import com.jalriria.upgrade.services.OsSilentDownloadService
import java.io.File

/**
 * Downloads the newest apk from OSS to its end, resuming after the part already on disk: the one in
 * front here, with its progress; the others in the silent download service, with its notification.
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
        val done = File(UpgradePrefs.getInstance().getDownloadPath()).length()
        if (downloadType != OsConstants.progressDownloadType && context != null) {
            context.startService(Intent(context, OsSilentDownloadService::class.java)
                .putExtra(OsSilentDownloadService.TAG, OsDownLoadBean(objectKey, done, downloadType)))
            return
        }
        OsConstants.isDownloading = true
        OssManager.getInstance(context)?.downloadFile(objectKey, done, downloadType)
    }
}
