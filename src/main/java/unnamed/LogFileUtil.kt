/*
 * Appends timestamped lines to one text file per day under the external cache directory's log_dirs
 * folder. writeLog is synchronized on the companion. It creates the folder and the day's file when
 * they are missing, then writes through an appending stream that is synced and closed in finally.
 * Every I/O error is printed and swallowed, so a failed write loses the line without notice.
 */
package unnamed

import com.zalrilor.libary.utils.TsContextUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * desc   :日志文件类
 */
class LogFileUtil {
    companion object {
        @JvmField
        var tag: String = "LogFileUtil"
        @JvmField
        var maxFileSize: Int = 327675
        @JvmField
        var maxFileCount: Int = 10
        @JvmStatic
        fun formatTime(format: String?): String {
            // Builds a new SimpleDateFormat on each call, using the default locale and time zone.
            return SimpleDateFormat(format).format(Date())
        }

        /**
         * Evaluated when the companion initializes: it needs TsContextUtils to have a context and
         * a non-null external cache directory, or the !! throws.
         */
        @JvmField
        var logDirectory: String =
            TsContextUtils.getContext().externalCacheDir!!.absolutePath + File.separator + "log_dirs" + File.separator

        @JvmStatic
        @Synchronized
        fun writeLog(writeContent: String) {
            val logDir = File(logDirectory)

            if (!logDir.exists()) {
                logDir.mkdirs()
            }

            // The name uses the current day, logyyyyMMdd.txt, so every write on the same day
            // appends to the same file.
            val logFile = File(logDirectory + "/log" + formatTime("yyyyMMdd") + ".txt")

            if (!logFile.exists()) {
                try {
                    logFile.createNewFile()
                    logFile.setWritable(true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val placeholder = "[${formatTime("yyyy-MM-dd HH:mm:ss")}]"
            // trimIndent runs on the interpolated text and drops the blank first and last lines,
            // so each entry is the timestamp, the message and a single trailing newline.
            val content = """
            $placeholder$writeContent
            
            """.trimIndent()

            var fos: FileOutputStream? = null

            try {
                fos = FileOutputStream(logFile, true)
                fos.write(content.toByteArray())
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                fos?.let {
                    try {
                        // sync forces the bytes to the device before close; if opening the stream
                        // failed, fos stays null and this block is skipped.
                        it.fd.sync()
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
