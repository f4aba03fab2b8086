/*
 * Nested constants give string keys for a video URL and its version.
 */
package unnamed

interface VideoKeysHolder {
    interface VideoKeys {
        companion object {
            const val VIDEO_URL_KEY = "_VIDEO_URL"
            const val VIDEO_VERSION_KEY = "_VIDEO_VERSION"
        }
    }
}
