package unnamed

/** Listener of a DownloadTask's progress. */
interface DownloadListener2
