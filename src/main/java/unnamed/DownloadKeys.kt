/*
 * String keys that tell silent and front downloads apart, plus a last-hint key.
 */
package unnamed

interface DownloadKeys {
    companion object {
        const val SILENT_DOWNLOAD_KEY = "SILENT_DOWNLOAD"
        const val FRONT_DOWNLOAD_KEY = "FRONT_DOWNLOAD"
        const val LAST_HINT_KEY = "LAST_HINT_X_KEY"
    }
}
