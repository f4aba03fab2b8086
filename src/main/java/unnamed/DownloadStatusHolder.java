package unnamed;

/**
 * Whether the voice template package is being downloaded and unpacked; one flag per process, set
 * by WeatherResourceDownloader and cleared when the unpacking ends or the download fails.
 */
public class DownloadStatusHolder {
    private static final DownloadStatusHolder INSTANCE = new DownloadStatusHolder();
    private volatile boolean downloading;

    public static DownloadStatusHolder getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /** The name the downloaders use for the same flag. */
    public static final class TemplateStateHolder {
        public static DownloadStatusHolder getInstance() {
            return INSTANCE;
        }
    }
}
