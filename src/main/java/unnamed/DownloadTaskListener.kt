package unnamed

/** Listener of a DownloadTask's progress. */
interface DownloadTaskListener
