// Stand-in for the TOS SDK's download event: its type and the file it concerns.
package unnamed;

import com.volcengine.tos.comm.event.DownloadEventType;

public class DownloadEvent {
    private final DownloadEventType type;
    private final String filePath;

    public DownloadEvent(DownloadEventType type, String filePath) {
        this.type = type;
        this.filePath = filePath;
    }

    public DownloadEventType getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }
}
