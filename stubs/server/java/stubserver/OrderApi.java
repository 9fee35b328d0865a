package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of orders and payment: the users' orders (data.json "orders" -> "list", also written by
 * Course/GenerateOrder of the course area), the VIP plans, the share offer of the VIP screen, group buys with the
 * users' teams, and the pay pages H5Pay/*. The pay pages are the billing stand-in: no payment service is reached, a
 * page shows the order and answers unpaid, and nothing the app can call marks an order paid or a user VIP (tests use
 * {@link #markPaid} and AccountApi.setVip).
 * An order record: {"orderid":"<digits>","userid":..,"kind":"course"|"vip","itemid":<shipin_id or plan type>,
 * "title":"..","price":..,"paid":false,"addtime":"yyyy-MM-dd HH:mm:ss"}; the app's int order id is the orderid
 * (or the record's own "id" when it has one).
 */
public class OrderApi {
    private static OrderApi current;
    private final ReplacementServer server;
    private final JsonObject orders;

    OrderApi(ReplacementServer server) {
        current = this;
        this.server = server;
        orders = server.data.getAsJsonObject("orders");
        if (!orders.has("list")) orders.add("list", new JsonArray());
        if (!orders.has("teams")) orders.add("teams", new JsonArray());
        server.on("ExamOrder/LoadCombineOrderList", this::list);
        server.on("ExamOrder/DeleteOrder", r -> delete(r, "vip"));
        server.on("Course/DeleteOrder", r -> delete(r, "course"));
        server.on("Course/LoadOrderDetail", r -> reply(own(r, r.p("order_id"))));
        server.on("user/BDY_USys_VipExam_BuyVip.ashx", r -> {
            JsonObject o = new JsonObject();
            o.add("examcount", orders.get("examcount"));
            o.add("member", orders.get("plans"));
            return o;
        });
        server.on("ExamOrder/CheckCanShareCourse", this::shareOffer);
        JsonObject offer = orders.getAsJsonObject("shareOffer");
        server.on(offer.get("page").getAsString(), r -> page(offer.get("name").getAsString(), offer.get("body").getAsString()));
        server.on("H5Pay/TKVIPPay", this::vipPay);
        server.on("H5Pay/CoursePay", this::coursePay);
        server.on("H5Pay/PhotoPay", r -> payPage("拍照搜题次数", r.p("PhotoCount") + "次", r));
        server.on("H5Pay/GroupBuyingPay", this::groupBuyPay);
        server.on("GroupBuying/LoadMyGroupBuyingList", this::myTeams);
        server.on("GroupBuying/GroupBuyingDetail", r -> groupBuy(r.i("Id", 0)));
        server.on("GroupBuying/BuildTeam", this::buildTeam);
        server.on("H5/PinTuan/Team.html", r -> {
            JsonObject g = groupBuy(r.i("id", 0));
            return page(g.get("PromotionName").getAsString(), "<p>" + g.get("Description").getAsString() + "</p><p>拼团价 ￥"
                    + g.get("SalePrice").getAsString() + "</p>");
        });
    }

    // ---- orders ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The app's int id of an order record (Course/GenerateOrder replies it as the order's "id"). */
    static int idOf(JsonObject o) {
        if (o.has("id")) return o.get("id").getAsInt();
        String s = o.get("orderid").getAsString();
        return s.length() < 10 ? Integer.parseInt(s) : s.hashCode() & 0x7fffffff;
    }

    private List<JsonObject> records() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : orders.getAsJsonArray("list")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The caller's order with this app id; another user's order is not found. */
    private JsonObject own(Req r, String id) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        for (JsonObject o : records()) {
            if (String.valueOf(idOf(o)).equals(id) && o.get("userid").getAsLong() == uid) return o;
        }
        throw new Fail("1", "订单不存在");
    }

    private JsonObject plan(int type) {
        for (JsonElement e : orders.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject course(int shipinId) {
        for (JsonElement e : server.data.getAsJsonObject("courses").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("shipin_id").getAsInt() == shipinId) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    /** An order as the list and the detail send it (PersonDingdan, PersonDingdanDetail). */
    private JsonObject reply(JsonObject o) {
        boolean paid = o.get("paid").getAsBoolean();
        JsonObject d = new JsonObject();
        d.addProperty("id", idOf(o));
        d.addProperty("orderid", o.get("orderid").getAsString());
        d.add("userid", o.get("userid"));
        d.add("price", o.get("price"));
        d.addProperty("addTime", o.get("addtime").getAsString());
        d.addProperty("payTime", str(o, "paytime", ""));
        d.addProperty("paytype", Integer.parseInt(str(o, "paytype", "2")));
        d.addProperty("CouponCode", str(o, "couponCode", ""));
        d.addProperty("couponinfo", str(o, "couponCode", "").isEmpty() ? "无" : str(o, "couponCode", ""));
        d.addProperty("orderstatus", paid ? 1 : 0);
        d.addProperty("status", paid ? "已支付" : "待付款");
        int item = o.get("itemid").getAsInt();
        if ("course".equals(o.get("kind").getAsString())) {
            JsonObject c = course(item);
            int days = server.data.getAsJsonObject("courses").get("useDays").getAsInt();
            d.addProperty("ordertype", 1);
            d.addProperty("ordertypename", "课程");
            d.addProperty("shipin_id", item);
            d.addProperty("shipin_title", o.get("title").getAsString());
            d.addProperty("shortertitle", str(c, "shortertitle", o.get("title").getAsString()));
            d.addProperty("shortertitile", str(c, "shortertitle", o.get("title").getAsString()));
            d.addProperty("hours", Integer.parseInt(str(c, "hours", "0")));
            d.addProperty("fee", Double.parseDouble(str(c, "fee", o.get("price").getAsString())));
            d.addProperty("buyprice", Double.parseDouble(str(c, "buyprice", o.get("price").getAsString())));
            d.addProperty("canusedaysstring", days + "天");
            d.addProperty("keChengCanUseDays", days);
        } else {
            JsonObject p = plan(item);
            d.addProperty("ordertype", 2);
            d.addProperty("ordertypename", "VIP");
            d.addProperty("viptype", String.valueOf(item));
            d.addProperty("vipname", o.get("title").getAsString());
            d.addProperty("shipin_title", o.get("title").getAsString());
            d.addProperty("months", p == null ? 0 : p.get("times").getAsInt());
            d.addProperty("origprice", p == null ? o.get("price").getAsDouble() : p.get("costprice").getAsDouble());
        }
        return d;
    }

    /** The caller's orders of a status (-1 all, 0 unpaid, 1 paid), newest first, a page at a time. */
    private Object list(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        int status = r.i("status", -1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : records()) {
            boolean paid = o.get("paid").getAsBoolean();
            if (o.get("userid").getAsLong() == uid && (status == -1 || (status == 1) == paid)) mine.add(o);
        }
        mine.sort((a, b) -> b.get("addtime").getAsString().compareTo(a.get("addtime").getAsString()));
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) out.add(reply(mine.get(i)));
        return out;
    }

    private Object delete(Req r, String kind) throws Fail {
        JsonObject o = own(r, r.p("order_id"));
        if (!kind.equals(o.get("kind").getAsString())) throw new Fail("1", "订单不存在");
        orders.getAsJsonArray("list").remove(o);
        return null;
    }

    /** A new unpaid order of the user; its orderid is the next free one. */
    private JsonObject addOrder(long uid, String kind, int item, String title, double price, String paytype, String coupon) {
        int max = 0;
        for (JsonObject o : records()) max = Math.max(max, idOf(o));
        JsonObject o = new JsonObject();
        o.addProperty("orderid", String.valueOf(max + 1));
        o.addProperty("userid", uid);
        o.addProperty("kind", kind);
        o.addProperty("itemid", item);
        o.addProperty("title", title);
        o.addProperty("price", price);
        o.addProperty("paid", false);
        o.addProperty("addtime", now());
        o.addProperty("paytype", paytype);
        o.addProperty("couponCode", coupon);
        orders.getAsJsonArray("list").add(o);
        return o;
    }

    // ---- pay pages (billing stand-in) ----

    private static Raw page(String title, String body) {
        return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    /** The pay page: what is bought, its price and pay way; no payment service answers, so it stays unpaid. */
    private static Raw payPage(String what, String name, Req r) {
        String way = "1".equals(r.p("paytype")) ? "支付宝" : "微信";
        return page("订单支付", "<p>" + what + "：" + name + "</p><p>金额：￥" + r.p("price") + "</p><p>支付方式：" + way + "</p>"
                + "<p id=\"state\">未支付：支付服务不可用，订单未支付。</p>"
                + "<button id=\"zhifuwancheng\">支付完成</button> <button id=\"zhifuyudaowenti\">支付遇到问题</button>");
    }

    /** VIP pay page; without an orderid it places the user's unpaid VIP order of the plan. */
    private Object vipPay(Req r) throws Fail {
        JsonObject u = server.accounts.user(r);
        JsonObject o;
        if (r.p("orderid").isEmpty()) {
            JsonObject p = plan(r.i("viptype", 0));
            if (p == null) throw new Fail("1", "请选择购买的套餐");
            o = addOrder(u.get("userid").getAsLong(), "vip", p.get("type").getAsInt(), p.get("title").getAsString(),
                    p.get("price").getAsDouble(), r.p("paytype"), r.p("couponCode"));
        } else {
            o = own(r, r.p("orderid"));
        }
        return payPage("VIP会员（订单号 " + o.get("orderid").getAsString() + "）", o.get("title").getAsString(), r);
    }

    private Object coursePay(Req r) throws Fail {
        JsonObject o = own(r, r.p("orderid"));
        if (o.get("paid").getAsBoolean()) throw new Fail("1", "该订单已支付");
        return payPage("课程（订单号 " + o.get("orderid").getAsString() + "）", o.get("title").getAsString(), r);
    }

    /**
     * Group-buy pay page (viptype = the group buy's Id): the caller's team of it gets its unpaid VIP order of the offer
     * at the group-buy price, once; a later page shows the same order.
     */
    private Object groupBuyPay(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        JsonObject g = groupBuy(r.i("viptype", 0));
        JsonObject t = team(uid, g.get("Id").getAsInt());
        if (t == null) throw new Fail("1", "您还没有参加该拼团");
        JsonObject o = null;
        for (JsonObject e : records()) {
            if (e.get("orderid").equals(t.get("orderid"))) o = e;
        }
        if (o == null) {
            o = addOrder(uid, "vip", g.get("PriceId").getAsInt(), g.get("PromotionName").getAsString(),
                    g.get("SalePrice").getAsDouble(), r.p("paytype"), r.p("couponCode"));
            t.add("orderid", o.get("orderid"));
        }
        return payPage("拼团（订单号 " + o.get("orderid").getAsString() + "）", o.get("title").getAsString(), r);
    }

    // ---- share offer, group buys ----

    /** The VIP screen's share offer (a page to share for a course coupon); none for a guest. */
    private Object shareOffer(Req r) {
        if (server.accounts.optUser(r) == null) return null;
        JsonObject offer = orders.getAsJsonObject("shareOffer");
        JsonObject o = new JsonObject();
        o.add("name", offer.get("name"));
        o.addProperty("adlinkUrl", server.baseUrl + offer.get("page").getAsString());
        return o;
    }

    private JsonObject groupBuy(int id) throws Fail {
        for (JsonElement e : orders.getAsJsonArray("groupbuys")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("Id").getAsInt() == id) {
                JsonObject o = g.deepCopy();
                o.addProperty("ShareUrl", server.baseUrl + "H5/PinTuan/Team.html?id=" + id);
                return o;
            }
        }
        throw new Fail("1", "拼团活动不存在");
    }

    /** Starts the caller's team of a group buy (one open team a group buy) and returns the offer with its share link. */
    private Object buildTeam(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        JsonObject g = groupBuy(r.i("Id", 0));
        if (team(uid, g.get("Id").getAsInt()) == null) {
            JsonObject t = new JsonObject();
            t.add("GroupBuyingId", g.get("Id"));
            t.addProperty("userid", uid);
            t.addProperty("CreateDate", now());
            t.add("members", new JsonArray());
            orders.getAsJsonArray("teams").add(t);
        }
        g.addProperty("ShareUrl", g.get("ShareUrl").getAsString() + "&leader=" + uid);
        return g;
    }

    private JsonObject team(long uid, int groupId) {
        for (JsonElement e : orders.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("userid").getAsLong() == uid && t.get("GroupBuyingId").getAsInt() == groupId) return t;
        }
        return null;
    }

    /** The caller's teams, newest first: the offer, when the team was started and how many friends joined. */
    private Object myTeams(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        JsonArray out = new JsonArray();
        for (JsonElement e : orders.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("userid").getAsLong() != uid) continue;
            JsonObject o = groupBuy(t.get("GroupBuyingId").getAsInt());
            o.addProperty("Id", t.get("GroupBuyingId").getAsInt());
            o.add("GroupBuyingId", t.get("GroupBuyingId"));
            o.add("CreateDate", t.get("CreateDate"));
            o.addProperty("TeamCount", t.getAsJsonArray("members").size());
            o.addProperty("isTeamLeader", 1);
            o.addProperty("OrderStatus", 0);
            out.add(o);
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        return newest;
    }

    // ---- for tests only: no endpoint reaches these ----

    /** The order endpoints of the server of this JVM. */
    public static OrderApi get() {
        ReplacementServer.get();
        return current;
    }

    /** Marks the order (by its orderid) paid now, as a finished payment would. */
    public void markPaid(String orderid) {
        synchronized (server) {
            for (JsonObject o : records()) {
                if (o.get("orderid").getAsString().equals(orderid)) {
                    o.addProperty("paid", true);
                    o.addProperty("paytime", now());
                    return;
                }
            }
            throw new IllegalArgumentException("no order " + orderid);
        }
    }

    /** The user's order records (copies), oldest first. */
    public List<JsonObject> ordersOf(long userid) {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : records()) {
                if (o.get("userid").getAsLong() == userid) out.add(o.deepCopy());
            }
            return out;
        }
    }
}
