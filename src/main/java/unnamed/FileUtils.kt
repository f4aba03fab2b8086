package unnamed

import java.io.File

/** File helpers of the download code. */
object FileUtils {
    /** Deletes the file or directory (with its content) at path; a null path does nothing. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = path != null && File(path).deleteRecursively()

    @JvmStatic
    fun fileExists(dir: String?, fileName: String?): Boolean = dir != null && fileName != null && File(dir, fileName).exists()
}
