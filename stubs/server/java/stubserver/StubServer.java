// Stand-in for the app's own backend: one HTTP server on 127.0.0.1 that answers the app's API paths from a data folder.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dispatcher: every request goes through {@link #handle}, which finds the route of its path,
 * runs it and wraps the answer in the app's envelope {"code":0,"msg":"success","data":...}.
 * Routes registered as encoded send their data in the app's codec form (see {@link Data#enc}).
 */
public final class StubServer {

    /** One endpoint: computes the data of the answer from the request. */
    interface Route {
        Object answer(Req req) throws Exception;
    }

    /** A whole response body written as it is (no envelope). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** An envelope with a failure code and message. */
    static final class Fail {
        final int code;
        final String msg;

        Fail(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /** A request as the routes see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers = new HashMap<>();
        final byte[] bytes;
        String remote = "";
        private JsonObject json;

        Req(String method, String path, Map<String, String> query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
        }

        String body() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object (a form body is read into one too). */
        JsonObject json() {
            if (json != null) return json;
            String b = body().trim();
            if (b.startsWith("{")) {
                json = JsonParser.parseString(b).getAsJsonObject();
            } else {
                json = new JsonObject();
                for (Map.Entry<String, String> e : parseQuery(b).entrySet()) json.addProperty(e.getKey(), e.getValue());
            }
            return json;
        }

        /** A parameter from the query, else from the body. */
        String param(String name) {
            String v = query.get(name);
            if (v != null) return v;
            if (bytes.length == 0) return null;
            try {
                JsonElement e = json().get(name);
                return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
            } catch (RuntimeException notJson) {
                return null;
            }
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> encoded = new HashMap<>();
    final Data data;

    private StubServer(File dataDir, int port) throws IOException {
        data = new Data(dataDir);
        new WeatherHandler(data).register(this);
        new CityHandler(data).register(this);
        new ConfigHandler(data).register(this);
        AccountHandler accounts = new AccountHandler(data);
        accounts.register(this);
        new KeptHandler(data, this, accounts).register(this);
        new FeedbackHandler(data, this, accounts).register(this);
        new ContentHandler(data, this).register(this);
        new ShopHandler(data, accounts).register(this);
        new DetailsHandler().register(this);
        new OssHandler(data, this).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(File dataDir) {
        return start(dataDir, 0);
    }

    public static StubServer start(File dataDir, int port) {
        try {
            return new StubServer(dataDir, port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server alone: args are the data folder and an optional port. */
    public static void main(String[] args) {
        File dir = new File(args.length > 0 ? args[0] : "stubs/server/data");
        StubServer s = start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stub server " + s.url() + " data " + dir.getAbsolutePath());
    }

    /** Registers a route whose data is sent as JSON. */
    void plain(String path, Route r) {
        routes.put(path, r);
        encoded.put(path, false);
    }

    /** Registers a route whose data is sent in the app's codec form. */
    void enc(String path, Route r) {
        routes.put(path, r);
        encoded.put(path, true);
    }

    private String match(String path) {
        if (routes.containsKey(path)) return path;
        // host groups keep their own path part, so a route may sit under a prefix; the longest route wins
        String best = null;
        for (String p : routes.keySet()) {
            if (p.endsWith("/*") ? path.contains(p.substring(0, p.length() - 1)) : path.endsWith(p)) {
                if (best == null || p.length() > best.length()) best = p;
            }
        }
        return best;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req req = new Req(ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()), readAll(ex.getRequestBody()));
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            req.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            String key = match(path);
            if (key == null) {
                send(ex, 404, "application/json", envelope(404, "no such path: " + path, JsonNull.INSTANCE));
                return;
            }
            Object out = routes.get(key).answer(req);
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                ex.getResponseHeaders().set("Content-Type", raw.type);
                raw.headers.forEach((name, value) -> setAsWritten(ex.getResponseHeaders(), name, value));
                boolean head = "HEAD".equals(req.method);
                if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(raw.body.length));
                ex.sendResponseHeaders(raw.status, raw.body.length == 0 || head ? -1 : raw.body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    if (!head) os.write(raw.body);
                }
                return;
            }
            if (out instanceof Fail) {
                send(ex, 200, "application/json", envelope(((Fail) out).code, ((Fail) out).msg, JsonNull.INSTANCE));
                return;
            }
            JsonElement body;
            if (out == null) {
                body = JsonNull.INSTANCE;
            } else if (encoded.get(key)) {
                body = Data.GSON.toJsonTree(Data.enc(out));
            } else {
                body = out instanceof JsonElement ? (JsonElement) out : Data.GSON.toJsonTree(out);
            }
            send(ex, 200, "application/json", envelope(0, "success", body));
        } catch (Exception e) {
            send(ex, 500, "application/json", envelope(500, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /**
     * The JDK server writes header names as it normalises them ("Last-modified"); servers such as OSS send
     * "Last-Modified", the form the OSS SDK looks up (besides all lower case). The name goes into the
     * response's header map as written (its map field, reached with Unsafe as the package is not open).
     */
    @SuppressWarnings("unchecked")
    private static void setAsWritten(com.sun.net.httpserver.Headers headers, String name, String value) {
        try {
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
            long offset = unsafe.objectFieldOffset(com.sun.net.httpserver.Headers.class.getDeclaredField("map"));
            Map<String, java.util.List<String>> map = (Map<String, java.util.List<String>>) unsafe.getObject(headers, offset);
            headers.remove(name);
            map.put(name, new java.util.ArrayList<>(java.util.List.of(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            headers.set(name, value);
        }
    }

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("timestamp", System.currentTimeMillis());
        return Data.GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String part : q.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i);
            String v = i < 0 ? "" : part.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }
}
