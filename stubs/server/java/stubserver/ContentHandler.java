// Stand-in backend: content paths (information and video lists, news channels, video play, upgrade, calendar and holidays, scenic spots) from the data folder's news.json, news-channels.json, videos.json, upgrade.json, calendar.json, scenic.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

final class ContentHandler {
    private final Data data;
    private final StubServer server;

    ContentHandler(Data data, StubServer server) {
        this.data = data;
        this.server = server;
    }

    /** A video's play address; a relative one ("/video/..") is answered on this server's host and port. */
    private String playUrl(JsonObject v) {
        String url = Data.str(v, "playUrl");
        return url != null && url.startsWith("/") ? server.url() + url : url;
    }

    void register(StubServer s) {
        s.plain("/information/v2/list", this::news);
        s.enc("/weatapi/content/v2/get", req -> byId(data.arr("news.json"), req.param("id")));
        s.enc("/weatapi/forecastvideo/getVideoFlow", this::videoFlow);
        s.plain("/openv2/video/play", this::play);
        s.enc("/weatapi/forecastvideo/home", this::videoFlow); // the home card's videos: VideoData, as the flow
        s.plain("/weatapi/info/hot", this::hotInfo);
        s.plain("/weatapi/info/channels", req -> {
            JsonObject o = new JsonObject(); // LyChannelListBean: the news tabs
            o.add("channels", data.arr("news-channels.json"));
            return o;
        });
        s.plain("/weatapi/versionSdk/getLastVersion/v1", this::upgrade);
        s.enc("/weatapi/calendar/info", this::calendar);
        s.enc("/weatapi/remind/festival", this::festival);
        s.enc("/weatapi/maps/scenic/getList", this::scenic);
    }

