// Stand-in for the TOS SDK's download event listener.
package unnamed;

public interface DownloadEventCallback {
    void eventChange(DownloadEvent event);
}
