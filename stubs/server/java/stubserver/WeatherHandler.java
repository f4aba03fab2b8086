// Stand-in backend: weather paths (/weatherdataapi/...), computed from the data folder's weather/<areaCode>.json and living.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * /weatherdataapi/base/v1 answers the blocks named in "keys" for the area of areaCode (or of
 * lon/lat). A weather file lists days; a date past its end takes the days again from the start.
 */
final class WeatherHandler {
    private final Data data;

    WeatherHandler(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.plain("/weatherdataapi/base/v1", this::base);
        s.plain("/weatherdataapi/base/v1/living", this::livingDetail);
        s.plain("/weatapi/data/today", req -> dayCollect(data.areaOf(req), Data.date(req)));
        s.enc("/weatherdataapi/rank/temperature", req -> rank(req, "temp"));
        s.enc("/weatherdataapi/rank/air", req -> rank(req, "aqi"));
        s.enc("/weatherdataapi/nearby/area/list", this::nearby);
        s.enc("/weatapi/typhoon/list", req -> typhoons(data.areaOf(req)));
    }

    // ---- the weather file ----

    /** The area's weather file; an area without one (a district) has that of its nearest parent with one. */
    private JsonObject file(JsonObject area) {
        if (area == null) return new JsonObject();
        JsonObject at = area;
        while (at != null && !new File(data.dir, "weather/" + Data.str(at, "areaCode") + ".json").isFile()) at = data.area(Data.str(at, "parent"));
        return data.obj("weather/" + Data.str(at != null ? at : area, "areaCode") + ".json");
    }

    /** The day record of a date: by date, else by its place in the repeated list. */
    static JsonObject day(JsonObject file, LocalDate date) {
        JsonArray days = Data.arr(file, "days");
        if (days.size() == 0) return null;
        for (JsonElement e : days) {
            if (date.toString().equals(Data.str(e.getAsJsonObject(), "date"))) return e.getAsJsonObject();
        }
        LocalDate first = LocalDate.parse(Data.str(days.get(0).getAsJsonObject(), "date"));
        return days.get((int) Math.floorMod(ChronoUnit.DAYS.between(first, date), (long) days.size())).getAsJsonObject();
    }

    private static long at(LocalDate d, String hhmm) {
        return d.atTime(LocalTime.parse(hhmm)).atZone(Data.ZONE).toInstant().toEpochMilli();
    }

    /** Temperature of an hour: min at 05:00, max at 14:00, between them a cosine. */
    static double hourTemp(JsonObject day, int hour) {
        double max = Data.num(day, "tempMax", 0), min = Data.num(day, "tempMin", 0);
        double phase = hour >= 5 && hour <= 14 ? (hour - 5) / 9.0 : 1 - ((hour + 24 - 14) % 24) / 15.0;
        return Math.round(min + (max - min) * (1 - Math.cos(Math.PI * phase)) / 2);
    }

    private static boolean night(JsonObject day, LocalTime t) {
        return t.isBefore(LocalTime.parse(Data.str(day, "sunrise"))) || !t.isBefore(LocalTime.parse(Data.str(day, "sunset")));
    }

    static String aqiDesc(double aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : aqi <= 300 ? "重度污染" : "严重污染";
    }

    // ---- /weatherdataapi/base/v1 ----

    private Object base(StubServer.Req req) {
        JsonObject area = data.areaOf(req);
        if (area == null) return new StubServer.Fail(1001, "unknown area");
        JsonObject file = file(area);
        LocalDate date = Data.date(req);
        ZonedDateTime now = ZonedDateTime.now(Data.ZONE);
        JsonObject out = new JsonObject();
        for (String key : req.param("keys", "realTime").split(",")) {
            JsonElement v = block(key.trim(), area, file, date, now, req);
            if (v != null) out.add(key.trim(), v);
        }
        return out;
    }

