// Stand-in backend: the feedback paths of the settings (feedback form, image upload, the user's feedback list and threads, the help centre's questions and their answer pages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A sent feedback is kept per owner (see AccountHandler.owner) with a numeric id and opens its own
 * thread (parentId = id); the list answers the owner's feedbacks newest first, the detail the
 * thread's messages (the user's feedback, then a service reply). Help questions come from
 * help.json; a relative questionUrl is served by this server as a small page with the answer.
 */
final class FeedbackHandler {
    private final Data data;
    private final StubServer server;
    private final AccountHandler accounts;
    private final Map<String, JsonArray> feedbacks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    FeedbackHandler(Data data, StubServer server, AccountHandler accounts) {
        this.data = data;
        this.server = server;
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.plain("/feedback/save", this::save);
        s.plain("/weatapi/feedback/save", this::save);
        s.plain("/weatapi/feedback/list", req -> AccountHandler.page(newestFirst(store(req)), req.intParam("pageNum", req.intParam("page", 1)), req.intParam("pageSize", 20)));
        s.plain("/weatapi/feedback/detail", this::detail);
        s.plain("/weatapi/feedback/upload", this::upload);
        s.plain("/weatapi/feedback/files/*", this::file);
        s.plain("/weatapi/feedback/helper", req -> questions());
        s.plain("/weatapi/help/list", req -> questions());
        s.plain("/help/*", this::answerPage);
    }

    private JsonArray store(StubServer.Req req) {
        return feedbacks.computeIfAbsent(accounts.owner(req), k -> new JsonArray());
    }

    /** Keeps the feedback (JSON or form body); an empty content is refused. Answers the new id. */
    private Object save(StubServer.Req req) {
        JsonObject o = req.bytes.length == 0 ? new JsonObject() : req.json().deepCopy();
        for (Map.Entry<String, String> q : req.query.entrySet()) o.addProperty(q.getKey(), q.getValue());
        String content = Data.str(o, "content");
        if (content == null || content.trim().isEmpty()) return new StubServer.Fail(1002, "content is empty");
        int id = ids.incrementAndGet();
        String now = Data.nowText();
        o.addProperty("id", id);
        o.addProperty("parentId", id);
        o.addProperty("createTime", now);
        o.addProperty("modifyTime", now);
        o.addProperty("status", 0);
        JsonArray s = store(req);
        synchronized (s) {
            s.add(o);
        }
        return String.valueOf(id);
    }

    private static JsonArray newestFirst(JsonArray all) {
        JsonArray out = new JsonArray();
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        }
        return out;
    }

    /** The thread of one feedback: the user's message and the service's answer. */
    private Object detail(StubServer.Req req) {
        int parentId = req.intParam("parentId", req.intParam("id", -1));
        JsonArray s = store(req);
        synchronized (s) {
            for (JsonElement e : s) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("id").getAsInt() != parentId) continue;
                JsonArray out = new JsonArray();
                JsonObject user = new JsonObject();
                user.addProperty("type", 0);
                user.addProperty("content", Data.str(f, "content"));
                user.addProperty("createTime", Data.str(f, "createTime"));
                user.addProperty("imgUrl", Data.str(f, "imgUrl") == null ? "" : OssHandler.served(Data.str(f, "imgUrl"), server.url()));
                out.add(user);
                JsonObject admin = new JsonObject();
                admin.addProperty("type", 1);
                admin.addProperty("content", "您的反馈已收到，我们会尽快处理。");
                admin.addProperty("createTime", Data.str(f, "createTime"));
                admin.addProperty("imgUrl", "");
                out.add(admin);
                return out;
            }
        }
        return new StubServer.Fail(1003, "no such feedback");
    }

    /** Multipart upload: every file part is kept and its address on this server answered. */
    private Object upload(StubServer.Req req) {
        JsonArray urls = new JsonArray();
        String type = req.header("content-type");
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        if (boundaryAt < 0) return urls;
        byte[] boundary = ("--" + type.substring(boundaryAt + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                String key = UUID.randomUUID().toString().substring(0, 8) + "-" + name;
                files.put(key, Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)));
                urls.add(server.url() + "/weatapi/feedback/files/" + key);
            }
            start = next;
        }
        return urls;
    }

    private Object file(StubServer.Req req) {
        byte[] b = files.get(req.path.substring(req.path.lastIndexOf('/') + 1));
        return b == null ? new StubServer.Raw(404, "text/plain", new byte[0]) : new StubServer.Raw(200, "application/octet-stream", b);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** help.json's questions; a relative questionUrl points at this server. */
    private JsonArray questions() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.arr("help.json")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String url = Data.str(q, "questionUrl");
            if (url != null && url.startsWith("/")) q.addProperty("questionUrl", server.url() + url);
            out.add(q);
        }
        return out;
    }

    /** The answer page of a help question: /help/<name> matches its questionUrl. */
    private Object answerPage(StubServer.Req req) {
        for (JsonElement e : data.arr("help.json")) {
            JsonObject q = e.getAsJsonObject();
            if (req.path.equals(Data.str(q, "questionUrl"))) {
                String html = "<html><head><title>" + Data.str(q, "questionTitle") + "</title></head><body><h3>"
                        + Data.str(q, "questionTitle") + "</h3><p>" + Data.str(q, "answer") + "</p></body></html>";
                return new StubServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new StubServer.Raw(404, "text/plain", new byte[0]);
    }
}
