package unnamed;

/**
 * Whether the home background animation package (the skin) is being downloaded and unpacked; one
 * flag per process, set by WeatherResourceDownloader and cleared when the unpacking ends.
 */
public class AnimationDownloadStatusHolder {
    private static final AnimationDownloadStatusHolder INSTANCE = new AnimationDownloadStatusHolder();
    private volatile boolean downloading;

    public static AnimationDownloadStatusHolder getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /** The name the downloaders use for the same flag. */
    public static final class BackgroundAnimationStateHolder {
        public static AnimationDownloadStatusHolder getInstance() {
            return INSTANCE;
        }
    }
}
