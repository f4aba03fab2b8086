package unnamed

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads an app (an ad's download link) to the task's file on a background thread; with
 * autoInstall the package installer is opened on the file once it is complete.
 */
class AppDownloader private constructor() {
    private val executor = Executors.newSingleThreadExecutor()

    fun start(task: DownloadTask, listener: DownloadTaskListener?, showNotify: Boolean, autoInstall: Boolean) {
        executor.execute {
            try {
                val file = File(task.filePath)
                file.parentFile?.mkdirs()
                val connection = URL(task.url).openConnection() as HttpURLConnection
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                task.setFinished(true)
                if (autoInstall) install(file)
            } catch (e: Exception) {
                e.printStackTrace()
                // a broken download leaves no part of the file behind
                if (!task.isFinished) File(task.filePath).delete()
            }
        }
    }

    private fun install(file: File) {
        val context = ServiceLocator.getInstance().context ?: return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    companion object {
        private val INSTANCE = AppDownloader()

        @JvmStatic
        fun getInstance(): AppDownloader = INSTANCE
    }
}
