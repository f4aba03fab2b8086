// Stand-in backend: city paths (search, areas by parent, recommended/hot, area code by location and by IP) over the data folder's areas.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** areas.json: [{areaCode, areaName, parent, level, cityType, lat, lon, tag, cityTag, ips}]. */
final class CityHandler {
    private final Data data;

    CityHandler(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.enc("/weatapi/city/search", this::search);
        s.enc("/weatapi/city/get", this::children);
        s.plain("/weatapi/city/recommendAreaConfig", req -> recommended());
        s.enc("/weatapi/city/getAreaCodeByLocation", this::byLocation);
        s.enc("/weatapi/pos/io", this::byIp);
    }

    private JsonArray search(StubServer.Req req) {
        String name = req.param("cityName", "").trim();
        JsonArray out = new JsonArray();
        if (name.isEmpty()) return out;
        for (JsonElement e : data.areas()) {
            JsonObject a = e.getAsJsonObject();
            String show = data.showName(a);
            if (!Data.str(a, "areaName").contains(name) && !show.contains(name)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", Data.str(a, "areaCode"));
            o.addProperty("areaName", Data.str(a, "areaName"));
            o.addProperty("showName", show);
            o.addProperty("areaCodeParent", Data.str(a, "parent"));
            o.addProperty("cityType", (int) Data.num(a, "cityType", 0));
            o.addProperty("latitude", Data.str(a, "lat"));
            o.addProperty("longitude", Data.str(a, "lon"));
            out.add(o);
        }
        return out;
    }

    /** The areas whose parent is areaCode; an empty or "0" code gives the top level (provinces). */
    private JsonArray children(StubServer.Req req) {
        String parent = req.param("areaCode", "0");
        JsonArray all = data.areas();
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            String areaParent = Data.str(a, "parent");
            if (!("0".equals(parent) ? areaParent == null || areaParent.isEmpty() : parent.equals(areaParent))) continue;
            boolean last = true;
            for (JsonElement other : all) {
                if (Data.str(a, "areaCode").equals(Data.str(other.getAsJsonObject(), "parent"))) last = false;
            }
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", Data.str(a, "areaCode"));
            o.addProperty("areaName", Data.str(a, "areaName"));
            o.addProperty("isLastArea", last);
            o.addProperty("areaCodeParent", areaParent);
            o.addProperty("cityType", (int) Data.num(a, "cityType", 0));
            out.add(o);
        }
        return out;
    }

    /** Areas that carry a "tag", grouped by it: [{tag, tagUrl, recommendCityList}]. */
    private JsonArray recommended() {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : data.areas()) {
            JsonObject a = e.getAsJsonObject();
            String tag = Data.str(a, "tag");
            if (tag == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", Data.str(a, "areaCode"));
            o.addProperty("name", Data.str(a, "areaName"));
            o.addProperty("cityType", (int) Data.num(a, "cityType", 0));
            o.addProperty("cityTag", (int) Data.num(a, "cityTag", 1));
            o.addProperty("areaCodeParent", Data.str(a, "parent"));
            groups.computeIfAbsent(tag, k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("tag", g.getKey());
            o.addProperty("tagUrl", ""); // the group's icon (none in the sample): the app's quick-add row takes it as non-null text
            o.add("recommendCityList", g.getValue());
            out.add(o);
        }
        return out;
    }

    private Object byLocation(StubServer.Req req) {
        try {
            JsonObject a = data.nearest(Double.parseDouble(req.param("lon", "")), Double.parseDouble(req.param("lat", "")));
            return a == null ? new StubServer.Fail(1001, "no area") : Data.str(a, "areaCode");
        } catch (NumberFormatException e) {
            return new StubServer.Fail(1002, "bad location");
        }
    }

    /** The area whose "ips" prefixes match the caller's address (or the "ip" parameter). */
    private Object byIp(StubServer.Req req) {
        String fwd = req.header("x-forwarded-for");
        String ip = req.param("ip", fwd != null ? fwd.split(",")[0].trim() : req.remote);
        for (JsonElement e : data.areas()) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement prefix : Data.arr(a, "ips")) {
                if (!ip.startsWith(prefix.getAsString())) continue;
                JsonObject parent = data.area(Data.str(a, "parent"));
                JsonObject o = new JsonObject();
                // peCode: the province's code (the area picker opens at that province)
                o.addProperty("peCode", parent == null ? Data.str(a, "areaCode") : Data.str(parent, "areaCode"));
                o.addProperty("cy", Data.str(a, "areaName"));
                o.addProperty("pe", parent == null ? Data.str(a, "areaName") : Data.str(parent, "areaName"));
                return o;
            }
        }
        return new StubServer.Fail(1001, "unknown ip");
    }
}
