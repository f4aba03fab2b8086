package unnamed

/**
 * Told the OSS keys of uploaded files ("" for a file that failed), once all are done.
 */
interface UploadResultCallback {
    fun onUploadComplete(ossKeys: List<String?>)
}