    private JsonElement block(String key, JsonObject area, JsonObject file, LocalDate date, ZonedDateTime now, StubServer.Req req) {
        JsonObject today = day(file, date);
        if (today == null) return null;
        switch (key) {
            case "realTime": return realTime(area, today, date, now);
            case "h24_weather": return hours(file, date, now, 24);
            case "d45_weather": return enc(days(file, date.minusDays(1), 46));
            case "d15_temp_trend": case "d15_rain_trend": return enc(trend(file, date, 15));
            case "d45_temp_trend": case "d45_rain_trend": return enc(trend(file, date, 45));
            case "day3_compare": return enc(compare(file, date));
            case "alert": return alerts(area, file, date);
            case "living_list": return living(today, null);
            case "living": return livingTabs(today);
            case "real_aqi": return realAqi(today, now);
            case "hour_focus_v1": return focus(file, date, now);
            case "minutes_rain": return enc(minutesRain(today, now));
            case "typhoon_v3": return Data.arr(file, "typhoons").size() == 0 ? null : Data.GSON.toJsonTree(Data.gz(Data.arr(file, "typhoons")));
            case "weather_map_caiyun": return maps(area, file, false, req);
            case "minutes_img": return maps(area, file, true, req);
            case "day_collect_city": return collect(req, date);
            case "hour_rain_trend": return rainTrend(file, date, now);
            case "fish_farm": return fishDays(farms(area, req, 50), file, date);
            case "has_fish_farm": return new com.google.gson.JsonPrimitive(farms(area, req, 50).size() > 0);
            default: return null;
        }
    }

    private static JsonElement enc(JsonElement e) {
        return Data.GSON.toJsonTree(Data.enc(e));
    }

    private JsonObject realTime(JsonObject area, JsonObject day, LocalDate date, ZonedDateTime now) {
        LocalTime t = date.equals(now.toLocalDate()) ? now.toLocalTime() : LocalTime.NOON;
        boolean night = night(day, t);
        JsonObject o = new JsonObject();
        o.addProperty("areaCode", Data.str(area, "areaCode"));
        o.addProperty("cityName", Data.str(area, "areaName"));
        o.addProperty("skycon", Data.str(day, night ? "skyconNight" : "skyconDay"));
        o.addProperty("temperature", hourTemp(day, t.getHour()));
        o.addProperty("isNight", night);
        o.addProperty("publishTime", now.withMinute(0).withSecond(0).withNano(0).toInstant().toEpochMilli());
        double aqi = Data.num(day, "aqi", 0);
        o.addProperty("airQualityValue", aqi);
        o.addProperty("aqiDesc", aqiDesc(aqi));
        o.addProperty("humidity", Data.num(day, "humidity", 0));
        o.addProperty("humidityDesc", Math.round(Data.num(day, "humidity", 0) * 100) + "%");
        o.addProperty("pressure", Data.num(day, "pressure", 0));
        o.addProperty("pressureNoDesc", String.valueOf(Math.round(Data.num(day, "pressure", 0) / 100))); // the app adds "hPa"
        o.addProperty("windSpeed", Data.num(day, "windSpeed", 0));
        o.addProperty("windSpeedDesc", windLevel(day));
        o.addProperty("windDirectionDesc", Data.str(day, "windDir"));
        o.addProperty("weatherDesc", Data.str(day, "desc"));
        o.addProperty("humidityTarget", Math.round(Data.num(day, "humidity", 0) * 100) + "%");
        o.addProperty("pressureTarget", Math.round(Data.num(day, "pressure", 0) / 100) + "hPa");
        o.addProperty("windTarget", windLevel(day));
        o.addProperty("sunrise", String.valueOf(at(date, Data.str(day, "sunrise"))));
        o.addProperty("sunset", String.valueOf(at(date, Data.str(day, "sunset"))));
        o.addProperty("lng", Data.num(area, "lon", 0));
        o.addProperty("lat", Data.num(area, "lat", 0));
        return o;
    }

