/*
 * Declares a logging backend: init with file path, upload URL, key and IV, then open a file, write
 * entries, flush, report status.
 */
package unnamed;

public interface LoganLogger {
    void logan_init(String filesPath, String netUrl, int extraLogNum, String aesKey, String aesIV);
    void logan_debug(boolean logan_debug);
    void logan_open(String fileName);
    void logan_write(int logeLevel, String content, long gmtMillis, String threadName, long threadId);
    void logan_flush();
    void setOnLoganProtocolStatus(LoganProtocolStatus LoganProtocolStatus);
}
