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
 * mobilePrefixes: {prefix: carrier}, redPackets: [..], redPacket: {..}, zones: [..], danmu: [..]};
 * a commodity with "recommend": 1 is recommended. Coupons are
 * handed to a user by initCoupon; orders are kept per user and none is ever paid.
 */
final class ShopHandler {
    private final Data data;
    private final AccountHandler accounts;
    private final Map<String, JsonArray> coupons = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> orders = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> redPackets = new ConcurrentHashMap<>();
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
        s.enc("/weatapi/refa/commodity/next", this::nextCommodity);
        s.enc("/weatapi/refa/commodity/recommend", this::recommended);
        s.enc("/weatapi/refa/commodity/group-recommend", this::recommended);
        s.enc("/weatapi/refa/zone/list", req -> Data.arr(shop(), "zones"));
        s.enc("/weatapi/refa/zone/get", req -> ContentHandler.byId(Data.arr(shop(), "zones"), req.param("zoneId", req.param("id"))));
        s.enc("/weatapi/rp/info", req -> redPacket(req, false));
        s.enc("/weatapi/rp/receive", req -> redPacket(req, true));
        s.enc("/weatapi/rp/bindPhone", this::bindPhone);
        s.enc("/weatapi/refa/danmu/list", req -> Data.arr(shop(), "danmu"));
    }

    private JsonObject shop() {
        return data.obj("shop.json");
    }

    /** Commodities whose fields equal those the request names (commodityType, subType, requestType, id); commodityType may list several ("4,5,13"). */
    private JsonArray commodities(StubServer.Req req) {
        JsonObject filter = new JsonObject();
        for (String k : new String[]{"subType", "requestType", "id"}) {
            if (req.param(k) != null) filter.addProperty(k, req.param(k));
        }
        java.util.List<String> types = java.util.Arrays.asList(req.param("commodityType", "").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.arr(shop(), "commodities")) {
            boolean typed = types.contains("") || types.contains(Data.str(e.getAsJsonObject(), "commodityType"));
            if (typed && AccountHandler.matches(e.getAsJsonObject(), filter, "subType", "requestType", "id")) out.add(e);
        }
        return out;
    }

    private Object commodity(StubServer.Req req) {
        for (JsonElement e : Data.arr(shop(), "commodities")) {
            if (String.valueOf(req.param("id")).equals(Data.str(e.getAsJsonObject(), "id"))) return e;
        }
        return new StubServer.Fail(1004, "no such commodity");
    }

    /** The commodity after "lastId" in the data's order (the first when none or the last is given). */
    private Object nextCommodity(StubServer.Req req) {
        JsonArray all = Data.arr(shop(), "commodities");
        if (all.size() == 0) return new StubServer.Fail(1004, "no commodities");
        String last = req.param("lastId", "");
        for (int i = 0; i < all.size(); i++) {
            if (last.equals(Data.str(all.get(i).getAsJsonObject(), "id"))) return all.get((i + 1) % all.size());
        }
        return all.get(0);
    }

    /** Commodities marked "recommend" (of the request's commodityType and subType, where it names them), a list alike for the single and the group recommendation. */
    private Object recommended(StubServer.Req req) {
        JsonArray out = new JsonArray();
        String type = req.param("commodityType", ""), sub = req.param("subType", "");
        for (JsonElement e : Data.arr(shop(), "commodities")) {
            JsonObject c = e.getAsJsonObject();
            if (Data.num(c, "recommend", 0) > 0 && (type.isEmpty() || type.equals(Data.str(c, "commodityType")))
                    && (sub.isEmpty() || sub.equals(Data.str(c, "subType")))) out.add(e);
        }
        return out;
    }

    /**
     * Red packet of today (shop.json "redPacket": {amounts, intervalMinutes, exchangeMin, paidExchangeMin,
     * paidMulti, backgroundImage}): each receive takes the next amount while amounts are left and the
     * interval has passed. Nothing is ever paid, so hasPaid stays false.
     */
    /**
     * The user's red packets of today (the app's RedPacketPojo): one packet a day per amount of
     * shop.json redPacket.amounts (whole yuan), each after intervalMinutes past the last, or at once
     * with skipDuration 1 (a skip bought with a video). paidFlag is always 0: the paid card is never paid.
     */
    private Object redPacket(StubServer.Req req, boolean receive) {
        JsonObject cfg = Data.objOf(shop(), "redPacket");
        JsonArray amounts = Data.arr(cfg, "amounts");
        JsonArray got = mine(redPackets, req);
        synchronized (got) {
            long now = System.currentTimeMillis();
            String today = java.time.LocalDate.now(Data.ZONE).toString();
            JsonArray todays = new JsonArray();
            for (JsonElement e : got) if (today.equals(Data.str(e.getAsJsonObject(), "day"))) todays.add(e);
            long interval = (long) Data.num(cfg, "intervalMinutes", 60) * 60000L;
            long next = todays.size() == 0 ? now : (long) Data.num(todays.get(todays.size() - 1).getAsJsonObject(), "time", 0) + interval;
            if (receive) {
                boolean skip = req.param("skipDuration", "0").startsWith("1");
                if (todays.size() >= amounts.size()) return new StubServer.Fail(1005, "no red packet left today");
                if (now < next && !skip) return new StubServer.Fail(1005, "not yet");
                JsonObject packet = new JsonObject();
                packet.addProperty("day", today);
                packet.addProperty("time", now);
                packet.addProperty("money", amounts.get(todays.size()).getAsInt());
                got.add(packet);
                todays.add(packet);
                next = now + interval;
            }
            int money = 0, daily = 0;
            for (JsonElement e : got) money += (int) Data.num(e.getAsJsonObject(), "money", 0);
            for (JsonElement e : todays) daily += (int) Data.num(e.getAsJsonObject(), "money", 0);
            int paidMulti = (int) Data.num(cfg, "paidMulti", 1);
            JsonArray info = new JsonArray();
            for (int i = 0; i < amounts.size(); i++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("money", amounts.get(i).getAsInt());
                slot.addProperty("multi", paidMulti);
                slot.addProperty("received", i < todays.size());
                info.add(slot);
            }
            JsonObject o = new JsonObject();
            o.addProperty("currentMoney", money);
            o.addProperty("dailyMoney", daily);
            o.addProperty("surplusCount", amounts.size() - todays.size());
            o.addProperty("nextReceiveTime", next);
            o.addProperty("nextMoney", todays.size() < amounts.size() ? amounts.get(todays.size()).getAsInt() : 0);
            o.addProperty("exchangeMin", (int) Data.num(cfg, "exchangeMin", 0));
            o.addProperty("paidExchangeMin", (int) Data.num(cfg, "paidExchangeMin", 0));
            o.addProperty("exchangeRatio", (int) Data.num(cfg, "exchangeRatio", 1));
            o.addProperty("paidMulti", paidMulti);
            o.addProperty("paidFree", (int) Data.num(cfg, "paidFree", 0));
            o.addProperty("paidFlag", 0);
            o.addProperty("configId", Data.str(cfg, "configId"));
            o.addProperty("backgroundImage", Data.str(cfg, "backgroundImage"));
            o.add("receiveInfo", info);
            return o;
        }
    }

    private Object bindPhone(StubServer.Req req) {
        JsonObject u = accounts.user(req);
        if (u == null) return new StubServer.Fail(AccountHandler.CODE_TOKEN, "token invalid");
        String phone = req.param("phone", req.param("phoneNumber", req.param("mobile", "")));
        if (!phone.matches("1\\d{10}")) return new StubServer.Fail(1003, "bad mobile number");
        u.addProperty("phone", phone);
        u.addProperty("bindPhoneTime", Data.nowText());
        return u;
    }

    private JsonArray mine(Map<String, JsonArray> store, StubServer.Req req) {
        return store.computeIfAbsent(accounts.owner(req), k -> new JsonArray());
    }

    /**
     * Hands the data's coupons to the caller once; each ends "days" (default 7) after it is given. Answers the count
     * that the app reads: how many this call handed out, 0 when the caller already had them.
     */
    private int initCoupons(StubServer.Req req) {
        JsonArray mine = mine(coupons, req);
        synchronized (mine) {
            int had = mine.size();
            if (had == 0) {
                for (JsonElement e : Data.arr(shop(), "coupons")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    long days = (long) Data.num(c, "days", 7);
                    c.remove("days");
                    c.addProperty("endTime", ZonedDateTime.now(Data.ZONE).plusDays(days).toInstant().toEpochMilli());
                    mine.add(c);
                }
            }
            return mine.size() - had;
        }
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
            if (mobile.startsWith(e.getKey())) return mobile;
        }
        return new StubServer.Fail(1003, "unknown carrier");
    }

    /** A new order for a commodity (by "commodityId" or "id"); it stays unpaid. */
    private Object createOrder(StubServer.Req req) {
        String id = req.param("commodityId", req.param("commodityInfoId", req.param("id", "")));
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
            if (price == null || req.param("priceId", req.param("commodityPriceId", "")).equals(Data.str(e.getAsJsonObject(), "id"))) price = e.getAsJsonObject();
        }
        o.addProperty("price", price == null ? null : Data.str(price, "price"));
        o.addProperty("status", 0);
        o.addProperty("payStatus", "unpaid");
        // what the app hands the pay SDK ("1" WeChat, "2" Alipay): the order to pay, never paid here
        o.addProperty("payType", req.param("payType", "1"));
        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", Data.str(o, "orderNo"));
        pay.addProperty("prepayId", "stub-" + Data.str(o, "orderNo"));
        o.addProperty("msg", pay.toString());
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
