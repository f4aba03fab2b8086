package unnamed

/**
 * Told when an embedded news block could not load, so its host can hide the block.
 */
interface LoadDataListener {
    fun onLoadFailed()
}
