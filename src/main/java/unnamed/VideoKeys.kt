/*
 * Holds four string key constants in the named companion VideoKeysHolder, read as
 * VideoKeys.VIDEO_ID and so on.
 */
package unnamed

interface VideoKeys {

    companion object VideoKeysHolder {
        const val VIDEO_ID = "Key_Video_Id"
        const val PUBLISH_DATE = "Key_Video_PublishDate"
        const val PROPERTY = "Key_Video_Property"
        const val AUTO_PLAY = "Key_Video_AutoPlay"
    }
}
