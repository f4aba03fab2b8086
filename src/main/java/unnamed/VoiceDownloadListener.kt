package unnamed

import com.jalriria.ossservice.data.OsUrlEntity

/**
 * Result of assembling a broadcast: the parts in speaking order (each a merged clip file, or the
 * phrases of a text broadcast), or null when assembly failed.
 */
interface VoiceDownloadListener {
    fun onVoiceListReady(osUrlList: List<OsUrlEntity>?) {
        setVoiceList(this, osUrlList?.toMutableList())
    }

    /** The first clip that is not on disk yet starts downloading. */
    fun onDownloadStart(title: String?) {
        setVoiceTitle(this, title)
    }

    fun onMergeFiles(mergeName: String?, sources: List<String>, audioUrlList: List<String>) {
        mergeVoiceFiles(this, mergeName, sources.toMutableList(), audioUrlList.toMutableList())
    }
}
