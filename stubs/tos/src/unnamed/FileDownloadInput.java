// Stand-in for the TOS SDK's file download input: the object, the local file (a path ending in "/" is a folder that gets the key appended) and the event listener.
package unnamed;

public class FileDownloadInput {
    ObjectKeyInput objectInput;
    String filePath;
    DownloadEventCallback eventListener;

    public FileDownloadInput objectInput(ObjectKeyInput input) {
        this.objectInput = input;
        return this;
    }

    public FileDownloadInput filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public FileDownloadInput enableCheckpoint(boolean enable) {
        return this;
    }

    public FileDownloadInput partSize(long partSize) {
        return this;
    }

    public FileDownloadInput taskNum(int taskNum) {
        return this;
    }

    public FileDownloadInput eventListener(DownloadEventCallback listener) {
        this.eventListener = listener;
        return this;
    }
}
