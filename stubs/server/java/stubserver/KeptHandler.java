// Stand-in backend: what clients send is kept in memory and given back (complaints, attribution, positions, comments, marks, likes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stores are keyed by owner (user id, device id or address); likes.json gives the daily like limit and reward. */
final class KeptHandler {
    private final Data data;
    private final StubServer server;
    private final AccountHandler accounts;
    private final Map<String, JsonArray> kept = new ConcurrentHashMap<>();

    KeptHandler(Data data, StubServer server, AccountHandler accounts) {
        this.data = data;
        this.server = server;
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.enc("/weatapi/complain/save", req -> keep("complain", req));
        s.enc("/weatapi/user-attribution", req -> keep("attribution", req));
        s.enc("/weatapi/pos/liu", this::position);
        s.enc("/weatapi/pos/ud", this::position);
        s.enc("/weatapi/content/mark", req -> keep("mark", req));
        s.plain("/weatapi/ads/user/comment/add", req -> keep("comment", req));
        s.plain("/richapi/ads/user/comment/add", req -> keep("comment", req));
        s.plain("/weatapi/ads/comment/list", req -> comments(req));
        s.plain("/richapi/ads/comment/list", req -> comments(req));
        s.enc("/weatapi/dianzan/add", req -> like(req, true));
        s.enc("/weatapi/dianzan/info", req -> like(req, false));
    }

    private JsonArray store(String kind, String owner) {
        return kept.computeIfAbsent(kind + "/" + owner, k -> new JsonArray());
    }

    /** Keeps the request body (JSON or form) with an id and a time; answers the id. */
    private Object keep(String kind, StubServer.Req req) {
        JsonObject o = req.bytes.length == 0 ? new JsonObject() : req.json().deepCopy();
        for (Map.Entry<String, String> q : req.query.entrySet()) o.addProperty(q.getKey(), q.getValue());
        o.addProperty("id", UUID.randomUUID().toString());
        o.addProperty("createTime", System.currentTimeMillis());
        JsonArray s = store(kind, accounts.owner(req));
        synchronized (s) {
            s.add(o);
        }
        if (!"comment".equals(kind)) return Data.str(o, "id");
        JsonArray all = store(kind, "all");
        synchronized (all) {
            all.add(o);
        }
        return o;
    }

    private JsonArray list(String kind, StubServer.Req req) {
        return AccountHandler.page(store(kind, accounts.owner(req)), req.intParam("pageNum", req.intParam("page", 1)), req.intParam("pageSize", 20));
    }

    /** Comments of everybody on one ad/content ("adId"/"contentId"), newest first. */
    private JsonArray comments(StubServer.Req req) {
        JsonObject filter = new JsonObject();
        if (req.param("adId") != null) filter.addProperty("adId", req.param("adId"));
        if (req.param("contentId") != null) filter.addProperty("contentId", req.param("contentId"));
        JsonArray out = new JsonArray();
        JsonArray all = store("comment", "all");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (AccountHandler.matches(all.get(i).getAsJsonObject(), filter, "adId", "contentId")) out.add(all.get(i));
        }
        return out;
    }

    /** Keeps a reported position and answers the area code nearest to it. */
    private Object position(StubServer.Req req) {
        keep("position", req);
        try {
            JsonObject a = data.nearest(Double.parseDouble(req.param("lon", req.param("longitude", ""))), Double.parseDouble(req.param("lat", req.param("latitude", ""))));
            return a == null ? "" : Data.str(a, "areaCode");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Likes of today: "add" counts one more while the daily limit of likes.json allows. */
    private Object like(StubServer.Req req, boolean add) {
        JsonObject cfg = data.obj("likes.json");
        int limit = (int) Data.num(cfg, "dailyLimit", 5);
        JsonArray s = store("like/" + LocalDate.now(Data.ZONE), accounts.owner(req));
        synchronized (s) {
            if (add) {
                if (s.size() >= limit) return new StubServer.Fail(1005, "no likes left today");
                s.add(req.param("module", req.param("contentId", "")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", s.size());
            o.addProperty("surplus", limit - s.size());
            o.addProperty("rewardMoney", Data.num(cfg, "rewardPerLike", 0) * s.size());
            o.addProperty("date", Data.millis(LocalDate.now(Data.ZONE)));
            o.addProperty("todayHasDianZan", s.size() > 0);
            o.add("todayKeys", s.deepCopy());
            return o;
        }
    }
}
