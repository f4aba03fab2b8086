// Stand-in backend: user paths (WeChat login by code, info, token check, bind, logout, log off, rights); users live in memory while the server runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WeChat code names an openId: users.json {"wechat": {code: {openId, nickName, avatar}}} gives
 * known ones, any other code gets an openId of its own. The user of a request is the one of its
 * "access-token" header.
 */
final class AccountHandler {
    static final int CODE_TOKEN = 1001;
    private final Data data;
    private final Map<String, JsonObject> byToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> byId = new ConcurrentHashMap<>();

    AccountHandler(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.enc("/users/wechat/v1/login", this::login);
        s.enc("/users/wechat/v1/binding", this::bind);
        s.enc("/users/user/v1/userInfo", this::info);
        s.enc("/users/user/v1/login", req -> user(req) == null ? new StubServer.Fail(CODE_TOKEN, "token invalid") : user(req));
        s.enc("/users/user/v1/checkToken", req -> user(req) == null ? new StubServer.Fail(CODE_TOKEN, "token invalid") : user(req));
        s.enc("/users/user/v1/logout", this::logout);
        s.enc("/users/user/v1/logoff", this::logoff);
        s.enc("/weatapi/urs/list", req -> user(req) == null ? new JsonObject() : Data.objOf(user(req), "rights"));
    }

    /** The user of the request's token, or null. */
    JsonObject user(StubServer.Req req) {
        String token = req.header("access-token");
        return token == null ? null : byToken.get(token);
    }

    private String openIdOf(String code) {
        JsonObject known = Data.objOf(Data.objOf(data.obj("users.json"), "wechat"), code);
        return known.has("openId") ? Data.str(known, "openId")
                : "wx-" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().substring(0, 12);
    }

    private JsonObject byOpenId(String openId) {
        for (JsonObject u : byId.values()) {
            if (openId.equals(Data.str(u, "openId"))) return u;
        }
        return null;
    }

    private Object login(StubServer.Req req) {
        String code = req.param("code");
        if (code == null || code.isEmpty()) return new StubServer.Fail(1002, "code missing");
        String openId = openIdOf(code);
        JsonObject u = byOpenId(openId);
        String now = Data.nowText();
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", String.valueOf(100000 + byId.size() + 1));
            u.addProperty("openId", openId);
            JsonObject known = Data.objOf(Data.objOf(data.obj("users.json"), "wechat"), code);
            u.addProperty("nickName", known.has("nickName") ? Data.str(known, "nickName") : "用户" + openId.substring(openId.length() - 4));
            u.addProperty("avatar", Data.str(known, "avatar"));
            u.addProperty("registerTime", now);
            u.addProperty("bindWechatTime", now);
            u.addProperty("isNewUser", true);
            u.addProperty("status", "1");
            u.add("rights", known.has("rights") ? known.get("rights").deepCopy() : new JsonObject());
            byId.put(Data.str(u, "id"), u);
        } else {
            u.addProperty("isNewUser", false);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        u.addProperty("lastLoginTime", now);
        byToken.put(token, u);
        return u;
    }

    /** Binds a WeChat code to the token's user; an openId already held by another user gives 1001. */
    private Object bind(StubServer.Req req) {
        JsonObject u = user(req);
        if (u == null) return new StubServer.Fail(CODE_TOKEN, "token invalid");
        String openId = openIdOf(req.param("code", ""));
        JsonObject other = byOpenId(openId);
        if (other != null && other != u) return new StubServer.Fail(1001, "wechat bound to another user");
        u.addProperty("openId", openId);
        u.addProperty("bindWechatTime", Data.nowText());
        return u;
    }

    private Object info(StubServer.Req req) {
        JsonObject u = user(req);
        if (u == null && req.param("userId") != null) u = byId.get(req.param("userId"));
        if (u == null && req.param("openId") != null) u = byOpenId(req.param("openId"));
        if (u == null && req.param("phone") != null) {
            for (JsonObject c : byId.values()) if (req.param("phone").equals(Data.str(c, "phone"))) u = c;
        }
        return u == null ? new StubServer.Fail(CODE_TOKEN, "no such user") : u;
    }

    private Object logout(StubServer.Req req) {
        String token = req.header("access-token");
        if (token == null || byToken.remove(token) == null) return new StubServer.Fail(CODE_TOKEN, "token invalid");
        return "ok";
    }

    /** Removes the user and every token of it. */
    private Object logoff(StubServer.Req req) {
        JsonObject u = user(req);
        if (u == null) return new StubServer.Fail(CODE_TOKEN, "token invalid");
        byId.remove(Data.str(u, "id"));
        byToken.values().removeIf(x -> x == u);
        return "ok";
    }

    /** Keys a per-user store: the user id, else the device id header, else the caller's address. */
    String owner(StubServer.Req req) {
        JsonObject u = user(req);
        // the order request comes through the app's token-less client and names its user in the body
        if (u == null && req.param("userId") != null) u = byId.get(req.param("userId"));
        if (u != null) return Data.str(u, "id");
        String dev = req.header("device-id");
        return dev != null ? dev : req.remote;
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    static boolean matches(JsonObject item, JsonObject filter, String... keys) {
        for (String k : keys) {
            JsonElement want = filter.get(k);
            if (want != null && !want.isJsonNull() && !want.getAsString().isEmpty()
                    && (item.get(k) == null || !want.getAsString().equals(item.get(k).getAsString()))) return false;
        }
        return true;
    }
}
