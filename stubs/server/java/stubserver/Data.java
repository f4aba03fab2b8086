// Stand-in backend: reads the run's data folder (plain JSON files) and holds the app's codec (AES + Base64).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The data folder of a run. Files are read when asked for, so a test may change the folder while
 * the server runs. Dates are those of Asia/Shanghai unless the request names one.
 */
final class Data {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** The app's own key text (unnamed.AesCipher.APP_KEY). */
    private static final String APP_KEY = "sky-weather-data";

    final File dir;

    Data(File dir) {
        this.dir = dir;
    }

    /** A JSON file of the folder (path relative to it); a missing file gives null. */
    JsonElement read(String name) {
        File f = new File(dir, name);
        if (!f.isFile()) return null;
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    JsonObject obj(String name) {
        JsonElement e = read(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr(String name) {
        JsonElement e = read(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A member of [o] that is an array, or an empty one. */
    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject objOf(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    static double num(JsonObject o, String name, double fallback) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e instanceof JsonNull ? fallback : e.getAsDouble();
    }

    /** The date the request asks for ("date" as yyyy-MM-dd or epoch millis), else today. */
    static LocalDate date(StubServer.Req req) {
        String d = req.param("date");
        if (d == null || d.isEmpty()) return LocalDate.now(ZONE);
        if (d.matches("\\d{9,}")) return java.time.Instant.ofEpochMilli(Long.parseLong(d)).atZone(ZONE).toLocalDate();
        return LocalDate.parse(d.length() > 10 ? d.substring(0, 10) : d);
    }

    /** Now as the app's beans write times: yyyy-MM-dd HH:mm:ss. */
    static String nowText() {
        return java.time.LocalDateTime.now(ZONE).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static long millis(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /** Encodes a value the way the app's StringCodec2/PayloadCodec/AesCipher open it: Base64 of AES/ECB/PKCS5 over the JSON text. */
    static String enc(Object value) {
        String text = value instanceof String ? (String) value
                : value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(APP_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(java.util.Arrays.copyOf(key, 16), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the gzipped JSON text: the form of the blocks that the app opens with GzipStringUtils (typhoon_v3). */
    static String gz(JsonElement value) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.GZIPOutputStream zip = new java.util.zip.GZIPOutputStream(bytes)) {
                zip.write(GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a text the app sent in its codec form; plain text is handed back. */
    static String open(String text) {
        if (text == null || text.trim().startsWith("{") || text.trim().startsWith("[")) return text;
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(APP_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(java.util.Arrays.copyOf(key, 16), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    // ---- areas (areas.json) ----

    JsonArray areas() {
        return arr("areas.json");
    }

    JsonObject area(String code) {
        if (code == null) return null;
        for (JsonElement e : areas()) {
            if (code.equals(str(e.getAsJsonObject(), "areaCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The area of areas.json nearest to a location (a district without a weather file has its parent's weather). */
    JsonObject nearest(double lon, double lat) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : areas()) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("lat")) continue;
            double dx = (num(a, "lon", 0) - lon) * Math.cos(Math.toRadians(lat)), dy = num(a, "lat", 0) - lat;
            double d = dx * dx + dy * dy;
            if (d < bestD) {
                bestD = d;
                best = a;
            }
        }
        return best;
    }

    /** The area the request names: areaCode, else the one nearest lon/lat. */
    JsonObject areaOf(StubServer.Req req) {
        JsonObject a = area(req.param("areaCode"));
        if (a == null && req.param("lon") != null && req.param("lat") != null) {
            try {
                a = nearest(Double.parseDouble(req.param("lon")), Double.parseDouble(req.param("lat")));
            } catch (NumberFormatException ignored) {
                // no usable location: no area
            }
        }
        return a;
    }

    /** Parent chain text of an area, e.g. "北京 北京". */
    String showName(JsonObject a) {
        StringBuilder sb = new StringBuilder(str(a, "areaName"));
        for (JsonObject p = area(str(a, "parent")); p != null; p = area(str(p, "parent"))) sb.insert(0, str(p, "areaName") + " ");
        return sb.toString();
    }
}