    static Object byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (String.valueOf(id).equals(Data.str(e.getAsJsonObject(), "id"))) return e;
        }
        return new StubServer.Fail(1004, "not found");
    }

    /** News of newsType whose title holds "query", published within "days" days of the date, paged.
     *  The sample news is as of its newest date: on a later day the server runs, every date moves up as many days. */
    private JsonArray news(StubServer.Req req) {
        String type = req.param("newsType", ""), query = req.param("query", "");
        int days = req.intParam("days", 0);
        LocalDate date = Data.date(req), newest = LocalDate.MIN;
        for (JsonElement e : data.arr("news.json")) {
            LocalDate pub = LocalDate.parse(Data.str(e.getAsJsonObject(), "publishDate"));
            if (pub.isAfter(newest)) newest = pub;
        }
        long shift = Math.max(0, ChronoUnit.DAYS.between(newest, LocalDate.now(Data.ZONE)));
        JsonArray sel = new JsonArray();
        for (JsonElement e : data.arr("news.json")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (!type.isEmpty() && !type.equals(Data.str(n, "newsType"))) continue;
            if (!query.isEmpty() && !String.valueOf(Data.str(n, "title")).contains(query)) continue;
            LocalDate pub = LocalDate.parse(Data.str(n, "publishDate")).plusDays(shift);
            if (pub.isAfter(date) || days > 0 && ChronoUnit.DAYS.between(pub, date) >= days) continue;
            n.addProperty("publishDate", pub.toString());
            sel.add(n);
        }
        return AccountHandler.page(sel, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
    }

    /** News of "infoType" (all when empty) for the city, newest first, paged by page/pageSize. */
    private JsonArray hotInfo(StubServer.Req req) {
        // the app asks by a numeric list type (1 the basic list): every news then; a news type name filters
        String type = req.param("infoType", "").matches("\\d*") ? "" : req.param("infoType", "");
        java.util.List<JsonObject> sel = new java.util.ArrayList<>();
        for (JsonElement e : data.arr("news.json")) {
            if (type.isEmpty() || type.equals(Data.str(e.getAsJsonObject(), "newsType"))) sel.add(e.getAsJsonObject());
        }
        sel.sort((a, b) -> Data.str(b, "publishDate").compareTo(Data.str(a, "publishDate")));
        JsonArray all = new JsonArray();
        for (JsonObject n : sel) {
            // LyHotInforItemBean: the feed's item as the app reads it
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.str(n, "id"));
            o.addProperty("channel", Data.str(n, "newsType"));
            o.addProperty("title", Data.str(n, "title"));
            o.addProperty("authorName", Data.str(n, "source"));
            o.addProperty("icons", Data.str(n, "coverUrl"));
            o.addProperty("url", Data.str(n, "url"));
            o.addProperty("showTime", Data.millis(java.time.LocalDate.parse(Data.str(n, "publishDate"))));
            all.add(o);
        }
        return AccountHandler.page(all, req.intParam("page", 1), req.intParam("pageSize", 10));
    }

    /** The play address of a video (body "id"), in the video host's own envelope, the data encoded. */
    /** The news tabs' video page asks page by page: a plain list (LyWeatherVideoBean) of that page's videos. */
    private JsonArray videoPage(JsonArray videos) {
        JsonArray list = new JsonArray();
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("videoId", Data.str(v, "id"));
            bean.addProperty("subTitle", Data.str(v, "title"));
            bean.addProperty("videoCover", Data.str(v, "coverUrl"));
            bean.addProperty("videoUrl", playUrl(v));
            bean.addProperty("duration", v.has("duration") ? v.get("duration").getAsInt() : 0);
            bean.addProperty("publishDate", Data.str(v, "publishDate"));
            list.add(bean);
        }
        return list;
    }

    /** The video tab's flow (VideoData, when no page is asked for): the weather videos of videos.json grouped by publish date, newest first. */
    private Object videoFlow(StubServer.Req req) {
        JsonArray videos = AccountHandler.page(data.arr("videos.json"), req.intParam("page", 1), req.intParam("pageSize", 10));
        if (!req.param("page", "").isEmpty()) return videoPage(videos);
        java.util.Map<String, JsonArray> byDate = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Data.str(v, "id"));
            bean.addProperty("title", Data.str(v, "title"));
            bean.addProperty("videoCover", Data.str(v, "coverUrl"));
            bean.addProperty("duration", Data.str(v, "duration"));
            bean.addProperty("publishTime", Data.str(v, "publishDate"));
            bean.addProperty("property", Data.str(v, "slot")); // the day's slot: 早间, 午间 or 晚间
            // shown as "<pageView>万次播放" and "<publishBatchDate><subTitle>"
            bean.addProperty("pageView", String.format(java.util.Locale.ROOT, "%.1f", Data.num(v, "views", 0) / 10000));
            bean.addProperty("subTitle", " " + Data.str(v, "slot") + "版");
            JsonObject url = new JsonObject();
            url.addProperty("smooth", playUrl(v));
            bean.add("videoUrl", url);
            byDate.computeIfAbsent(Data.str(v, "publishDate"), k -> new JsonArray()).add(bean);
        }
        JsonArray content = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> d : byDate.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("publishBatchDate", d.getKey());
            group.add("list", d.getValue());
            content.add(group);
        }
        JsonObject weather = new JsonObject();
        weather.add("content", content);
        JsonObject flow = new JsonObject();
        flow.add("weatherVideo", weather);
        return flow;
    }

    private Object play(StubServer.Req req) {
        String id = req.param("id", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.arr("videos.json")) {
            if (id.equals(Data.str(e.getAsJsonObject(), "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("uri", playUrl(e.getAsJsonObject()));
                out.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("retcode", out.size() > 0 ? "200" : "404");
        body.addProperty("data", Data.enc(out));
        return new StubServer.Raw(200, "application/json", Data.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The highest version of upgrade.json for the channel, if it is newer than the caller's versionCode; else no data. */
    private Object upgrade(StubServer.Req req) {
        int mine = req.intParam("versionCode", 0);
        String channel = req.param("channelId", "");
        JsonObject best = null;
        for (JsonElement e : data.arr("upgrade.json")) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("channelId") && !channel.isEmpty() && !channel.equals(Data.str(v, "channelId"))) continue;
            if (best == null || Data.num(v, "newVersionCode", 0) > Data.num(best, "newVersionCode", 0)) best = v;
        }
        return best == null || Data.num(best, "newVersionCode", 0) <= mine ? null : best;
    }

    /** 宜/忌 of the date (picked from the lists of calendar.json by the day's number) and the next holiday. */
    private JsonObject calendar(StubServer.Req req) {
        JsonObject cal = data.obj("calendar.json");
        LocalDate date = Data.date(req);
        JsonObject o = new JsonObject();
        o.addProperty("startTime", Data.millis(date));
        o.add("suitList", pick(Data.arr(cal, "yi"), date.toEpochDay(), 4));
        o.add("avoid", pick(Data.arr(cal, "ji"), date.toEpochDay() * 7 + 3, 3));
        JsonObject next = nextHoliday(cal, date);
        o.addProperty("nextHoliday", next == null ? null : Data.str(next, "name"));
        o.addProperty("nextHolidayDay", next == null ? -1 : ChronoUnit.DAYS.between(date, LocalDate.parse(Data.str(next, "date"))));
        return o;
    }

    private static JsonArray pick(JsonArray words, long seed, int count) {
        JsonArray out = new JsonArray();
        int start = (int) Math.floorMod(seed * 31, (long) Math.max(1, words.size()));
        for (int i = 0; i < Math.min(count, words.size()); i++) out.add(words.get((start + i) % words.size()));
        return out;
    }

    private static JsonObject nextHoliday(JsonObject cal, LocalDate date) {
        JsonObject best = null;
        for (JsonElement e : Data.arr(cal, "holidays")) {
            LocalDate d = LocalDate.parse(Data.str(e.getAsJsonObject(), "date"));
            if (!d.isBefore(date) && (best == null || d.isBefore(LocalDate.parse(Data.str(best, "date"))))) best = e.getAsJsonObject();
        }
        return best;
    }

    /** FestivalData of the next holiday. */
    private Object festival(StubServer.Req req) {
        JsonObject h = nextHoliday(data.obj("calendar.json"), Data.date(req));
        if (h == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("holidayName", Data.str(h, "name"));
        o.addProperty("holidayDate", Data.str(h, "date"));
        o.addProperty("holidayDesc", Data.str(h, "desc"));
        o.addProperty("holidayPlan", Data.str(h, "plan"));
        o.addProperty("holidayBgUrl", Data.str(h, "bgUrl"));
        o.addProperty("landingUrl", Data.str(h, "landingUrl"));
        return o;
    }

    private JsonArray scenic(StubServer.Req req) {
        JsonArray sel = new JsonArray();
        for (JsonElement e : data.arr("scenic.json")) {
            if (req.param("type") == null || req.param("type").equals(Data.str(e.getAsJsonObject(), "type"))) sel.add(e);
        }
        return AccountHandler.page(sel, req.intParam("page", 1), req.intParam("pageSize", 10));
    }
}