    private JsonArray hours(JsonObject file, LocalDate date, ZonedDateTime now, int count) {
        JsonArray a = new JsonArray();
        ZonedDateTime start = date.equals(now.toLocalDate()) ? now.truncatedTo(ChronoUnit.HOURS) : date.atStartOfDay(Data.ZONE);
        for (int i = 0; i < count; i++) {
            ZonedDateTime h = start.plusHours(i);
            JsonObject day = day(file, h.toLocalDate());
            boolean night = night(day, h.toLocalTime());
            JsonObject o = new JsonObject();
            o.addProperty("date", h.toInstant().toEpochMilli());
            o.addProperty("time", String.format("%02d:00", h.getHour()));
            o.addProperty("skycon", Data.str(day, night ? "skyconNight" : "skyconDay"));
            o.addProperty("temperValue", hourTemp(day, h.getHour()));
            o.addProperty("aqi", Data.num(day, "aqi", 0));
            o.addProperty("windSpeed", windLevel(day));
            o.addProperty("windSpeedDirect", Data.str(day, "windDir"));
            a.add(o);
        }
        return a;
    }

    /** A day's wind as the app shows it: its level, "2级". */
    private static String windLevel(JsonObject day) {
        return (int) Data.num(day, "windLevel", 0) + "级";
    }

    private static JsonObject avgMaxMin(double avg, double max, double min) {
        JsonObject o = new JsonObject();
        o.addProperty("avg", avg);
        o.addProperty("max", max);
        o.addProperty("min", min);
        return o;
    }

    private static JsonObject skycon(JsonObject day) {
        JsonObject o = new JsonObject();
        o.addProperty("all", Data.str(day, "skyconDay"));
        o.addProperty("day", Data.str(day, "skyconDay"));
        o.addProperty("night", Data.str(day, "skyconNight"));
        return o;
    }

    private static JsonObject temp(JsonObject day) {
        double max = Data.num(day, "tempMax", 0), min = Data.num(day, "tempMin", 0);
        return avgMaxMin(Math.round((max + min) / 2), max, min);
    }

