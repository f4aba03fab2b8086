package unnamed

import android.content.Context
import java.io.File

/**
 * Keys, download types and the shared state of the upgrade module (context, apk path, download
 * flags).
 */
object OsConstants {
    const val UPGRADE_RESPONSE_DATA_ENTITY_KEY = "UPGRADE_RESPONSE_DATA_ENTITY_KEY"
    const val HINT_TIME_KEY = "UPGRADE_HINT_TIME_KEY"
    const val NEXT_HINT_TIME_KEY = "UPGRADE_NEXT_HINT_TIME_KEY"
    const val CHECK_HINT_TIME_KEY = "UPGRADE_CHECK_HINT_TIME_KEY"
    const val HINT_CHECK_COUNT = 1
    const val NEXT_HINT_CHECK_COUNT = 2

    /** Download types: started by the user now, or in the background later. */
    const val DOWNLOAD_NOW = "download_now"
    const val DOWNLOAD_LATER = "download_later"

    /** The download whose progress is reported to the upgrade callback: the one in front. */
    @JvmField
    var progressDownloadType = DownloadKeys.FRONT_DOWNLOAD_KEY

    /** A download url that is not the upgrade apk (front download set by the app). */
    @JvmField
    var specialUrl: String? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    val context: Context?
        get() = appContext

    @JvmField
    var isDownloading = false

    @JvmField
    var downloadType = 0

    @JvmField
    var downloadRetry = 0

    /** What follows a finished download: 1 installs at once, else the install dialog is shown. */
    @JvmField
    var installAction = 0

    /** Where the downloaded apk is kept (app files dir). */
    @JvmStatic
    val apkPath: String
        get() = File(appContext?.filesDir, "upgrade/upgrade.apk").absolutePath
}
