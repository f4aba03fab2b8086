/*
 * Declares three top-level functions that take a VoiceDownloadListener plus a title, a list, or
 * merge names and URL lists.
 */
package unnamed

fun setVoiceTitle(listener: VoiceDownloadListener,
                  title: String?) {
}

fun setVoiceList(listener: VoiceDownloadListener, list: MutableList<*>?) {
}

fun mergeVoiceFiles(
    listener: VoiceDownloadListener,
    mergeName: String?,
    mergeList: MutableList<String?>,
    voiceUrls: MutableList<String?>
) {
}