    /** D45WeatherX list: [count] days from [from]. */
    private JsonArray days(JsonObject file, LocalDate from, int count) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < count; i++) {
            LocalDate d = from.plusDays(i);
            JsonObject day = day(file, d);
            JsonObject o = new JsonObject();
            o.addProperty("date", Data.millis(d));
            // as the app shows a day's values: humidity in percent, pressure in hPa
            double percent = Math.round(Data.num(day, "humidity", 0) * 100), hPa = Math.round(Data.num(day, "pressure", 0) / 100);
            JsonObject hum = avgMaxMin(percent, percent, percent);
            hum.addProperty("target", Math.round(Data.num(day, "humidity", 0) * 100) + "%");
            o.add("humidity", hum);
            JsonObject pr = avgMaxMin(hPa, hPa, hPa);
            pr.addProperty("target", Math.round(Data.num(day, "pressure", 0) / 100) + "hPa");
            o.add("pressure", pr);
            o.add("skycon", skycon(day));
            o.add("temp", temp(day));
            JsonObject wind = new JsonObject();
            wind.addProperty("direction", Data.str(day, "windDir"));
            wind.addProperty("target", windLevel(day));
            wind.addProperty("windValue", windLevel(day));
            o.add("wind", wind);
            JsonObject aqi = avgMaxMin(Data.num(day, "aqi", 0), Data.num(day, "aqi", 0), Data.num(day, "aqi", 0));
            aqi.addProperty("advice", aqiDesc(Data.num(day, "aqi", 0)));
            o.add("aqi", aqi);
            JsonObject astro = new JsonObject();
            astro.addProperty("rise", at(d, Data.str(day, "sunrise")));
            astro.addProperty("sunset", at(d, Data.str(day, "sunset")));
            o.add("astro", astro);
            JsonObject uv = new JsonObject();
            uv.addProperty("level", Data.str(day, "uv"));
            uv.addProperty("target", Data.str(day, "uv"));
            o.add("ultraviolet", uv);
            JsonObject comfort = new JsonObject();
            comfort.addProperty("level", Data.str(day, "comfort"));
            comfort.addProperty("index", (int) Data.num(day, "comfortIndex", 0));
            comfort.addProperty("desc", Data.str(day, "comfort"));
            o.add("comfort", comfort);
            JsonObject vis = new JsonObject();
            vis.addProperty("day", Data.num(day, "visibility", 0));
            vis.addProperty("target", Data.num(day, "visibility", 0) + "公里");
            o.add("visibility", vis);
            a.add(o);
        }
        return a;
    }

    /**
     * D45RainTrend over [count] days from [from]: the days, the largest warming and cooling between two days, the days
     * warmer and cooler than the day before, and the dates of the highest, the lowest and the widest range (README).
     */
    private JsonObject trend(JsonObject file, LocalDate from, int count) {
        JsonArray infos = new JsonArray();
        double bestUp = 0, bestDown = 0;
        LocalDate upDate = null, downDate = null;
        double prev = Double.NaN;
        int heatDays = 0, coolDays = 0;
        double hot = -Double.MAX_VALUE, cold = Double.MAX_VALUE, wide = -1;
        LocalDate hotDate = from, coldDate = from, wideDate = from;
        for (int i = 0; i < count; i++) {
            LocalDate d = from.plusDays(i);
            JsonObject day = day(file, d);
            JsonObject o = new JsonObject();
            o.addProperty("date", Data.millis(d));
            o.add("skycon", skycon(day));
            o.add("temp", temp(day));
            o.addProperty("precipitation", Data.num(day, "rain", 0));
            infos.add(o);
            double max = Data.num(day, "tempMax", 0), min = Data.num(day, "tempMin", 0), avg = (max + min) / 2;
            if (!Double.isNaN(prev)) {
                if (avg - prev > bestUp) { bestUp = avg - prev; upDate = d; }
                if (prev - avg > bestDown) { bestDown = prev - avg; downDate = d; }
                if (avg > prev) heatDays++;
                if (avg < prev) coolDays++;
            }
            prev = avg;
            if (max > hot) { hot = max; hotDate = d; }
            if (min < cold) { cold = min; coldDate = d; }
            if (max - min > wide) { wide = max - min; wideDate = d; }
        }
        JsonObject o = new JsonObject();
        o.add("dayInfos", infos);
        o.addProperty("heatDays", heatDays);
        o.addProperty("coolDays", coolDays);
        o.addProperty("heatDate", Data.millis(hotDate));
        o.addProperty("headTemp", Math.round(hot));
        o.addProperty("coolDate", Data.millis(coldDate));
        o.addProperty("coolTemp", Math.round(cold));
        o.addProperty("diffDay", Data.millis(wideDate));
        o.addProperty("diffTemp", Math.round(wide));
        o.addProperty("heatTip", upDate == null ? null : upDate.getMonthValue() + "月" + upDate.getDayOfMonth() + "日起升温" + Math.round(bestUp) + "°");
        o.addProperty("coolTip", downDate == null ? null : downDate.getMonthValue() + "月" + downDate.getDayOfMonth() + "日起降温" + Math.round(bestDown) + "°");
        return o;
    }

    private JsonObject compare(JsonObject file, LocalDate date) {
        JsonObject o = new JsonObject();
        o.addProperty("yesterday", diffText("今天比昨天", day(file, date), day(file, date.minusDays(1))));
        o.addProperty("tomorrow", diffText("明天比今天", day(file, date.plusDays(1)), day(file, date)));
        return o;
    }

    private static String diffText(String lead, JsonObject a, JsonObject b) {
        long diff = Math.round(Data.num(a, "tempMax", 0) - Data.num(b, "tempMax", 0));
        return diff == 0 ? lead + "温度持平" : lead + (diff > 0 ? "升温" : "降温") + Math.abs(diff) + "°";
    }

    private JsonArray alerts(JsonObject area, JsonObject file, LocalDate date) {
        JsonArray a = new JsonArray();
        date = LocalDate.parse(Data.str(day(file, date), "date")); // the listed day that serves this date
        for (JsonElement e : Data.arr(file, "alerts")) {
            JsonObject al = e.getAsJsonObject();
            LocalDate from = LocalDate.parse(Data.str(al, "from")), to = LocalDate.parse(Data.str(al, "to"));
            if (date.isBefore(from) || date.isAfter(to)) continue;
            JsonObject o = al.deepCopy();
            o.addProperty("areaCode", Data.str(area, "areaCode"));
            o.addProperty("countyName", Data.str(area, "areaName"));
            o.addProperty("publishDate", Data.millis(from));
            o.addProperty("overdue", false);
            a.add(o);
        }
        return a;
    }

    /** Living indexes of living.json, each taking the level whose "upTo" first covers the day's value. */
    private JsonArray living(JsonObject day, String onlyCode) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.arr("living.json")) {
            JsonObject def = e.getAsJsonObject();
            if (onlyCode != null && !onlyCode.equals(Data.str(def, "code"))) continue;
            double value = "tempAvg".equals(Data.str(def, "by"))
                    ? (Data.num(day, "tempMax", 0) + Data.num(day, "tempMin", 0)) / 2
                    : "tempRange".equals(Data.str(def, "by"))
                    ? Data.num(day, "tempMax", 0) - Data.num(day, "tempMin", 0)
                    : Data.num(day, Data.str(def, "by"), 0);
            JsonArray levels = Data.arr(def, "levels");
            JsonObject level = levels.get(levels.size() - 1).getAsJsonObject();
            for (JsonElement entry : levels) {
                if (value <= Data.num(entry.getAsJsonObject(), "upTo", Double.MAX_VALUE)) { level = entry.getAsJsonObject(); break; }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", Data.str(def, "code"));
            o.addProperty("name", Data.str(def, "name"));
            o.addProperty("iconUrl", Data.str(def, "iconUrl"));
            o.addProperty("brief", Data.str(level, "brief"));
            o.addProperty("details", Data.str(level, "details"));
            o.addProperty("note", Data.str(def, "note"));
            a.add(o);
        }
        return a;
    }

    /** The living-index list page (FxLifeIndexRootBean.living): the indexes grouped by their "type" (a tab each), in living.json's order. */
    private JsonArray livingTabs(JsonObject day) {
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        int order = 0;
        for (JsonElement e : living(day, null)) {
            JsonObject o = e.getAsJsonObject();
            String type = "生活";
            for (JsonElement def : data.arr("living.json")) {
                if (Data.str(o, "code").equals(Data.str(def.getAsJsonObject(), "code")) && Data.str(def.getAsJsonObject(), "type") != null) type = Data.str(def.getAsJsonObject(), "type");
            }
            o.addProperty("livingType", type);
            o.addProperty("livingTypeName", type);
            o.addProperty("orderNum", order++);
            groups.computeIfAbsent(type, k -> new JsonArray()).add(o);
        }
        JsonArray a = new JsonArray();
        groups.forEach((type, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("livingType", type);
            group.add("livingList", list);
            a.add(group);
        });
        return a;
    }

    private Object livingDetail(StubServer.Req req) {
        JsonObject area = data.areaOf(req);
        if (area == null) return new StubServer.Fail(1001, "unknown area");
        JsonObject file = file(area);
        LocalDate date = Data.date(req);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject d = day(file, date.plusDays(i));
            JsonArray indexes = living(d, req.param("livingCode"));
            if (indexes.size() > 0) {
                JsonObject o = indexes.get(0).getAsJsonObject();
                o.addProperty("date", Data.millis(date.plusDays(i)));
                // the day's weather beside the index (LifeIndexDetailBeanItem)
                o.addProperty("maxTemperature", Math.round(Data.num(d, "tempMax", 0)));
                o.addProperty("minTemperature", Math.round(Data.num(d, "tempMin", 0)));
                o.addProperty("daySkycon", Data.str(d, "skyconDay"));
                o.addProperty("nightSkycon", Data.str(d, "skyconNight"));
                o.addProperty("windDirection", Data.str(d, "windDir"));
                o.addProperty("windPower", windLevel(d));
                days.add(o);
            }
        }
        return days;
    }

    private JsonObject realAqi(JsonObject day, ZonedDateTime now) {
        double aqi = Data.num(day, "aqi", 0);
        JsonObject o = new JsonObject();
        o.addProperty("airAqi", aqi);
        o.addProperty("airPm25", Data.num(day, "pm25", Math.round(aqi * 0.7)));
        o.addProperty("airPm10", Data.num(day, "pm10", Math.round(aqi * 1.1)));
        o.addProperty("airO3", Data.num(day, "o3", Math.round(aqi * 0.9)));
        o.addProperty("airNo2", Data.num(day, "no2", Math.round(aqi * 0.5)));
        o.addProperty("airSo2", Data.num(day, "so2", Math.round(aqi * 0.1)));
        o.addProperty("airCo", Data.num(day, "co", 0.6));
        o.addProperty("airAqiDetail", aqiDesc(aqi));
        o.addProperty("releaseTime", String.format("%02d:00发布", now.getHour())); // shown as it is
        return o;
    }

    /** The next change of sky in the coming 24 hours, or "no change". */
    private JsonObject focus(JsonObject file, LocalDate date, ZonedDateTime now) {
        JsonArray hours = hours(file, date, now, 24);
        String first = Data.str(hours.get(0).getAsJsonObject(), "skycon");
        String text = "未来24小时天气无明显变化";
        String icon = first;
        for (JsonElement e : hours) {
            String sky = Data.str(e.getAsJsonObject(), "skycon");
            if (!sky.replace("_NIGHT", "").replace("_DAY", "").equals(first.replace("_NIGHT", "").replace("_DAY", ""))) {
                text = Data.str(e.getAsJsonObject(), "time") + "起天气转变";
                icon = sky;
                break;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("focus", text);
        o.addProperty("icon", icon);
        return o;
    }

    /** Two hours of minute rain: the day's rain spread over the wet hours of the day. */
    private JsonObject minutesRain(JsonObject day, ZonedDateTime now) {
        double perMinute = Data.num(day, "rain", 0) / (24 * 60);
        JsonArray values = new JsonArray();
        for (int i = 0; i < 120; i++) values.add(perMinute);
        JsonObject o = new JsonObject();
        o.addProperty("description", perMinute > 0 ? "未来两小时有降水" : "未来两小时无降水");
        o.add("precipitation2h", values);
        o.addProperty("serverTime", now.toInstant().toEpochMilli());
        return o;
    }

    private static boolean wet(String skycon) {
        return skycon.contains("RAIN") || skycon.contains("SNOW") || skycon.contains("SLEET");
    }

    /** Whether it rains now, and the next hour (within 24) when that changes. */
    private JsonObject rainTrend(JsonObject file, LocalDate date, ZonedDateTime now) {
        JsonArray hours = hours(file, date, now, 24);
        boolean raining = wet(Data.str(hours.get(0).getAsJsonObject(), "skycon"));
        JsonObject change = null;
        for (JsonElement e : hours) {
            if (wet(Data.str(e.getAsJsonObject(), "skycon")) != raining) { change = e.getAsJsonObject(); break; }
        }
        JsonObject o = new JsonObject();
        o.addProperty("isRaining", raining);
        o.addProperty("time", change == null ? 0 : change.get("date").getAsLong());
        o.addProperty("skycon", Data.str(change == null ? hours.get(0).getAsJsonObject() : change, "skycon"));
        return o;
    }

    /** Fishing spots of fishing.json within [km] of the request's location (else the area's), nearest first, with their distance. */
    private JsonArray farms(JsonObject area, StubServer.Req req, double km) {
        double lat = Double.parseDouble(req.param("lat", String.valueOf(Data.num(area, "lat", 0))));
        double lon = Double.parseDouble(req.param("lon", String.valueOf(Data.num(area, "lon", 0))));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : data.arr("fishing.json")) {
            JsonObject farm = e.getAsJsonObject().deepCopy();
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(Data.num(farm, "latitude", 0));
            double dp = p2 - p1, dl = Math.toRadians(Data.num(farm, "longitude", 0) - lon);
            double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            double distance = 6371 * 2 * Math.asin(Math.sqrt(h));
            if (distance > km) continue;
            farm.addProperty("distance", Math.round(distance * 10) / 10.0);
            near.add(farm);
        }
        near.sort((a, b) -> Double.compare(Data.num(a, "distance", 0), Data.num(b, "distance", 0)));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return out;
    }

    /**
     * The fishing page's days (LyAnglingSiteBean.Info) for spots whose fishing.json "info" is empty: five days
     * of the area's weather, with a fish index that falls with wind, rain and pressure far from 1013 hPa
     * (under 50: not suitable).
     */
    private JsonArray fishDays(JsonArray farms, JsonObject file, LocalDate date) {
        for (JsonElement e : farms) {
            JsonObject farm = e.getAsJsonObject();
            if (Data.arr(farm, "info").size() > 0) continue;
            JsonArray days = new JsonArray();
            for (int i = 0; i < 5; i++) {
                JsonObject d = day(file, date.plusDays(i));
                if (d == null) break;
                int press = (int) Math.round(Data.num(d, "pressure", 101300) / 100);
                int wind = (int) Data.num(d, "windLevel", 0);
                int index = (int) Math.max(0, Math.min(100, 100 - wind * 10 - Math.abs(press - 1013) * 2 - Data.num(d, "rain", 0) * 5));
                JsonObject o = new JsonObject();
                o.addProperty("date", Data.millis(date.plusDays(i)));
                o.addProperty("airPress", press);
                o.addProperty("temperatureMax", (int) Data.num(d, "tempMax", 0));
                o.addProperty("temperatureMin", (int) Data.num(d, "tempMin", 0));
                o.addProperty("temperature", (int) Data.num(d, "tempMin", 0) + "~" + (int) Data.num(d, "tempMax", 0) + "°");
                o.addProperty("skycons", Data.str(d, "skyconDay"));
                o.addProperty("weatherCode", Data.str(d, "skyconDay"));
                o.addProperty("desc", Data.str(d, "desc"));
                o.addProperty("windDirection", Data.str(d, "windDir"));
                o.addProperty("windPower", wind + "级");
                o.addProperty("humidity", Math.round(Data.num(d, "humidity", 0) * 100) + "%");
                o.addProperty("humiditys", String.valueOf(Math.round(Data.num(d, "humidity", 0) * 100))); // the page adds the %
                o.addProperty("index", index);
                o.addProperty("content", index >= 50 ? "适宜垂钓" : "不宜垂钓");
                o.addProperty("detail", index >= 50 ? "天气平稳，鱼儿活跃，适宜垂钓。" : "风大或气压不稳，鱼儿不爱开口，不宜垂钓。");
                days.add(o);
            }
            farm.add("info", days);
        }
        return farms;
    }

    /** Map image sets of the weather file ("maps"), framed by a box around the area. */
    private JsonElement maps(JsonObject area, JsonObject file, boolean minutes, StubServer.Req req) {
        JsonObject maps = Data.objOf(file, "maps");
        if (maps.size() == 0) return null;
        double lat = Data.num(area, "lat", 0), lon = Data.num(area, "lon", 0);
        JsonObject o = new JsonObject();
        o.addProperty("lat1", lat - 2);
        o.addProperty("lat2", lat + 2);
        o.addProperty("lng1", lon - 2);
        o.addProperty("lng2", lon + 2);
        if (minutes) {
            o.add("images", urls(Data.arr(maps, "minutes"), req));
        } else {
            o.add("windList", urls(Data.arr(maps, "wind"), req));
            o.add("rh2mList", urls(Data.arr(maps, "rh2m"), req));
            o.add("t2mList", urls(Data.arr(maps, "t2m"), req));
        }
        return enc(o);
    }

    /** A url that starts with "/" is one of this server's (/maps/..): it gets the host the request came to. */
    private static JsonArray urls(JsonArray list, StubServer.Req req) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            String url = e.getAsString();
            o.addProperty("url", url.startsWith("/") && req.header("host") != null ? "http://" + req.header("host") + url : url);
            a.add(o);
        }
        return a;
    }

    /** TsDayCollectCity of each area code in "areaCodes" (or of the asked area). */
    private JsonArray collect(StubServer.Req req, LocalDate date) {
        JsonArray a = new JsonArray();
        String codes = req.param("areaCodes", req.param("areaCode", ""));
        for (String code : codes.split(",")) {
            JsonObject o = dayCollect(data.area(code.trim()), date);
            if (o != null) a.add(o);
        }
        return a;
    }

    private JsonObject dayCollect(JsonObject area, LocalDate date) {
        JsonObject day = area == null ? null : day(file(area), date);
        if (day == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("areaCode", Data.str(area, "areaCode"));
        o.add("temp", temp(day));
        o.add("skycon", skycon(day));
        o.addProperty("desc", Data.str(day, "desc"));
        o.addProperty("date", Data.millis(date));
        o.addProperty("sunrise", at(date, Data.str(day, "sunrise")));
        o.addProperty("sunset", at(date, Data.str(day, "sunset")));
        return o;
    }

    /** Areas that have weather, ranked by today's max temperature (type 0 high first, 1 low first) or by AQI. */
    private Object rank(StubServer.Req req, String by) {
        LocalDate date = Data.date(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.areas()) {
            JsonObject area = e.getAsJsonObject();
            if (!new File(data.dir, "weather/" + Data.str(area, "areaCode") + ".json").isFile()) continue;
            JsonObject day = day(file(area), date);
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", Data.str(area, "areaCode"));
            o.addProperty("cityName", Data.str(area, "areaName"));
            o.addProperty("provinceName", data.area(Data.str(area, "parent")) == null ? null : Data.str(data.area(Data.str(area, "parent")), "areaName"));
            o.addProperty("maxTemp", Data.num(day, "tempMax", 0));
            o.addProperty("minTemp", Data.num(day, "tempMin", 0));
            o.addProperty("aqi", Data.num(day, "aqi", 0));
            o.addProperty("aqiDesc", aqiDesc(Data.num(day, "aqi", 0)));
            o.addProperty("skycon", Data.str(day, "skyconDay"));
            rows.add(o);
        }
        boolean ascending = "temp".equals(by) ? req.intParam("type", 0) == 1 : !"desc".equals(req.param("sorted"));
        String field = "temp".equals(by) ? (ascending ? "minTemp" : "maxTemp") : "aqi";
        rows.sort((a, b) -> Double.compare(Data.num(a, field, 0), Data.num(b, field, 0)) * (ascending ? 1 : -1));
        JsonArray list = new JsonArray();
        int rankNo = 1;
        JsonObject mine = null;
        // the asked area's place: its own row, or that of its nearest parent with weather (a district's city)
        JsonObject at = data.area(req.param("areaCode"));
        while (at != null && !new File(data.dir, "weather/" + Data.str(at, "areaCode") + ".json").isFile()) at = data.area(Data.str(at, "parent"));
        for (JsonObject o : rows) {
            o.addProperty("rank", rankNo++);
            list.add(o);
            if (at != null && Data.str(o, "areaCode").equals(Data.str(at, "areaCode"))) mine = o;
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("current", mine);
        return out;
    }

    /**
     * The areas near the asked one (SurroundingEntity rows): its siblings under the same parent, or
     * its children when it has no sibling; each with the day's sky and temperatures, from its own
     * weather file or else the nearest parent's.
     */
    private Object nearby(StubServer.Req req) {
        JsonObject area = data.areaOf(req);
        if (area == null) return new StubServer.Fail(1001, "unknown area");
        String code = Data.str(area, "areaCode");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : data.areas()) {
            JsonObject other = e.getAsJsonObject();
            String parent = Data.str(other, "parent");
            if (!Data.str(other, "areaCode").equals(code) && parent != null && parent.equals(Data.str(area, "parent"))) near.add(other);
        }
        if (near.isEmpty()) {
            for (JsonElement e : data.areas()) {
                if (code.equals(Data.str(e.getAsJsonObject(), "parent"))) near.add(e.getAsJsonObject());
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject other : near) {
            JsonObject day = null;
            for (JsonObject at = other; at != null && day == null; at = data.area(Data.str(at, "parent"))) {
                if (new File(data.dir, "weather/" + Data.str(at, "areaCode") + ".json").isFile()) day = day(file(at), Data.date(req));
                if (Data.str(at, "parent") == null) break;
            }
            if (day == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", Data.str(other, "areaCode"));
            o.addProperty("areaName", Data.str(other, "areaName"));
            o.addProperty("daySkyCon", Data.str(day, "skyconDay"));
            o.addProperty("nightSkyCon", Data.str(day, "skyconNight"));
            o.addProperty("maxTemperature", String.valueOf(Math.round(Data.num(day, "tempMax", 0))));
            o.addProperty("minTemperature", String.valueOf(Math.round(Data.num(day, "tempMin", 0))));
            a.add(o);
        }
        return a;
    }

    private JsonArray typhoons(JsonObject area) {
        return Data.arr(file(area), "typhoons");
    }
}
