package unnamed;

/**
 * Progress of a video download: the local file while downloading, the file (null on failure) at the end.
 */
public interface VideoDownListener {
    void onComplete(String path);

    default void onDownloading(String path) {
    }

    default void onFail(String error) {
    }
}
