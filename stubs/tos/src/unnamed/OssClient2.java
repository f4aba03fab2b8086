// Stand-in for the Volcengine TOS client (TOSV2): the one call the app makes, a download of an object to a file.
package unnamed;

public interface OssClient2 {
    void downloadFile(FileDownloadInput input);
}
