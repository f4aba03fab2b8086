package unnamed;

/**
 * Told the end of a file download: whether it succeeded and the local path of the file.
 */
public interface DownloadCallback {
    void onResult(boolean success, String path);
}
