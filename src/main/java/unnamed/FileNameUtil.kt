package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * OSS folder of the upload files of today.
 */
object FileNameUtil {
    @JvmStatic
    fun getDirectory(): String = "upload/" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + "/"
}
