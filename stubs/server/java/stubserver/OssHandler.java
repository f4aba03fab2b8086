// Stand-in backend for object storage: the OSS and TOS token endpoints and the object store the two clients put to and get from.
package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects live under /oss/<key> (the OSS client's bucket, path-style on this host) and /tos/<key>; they are
 * kept while the server runs, and the data folder's "objects" folder seeds them (objects/oss/..., objects/tos/...).
 */
final class OssHandler {
    static final String OSS_BUCKET = "oss";
    private final StubServer server;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Long> modified = new ConcurrentHashMap<>();

    OssHandler(Data data, StubServer server) {
        this.server = server;
        java.io.File root = new java.io.File(data.dir, "objects");
        seed(root, root);
    }

    void register(StubServer s) {
        s.plain("/weatapi/v1/oss/token", req -> ossToken());
        s.plain("/weatapi/v1/tos/tok", req -> Data.gz(token("tos", server.url() + "/tos",
                String.valueOf(System.currentTimeMillis() + 3600_000L))));
        s.plain("/oss/*", this::object);
        s.plain("/tos/*", this::object);
    }

    private void seed(java.io.File root, java.io.File folder) {
        java.io.File[] files = folder.listFiles();
        if (files == null) return;
        for (java.io.File file : files) {
            if (file.isDirectory()) {
                seed(root, file);
                continue;
            }
            try {
                String key = "/" + root.toPath().relativize(file.toPath()).toString().replace('\\', '/');
                objects.put(key, java.nio.file.Files.readAllBytes(file.toPath()));
                modified.put(key, file.lastModified());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** OSS: the bucket is the path's first part; expiration in ISO 8601 (UTC, millis) as the OSS SDK parses it. */
    private JsonObject ossToken() {
        String expires = ZonedDateTime.now(ZoneOffset.UTC).plusHours(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        // the upgrade module's OssManager takes only an OSS region's endpoint (one with "oss-cn" in it); the OSS
        // client keeps only the scheme, host and port of the endpoint
        JsonObject o = token("oss", server.url() + "/oss-cn", expires);
        o.addProperty("path", OSS_BUCKET);
        return o;
    }

    /**
     * An object's public OSS address as the app writes it (https://<bucket>.<endpoint>/<key>) can't name this server
     * (its endpoint has a scheme and a port): such addresses are answered as the object's address here, /oss/<key>.
     */
    static String served(String urls, String serverUrl) {
        return urls.replace("https://" + OSS_BUCKET + "." + serverUrl + "/oss-cn/", serverUrl + "/oss/");
    }

    /** A short-lived key pair and security token pointing at this server's object store. */
    private static JsonObject token(String kind, String endpoint, String expiration) {
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", "stub-" + kind + "-" + UUID.randomUUID().toString().substring(0, 8));
        o.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("token", UUID.randomUUID().toString());
        o.addProperty("endpoint", endpoint);
        o.addProperty("region", "local");
        o.addProperty("path", "");
        o.addProperty("expiration", expiration);
        return o;
    }

    /** PUT/POST stores the body under the path, GET (with a "bytes=N-" range) and HEAD give it back with its length and date, DELETE removes it. */
    private Object object(StubServer.Req req) {
        String key = req.path.substring(req.path.indexOf(req.path.contains("/oss/") ? "/oss/" : "/tos/"));
        switch (req.method) {
            case "PUT":
            case "POST":
                objects.put(key, req.bytes);
                modified.put(key, System.currentTimeMillis());
                System.out.println("stand-in server: object " + key + " stored (" + req.bytes.length + " bytes)");
                return headers(new StubServer.Raw(200, "text/plain", new byte[0]), key, req.bytes);
            case "DELETE":
                objects.remove(key);
                return new StubServer.Raw(204, "text/plain", new byte[0]);
            default:
                byte[] stored = objects.get(key);
                // a speech clip the store lacks: the plain placeholder sound (0.3 s of silence)
                if (stored == null && key.matches("/(oss|tos)/audio/.*")) stored = objects.get("/tos/audio/placeholder.wav");
                if (stored == null) return new StubServer.Raw(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes());
                System.out.println("stand-in server: object " + key + " sent (" + stored.length + " bytes)");
                String range = req.header("Range");
                int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
                byte[] part = from > 0 ? Arrays.copyOfRange(stored, Math.min(from, stored.length), stored.length) : stored;
                return headers(new StubServer.Raw(from > 0 ? 206 : 200, "application/octet-stream", part), key, stored);
        }
    }

    private StubServer.Raw headers(StubServer.Raw raw, String key, byte[] whole) {
        raw.headers.put("ETag", "\"" + Integer.toHexString(Arrays.hashCode(whole)).toUpperCase(Locale.ROOT) + "\"");
        raw.headers.put("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
                .format(Instant.ofEpochMilli(modified.getOrDefault(key, 0L)).atZone(ZoneOffset.UTC)));
        raw.headers.put("x-oss-request-id", UUID.randomUUID().toString());
        raw.headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(whole)));
        return raw;
    }

    /** CRC-64/XZ (ECMA-182 reflected), the checksum OSS clients compare after a transfer. */
    static long crc64(byte[] b) {
        long crc = -1L;
        for (byte x : b) {
            crc ^= x & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }
}
