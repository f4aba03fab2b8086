// Stand-in backend: config paths (switch config, ad config and strategy, splash, home pop-ups, red-packet and share config) from the data folder's config.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * config.json: {switch, global, byChannel: {channel: {switch, global}}, ads: [{adPosition, ...}],
 * operating: [{adPosition, ...}], yyw: [{id, title, contentType, urlNew, extra, ...}], splash, homePopup: [{from, to, ...}], redPacket, shareTemplate,
 * requestControl}.
 */
final class ConfigHandler {
    private final Data data;

    ConfigHandler(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.enc("/weatapi/config/v1/switch", this::switches);
        s.plain("/richapi/config/v6/ads", req -> Data.GSON.toJson(adConfig(req)));
        s.enc("/richapi/strategy/v1/query", this::switches); // the app's switch config request (ConfigApi.queryStrategy)
        // the self-run contents (yyw) of the asked ids (comma separated), as JSON text; without ids the operating entries
        s.plain("/richapi/ads/v1/operatingInfo", req -> req.param("id") == null ? byPosition(req, "operating") : Data.GSON.toJson(byId(req.param("id"))));
        s.plain("/richapi/ads/request-control", req -> Data.objOf(data.obj("config.json"), "requestControl"));
        s.plain("/weatapi/config/v1/splash", req -> Data.objOf(data.obj("config.json"), "splash"));
        s.enc("/weatapi/home-popup", this::homePopup);
        s.enc("/weatapi/redPacket/config", req -> Data.objOf(data.obj("config.json"), "redPacket"));
        s.enc("/weatapi/refa/share-reminder/getShareTemplate", req -> Data.objOf(data.obj("config.json"), "shareTemplate"));
    }

    /** {switchEntity, globalEntity}: the base values, then the request's channel's values over them. */
    private JsonObject switches(StubServer.Req req) {
        JsonObject cfg = data.obj("config.json");
        JsonObject sw = Data.objOf(cfg, "switch").deepCopy(), gl = Data.objOf(cfg, "global").deepCopy();
        JsonObject ch = Data.objOf(Data.objOf(cfg, "byChannel"), req.param("channel", req.header("channel") == null ? "" : req.header("channel")));
        for (java.util.Map.Entry<String, JsonElement> e : Data.objOf(ch, "switch").entrySet()) sw.add(e.getKey(), e.getValue());
        for (java.util.Map.Entry<String, JsonElement> e : Data.objOf(ch, "global").entrySet()) gl.add(e.getKey(), e.getValue());
        JsonObject o = new JsonObject();
        o.add("switchEntity", sw);
        o.add("globalEntity", gl);
        return o;
    }

    /** Short key of the app's ad config (OsConfigBean) for each readable key of config.json's ads. */
    private static final String[][] AD_KEYS = {{"adPosition", "rpid"}, {"isOpen", "rio"}, {"adType", "rt"},
        {"adStyle", "rrs"}, {"showMaxTimesDay", "smd"}, {"showIntervalDay", "sidd"}, {"startNum", "sts"},
        {"shieldNewUserDays", "rnum"}, {"adRendering", "rrt"}, {"adStrategy", "rs"}};
    private static final String[][] SOURCE_KEYS = {{"adId", "rid"}, {"adUnion", "ru"}, {"appId", "rai"},
        {"timeout", "to"}, {"order", "ro"}, {"yywId", "rcid"}, {"maxShowTimes", "mst"}, {"cp", "cp"}};

    /** The asked positions' ad config as the app reads it, {"rl": [...]}, sent as JSON text. */
    private JsonObject adConfig(StubServer.Req req) {
        JsonArray rl = new JsonArray();
        for (JsonElement e : byPosition(req, "ads")) {
            JsonObject ad = e.getAsJsonObject(), out = rename(ad, AD_KEYS);
            JsonArray rdi = new JsonArray();
            for (JsonElement src : Data.arr(ad, "sources")) rdi.add(rename(src.getAsJsonObject(), SOURCE_KEYS));
            out.add("rdi", rdi);
            rl.add(out);
        }
        JsonObject o = new JsonObject();
        o.add("rl", rl);
        return o;
    }

    private static JsonObject rename(JsonObject from, String[][] keys) {
        JsonObject out = new JsonObject();
        for (String[] k : keys) if (from.has(k[0])) out.add(k[1], from.get(k[0]));
        return out;
    }

    /** Entries of a config list whose adPosition is among those asked ("adPosition"/"positions", comma separated); none asked gives all. */
    private JsonArray byPosition(StubServer.Req req, String list) {
        String asked = req.param("adPosition", req.param("positions", ""));
        List<String> wanted = asked.isEmpty() ? null : Arrays.asList(asked.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.arr(data.obj("config.json"), list)) {
            if (wanted == null || wanted.contains(Data.str(e.getAsJsonObject(), "adPosition"))) out.add(e);
        }
        return out;
    }

    /** Entries of config.json's yyw list whose id is among the given ones. */
    private JsonArray byId(String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.arr(data.obj("config.json"), "yyw")) {
            if (wanted.contains(Data.str(e.getAsJsonObject(), "id"))) out.add(e);
        }
        return out;
    }

    /** Pop-ups whose from..to window holds the date. */
    private JsonArray homePopup(StubServer.Req req) {
        LocalDate date = Data.date(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.arr(data.obj("config.json"), "homePopup")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("from") && date.isBefore(LocalDate.parse(Data.str(p, "from")))) continue;
            if (p.has("to") && date.isAfter(LocalDate.parse(Data.str(p, "to")))) continue;
            out.add(p);
        }
        return out;
    }
}
