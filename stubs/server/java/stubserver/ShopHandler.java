// Stand-in backend: shop and pay paths (commodities, coupons, phone check, orders, red packets, zones) from the data folder's shop.json; every order stays unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * shop.json: {commodities: [CommodityBean], coupons: [CouponBean], phoneCoupons: [..],
 * mobilePrefixes: {prefix: carrier}, redPackets: [..], zones: [..], danmu: [..]}. Coupons are
 * handed to a user by initCoupon; orders are kept per user and none is ever paid.
 */
final class ShopHandler {
    private final Data data;
    private final AccountHandler accounts;
    private final Map<String, JsonArray> coupons = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> orders = new ConcurrentHashMap<>();
    private final AtomicLong orderNo = new AtomicLong(System.currentTimeMillis());

    ShopHandler(Data data, AccountHandler accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.enc("/weatapi/refa/commodity/getList", this::commodities);
        s.enc("/weatapi/refa/commodity/get", this::commodity);
        s.enc("/weatapi/coupon/initCoupon", this::initCoupons);
        s.enc("/weatapi/coupon/getCouponList", this::couponList);
        s.enc("/weatapi/coupon/getCoupon", this::coupon);
        s.enc("/weatapi/mobile/getCouponList", req -> Data.arr(shop(), "phoneCoupons"));
        s.enc("/weatapi/mobile/check", this::checkMobile);
        s.enc("/weatapi/od/create", this::createOrder);
        s.enc("/weatapi/od/query", this::queryOrder);
        s.enc("/weatapi/od/order-list", this::orderList);
        s.enc("/weatapi/rp/list", req -> Data.arr(shop(), "redPackets"));
        s.enc("/weatapi/refa/zone/list", req -> Data.arr(shop(), "zones"));
        s.enc("/weatapi/refa/danmu/list", req -> Data.arr(shop(), "danmu"));
    }

    private JsonObject shop() {
        return data.obj("shop.json");
    }

    /** Commodities whose fields equal those the request names (commodityType, subType, requestType, id). */
    private JsonArray commodities(StubServer.Req req) {
        JsonObject filter = new JsonObject();
        for (String k : new String[]{"commodityType", "subType", "requestType", "id"}) {
            if (req.param(k) != null) filter.addProperty(k, req.param(k));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.arr(shop(), "commodities")) {
            if (AccountHandler.matches(e.getAsJsonObject(), filter, "commodityType", "subType", "requestType", "id")) out.add(e);
        }
        return out;
    }

    private Object commodity(StubServer.Req req) {
        for (JsonElement e : Data.arr(shop(), "commodities")) {
            if (String.valueOf(req.param("id")).equals(Data.str(e.getAsJsonObject(), "id"))) return e;
        }
        return new StubServer.Fail(1004, "no such commodity");
    }

    private JsonArray mine(Map<String, JsonArray> store, StubServer.Req req) {
        return store.computeIfAbsent(accounts.owner(req), k -> new JsonArray());
    }

    /** Hands the data's coupons to the caller once; each ends "days" (default 7) after it is given. */
    private JsonArray initCoupons(StubServer.Req req) {
        JsonArray mine = mine(coupons, req);
        synchronized (mine) {
            if (mine.size() == 0) {
                for (JsonElement e : Data.arr(shop(), "coupons")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    long days = (long) Data.num(c, "days", 7);
                    c.remove("days");
                    c.addProperty("endTime", ZonedDateTime.now(Data.ZONE).plusDays(days).toInstant().toEpochMilli());
                    mine.add(c);
                }
            }
        }
        return mine;
    }

    private JsonArray couponList(StubServer.Req req) {
        JsonObject filter = new JsonObject();
        if (req.param("couponType") != null) filter.addProperty("couponType", req.param("couponType"));
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : mine(coupons, req)) {
            JsonObject c = e.getAsJsonObject();
            if (AccountHandler.matches(c, filter, "couponType") && Data.num(c, "endTime", Long.MAX_VALUE) > now) out.add(c);
        }
        return out;
    }

    private Object coupon(StubServer.Req req) {
        for (JsonElement e : mine(coupons, req)) {
            if (String.valueOf(req.param("id")).equals(Data.str(e.getAsJsonObject(), "id"))) return e;
        }
        return new StubServer.Fail(1004, "no such coupon");
    }

    /** The carrier of an 11-digit mobile number by its prefix. */
    private Object checkMobile(StubServer.Req req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return new StubServer.Fail(1003, "bad mobile number");
        for (Map.Entry<String, JsonElement> e : Data.objOf(shop(), "mobilePrefixes").entrySet()) {
            if (mobile.startsWith(e.getKey())) return e.getValue().getAsString();
        }
        return new StubServer.Fail(1003, "unknown carrier");
    }

    /** A new order for a commodity (by "commodityId" or "id"); it stays unpaid. */
    private Object createOrder(StubServer.Req req) {
        String id = req.param("commodityId", req.param("id", ""));
        JsonObject commodity = null;
        for (JsonElement e : Data.arr(shop(), "commodities")) {
            if (id.equals(Data.str(e.getAsJsonObject(), "id"))) commodity = e.getAsJsonObject();
        }
        if (commodity == null) return new StubServer.Fail(1004, "no such commodity");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", String.valueOf(orderNo.incrementAndGet()));
        o.addProperty("commodityId", id);
        o.addProperty("commodityTitle", Data.str(commodity, "commodityTitle"));
        o.addProperty("orderType", Data.str(commodity, "commodityType"));
        // the price entry asked for ("priceId"), else the commodity's first
        JsonObject price = null;
        for (JsonElement e : Data.arr(commodity, "commodityPriceList")) {
            if (price == null || req.param("priceId", "").equals(Data.str(e.getAsJsonObject(), "id"))) price = e.getAsJsonObject();
        }
        o.addProperty("price", price == null ? null : Data.str(price, "price"));
        o.addProperty("status", 0);
        o.addProperty("payStatus", "unpaid");
        o.addProperty("createTime", System.currentTimeMillis());
        JsonArray mine = mine(orders, req);
        synchronized (mine) {
            mine.add(o);
        }
        return o;
    }

    private Object queryOrder(StubServer.Req req) {
        for (JsonElement e : mine(orders, req)) {
            if (String.valueOf(req.param("orderNo")).equals(Data.str(e.getAsJsonObject(), "orderNo"))) return e;
        }
        return new StubServer.Fail(1004, "no such order");
    }

    private JsonArray orderList(StubServer.Req req) {
        JsonObject filter = new JsonObject();
        if (req.param("orderType") != null) filter.addProperty("orderType", req.param("orderType"));
        JsonArray sel = new JsonArray();
        for (JsonElement e : mine(orders, req)) {
            if (AccountHandler.matches(e.getAsJsonObject(), filter, "orderType")) sel.add(e);
        }
        return AccountHandler.page(sel, req.intParam("pageNum", 1), req.intParam("pageSize", 20));
    }
}
