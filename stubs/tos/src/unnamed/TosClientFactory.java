// Stand-in for the TOS SDK's client builder: the client GETs <endpoint>/<key> over plain HTTP into a temp file, renames it and reports the steps as download events.
package unnamed;

import com.volcengine.tos.comm.event.DownloadEventType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TosClientFactory {

    public OssClient2 create(TosClientConfig config) {
        return input -> {
            ObjectKeyInput object = input.objectInput;
            String base = config.endpoint.startsWith("http") ? config.endpoint : "https://" + config.endpoint;
            String bucket = object.bucket == null || object.bucket.isEmpty() ? "" : "/" + object.bucket;
            File target = new File(input.filePath.endsWith("/") || new File(input.filePath).isDirectory()
                    ? new File(input.filePath, object.key).getPath() : input.filePath);
            File temp = new File(target.getPath() + ".temp");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(base + bucket + "/" + object.key).openConnection();
                if (config.options != null) {
                    c.setConnectTimeout(config.options.connectTimeout);
                    c.setReadTimeout(config.options.readTimeout);
                }
                if (config.credentials != null && config.credentials.token != null) {
                    c.setRequestProperty("X-Tos-Security-Token", config.credentials.token);
                }
                if (c.getResponseCode() != 200) {
                    throw new IllegalStateException("TOS GET " + object.key + ": HTTP " + c.getResponseCode());
                }
                target.getParentFile().mkdirs();
                event(input, DownloadEventType.DownloadEventCreateTempFileSucceed, temp.getPath());
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                }
                event(input, DownloadEventType.DownloadEventDownloadPartSucceed, temp.getPath());
            } catch (IOException e) {
                event(input, DownloadEventType.DownloadEventDownloadPartFailed, temp.getPath());
                throw new IllegalStateException(e);
            }
            target.delete();
            event(input, temp.renameTo(target) ? DownloadEventType.DownloadEventRenameTempFileSucceed
                    : DownloadEventType.DownloadEventRenameTempFileFailed, target.getPath());
        };
    }

    /** Held while a listener takes an event: a download's events reach the app one at a time. The downloads from this
     *  server end within the same instant, where a device's spread apart over the network, and their callers' bookkeeping
     *  (the day broadcast's clip map, a plain HashMap) takes one end at a time. */
    private static final Object EVENTS = new Object();

    private static void event(FileDownloadInput input, DownloadEventType type, String path) {
        if (input.eventListener != null) {
            synchronized (EVENTS) {
                input.eventListener.eventChange(new DownloadEvent(type, path));
            }
        }
    }
}
