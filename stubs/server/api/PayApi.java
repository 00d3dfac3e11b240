// Part of the stand-in for the app's backend (stubs/server): the app's PayApi (goods and their tags, VIP and coin
// orders, the coin wallet). Goods, tags and coin items stand in data.json; a discount code a test added
// (AiLoginApi.addDiscountCode) takes its discount off a goods ordered with it. WeChat Pay and Alipay can't pay here:
// an order is created unpaid and stays unpaid; only a test's own call (markPaid) pays it, which then raises the
// user's VIP level and expiry or coins as its goods say.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import server.Api;
import server.Refusal;
import server.Routes;
import server.StubServer;
import server.User;

public final class PayApi implements Api {
    private static final long DAY = 24L * 3600 * 1000;
    /** the expiry a lifelong VIP shows: 2100-01-01 */
    private static final long LIFELONG_EXPIRY = 4102444800000L;
    private static final String[] APP_FIELDS = {"id", "price", "discount", "originPrice", "name", "subtitle", "type",
            "autorenewal", "retain", "tagType"};
    private static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> paid = new ConcurrentHashMap<>();
    private static final List<Bill> bills = new CopyOnWriteArrayList<>();
    private static final AtomicLong ids = new AtomicLong(1000);
    private static volatile String lastOrderNo;

    /** an order of a goods (at its price) and the discount code it was bought with, or null */
    private record Order(String no, User user, JsonObject goods, String code) {
    }

    /** a coin record (BillItem) of a user */
    private record Bill(User user, Map<String, Object> item) {
    }

    /** test hook: the number of the order created last, or null */
    public static String lastOrderNo() {
        return lastOrderNo;
    }

    /** test hook: pays an unpaid order and gives its user what its goods hold; false when unknown or paid already */
    public static boolean markPaid(String orderNo) {
        Order o = orderNo == null ? null : orders.get(orderNo);
        if (o == null || paid.putIfAbsent(o.no, true) != null) return false;
        StubServer.log("order " + o.no + " marked paid by a test");
        if (o.code != null) AiLoginApi.useUp(o.code);
        grant(o.user, o.goods, o.no);
        return true;
    }

    @Override
    public void register(Routes routes) {
        // BasePageBean<ProductTagListBean {id, name}>
        routes.get("goodstag/list", call -> {
            List<JsonObject> tags = Apis.objects(Apis.data("goodsTags"));
            return Apis.page(tags, 1, Math.max(1, tags.size()));
        });
        // BasePageBean<ProductListBean> of a tag (the VIP level) and goods type (1 VIP, 2 coins)
        routes.get("goods/list", call -> {
            int tag = Apis.intParam(call, "tagId", 1), type = Apis.intParam(call, "goodsType", 1);
            List<Object> list = new ArrayList<>();
            for (JsonObject g : Apis.objects(Apis.data("goods"))) {
                if (g.get("tagId").getAsInt() == tag && g.get("goodsType").getAsInt() == type) list.add(forApp(g));
            }
            return Apis.page(list, 1, Math.max(1, list.size()));
        });
        // ArrayList<ProductListBean> of a distributor's invite code: this server knows none
        routes.get("goods/queryAppletGoods", call -> {
            throw new Refusal("10001", "邀请码无效");
        });
        // body {productId, orderType, payType weixin|alipay, inviteCode}: OrderBeanRESP of a new unpaid order; an
        // inviteCode is a discount code for that goods, whose discount comes off the price (at least 1 yuan stays)
        routes.post("order/create", call -> {
            User u = call.user();
            int id = Apis.intParam(call, "productId", -1);
            JsonObject goods = goods(id);
            if (goods == null) throw new Refusal("10001", "商品不存在");
            String payType = payType(call.param("payType")), code = call.param("inviteCode");
            if (code == null || code.isBlank()) return order(u, goods, payType, null);
            BigDecimal price = goods.get("price").getAsBigDecimal().subtract(AiLoginApi.discount(u, code, id));
            goods.addProperty("price", price.max(BigDecimal.ONE).stripTrailingZeros().toPlainString());
            return order(u, goods, payType, code);
        });
        // AccountCoinInfoBean: amount3 all coins, amount3_pay bought ones, amount3_free given ones
        routes.post("pay/accountInfo/", call -> {
            User u = call.user();
            synchronized (u) {
                String all = String.valueOf(coins(u));
                return Apis.map("amount", all, "amount2", "0", "amount3", all,
                        "amount3_pay", String.valueOf(Math.round(u.foreverCoins)),
                        "amount3_free", String.valueOf(Math.round(u.floatCoins)),
                        "id", String.valueOf(u.id), "user_id", String.valueOf(u.id));
            }
        });
        // form {type, page_index, page_size}: BasePageBean<BillItem> of the user's coin records, newest first
        routes.post("pay/chargeHistory/", call -> {
            User u = call.user();
            String type = call.param("type");
            List<Object> list = new ArrayList<>();
            for (Bill b : bills) {
                if (b.user == u && (type == null || type.equals(b.item.get("type").toString()))) list.add(0, b.item);
            }
            return Apis.page(list, Apis.intParam(call, "page_index", 1), Apis.intParam(call, "page_size", 20));
        });
        // form {type}: BasePageBean<CoinProductListBean> (strings) of that type
        routes.post("pay/coinItems/", call -> {
            String type = call.param("type");
            List<Object> list = new ArrayList<>();
            for (JsonObject item : Apis.objects(Apis.data("coinItems"))) {
                if (type == null || type.equals(item.get("type").getAsString())) list.add(item);
            }
            return Apis.page(list, 1, Math.max(1, list.size()));
        });
        // form {item_id, pay_type 0 Alipay | 1 WeChat}: OrderBeanRESP of a new unpaid coin order
        routes.post("pay/rechargeOrder/", call -> {
            User u = call.user();
            String id = Apis.required(call, "item_id");
            for (JsonObject item : Apis.objects(Apis.data("coinItems"))) {
                if (id.equals(item.get("id").getAsString())) {
                    JsonObject goods = new JsonObject();
                    goods.addProperty("id", id);
                    goods.addProperty("name", item.get("title").getAsString());
                    goods.addProperty("price", item.get("price").getAsString());
                    goods.addProperty("coins", Integer.parseInt(item.get("amount").getAsString()));
                    return order(u, goods, "1".equals(call.param("pay_type")) ? "weixin" : "alipay", null);
                }
            }
            throw new Refusal("10001", "商品不存在");
        });
        // form {type, item_id, account_type, amount}: coins come only from a paid order
        routes.post("pay/charge/", call -> {
            call.user();
            throw new Refusal("10001", "充值需先完成支付");
        });
    }

    /** a goods of data.json by id, or null */
    static JsonObject goods(int id) {
        for (JsonObject g : Apis.objects(Apis.data("goods"))) {
            if (g.get("id").getAsInt() == id) return g;
        }
        return null;
    }

    /** the fields of a goods that ProductListBean reads */
    static JsonObject forApp(JsonObject goods) {
        JsonObject out = new JsonObject();
        for (String f : APP_FIELDS) {
            if (goods.has(f)) out.add(f, goods.get(f));
        }
        return out;
    }

    /** all coins of a user, as the app's whole numbers */
    static int coins(User u) {
        return (int) Math.round(u.floatCoins + u.foreverCoins);
    }

    /** a VIP whose expiry has passed is no longer one */
    static void expire(User u) {
        synchronized (u) {
            if (u.vipLevel > 0 && !u.lifelongVip && u.vipExpireMillis < System.currentTimeMillis()) u.vipLevel = 0;
        }
    }

    /** gives a user what a goods holds (VIP level and days or lifelong; coins), with a coin record */
    static void grant(User u, JsonObject goods, String orderNo) {
        long now = System.currentTimeMillis();
        synchronized (u) {
            expire(u);
            int level = number(goods, "vipLevel");
            if (level > 0) {
                u.vipLevel = Math.max(u.vipLevel, level);
                if (goods.has("lifelong") && goods.get("lifelong").getAsBoolean()) {
                    u.lifelongVip = true;
                    u.vipExpireMillis = LIFELONG_EXPIRY;
                } else {
                    u.vipExpireMillis = Math.max(now, u.vipExpireMillis) + number(goods, "vipDays") * DAY;
                }
            }
            int coins = number(goods, "coins");
            if (coins > 0) {
                int before = coins(u);
                u.foreverCoins += coins;
                String time = Apis.time(now);
                bills.add(new Bill(u, Apis.map("amount", String.valueOf(coins), "amount_before", String.valueOf(before),
                        "cash_account_id", String.valueOf(u.id), "consume_type", 1, "create_time", time,
                        "ex_info", new JsonObject(), "id", String.valueOf(ids.incrementAndGet()),
                        "item_id", goods.get("id").getAsString(), "note", "充值" + goods.get("name").getAsString(),
                        "order_no", orderNo, "price", goods.has("price") ? goods.get("price").getAsString() : "0",
                        "type", 1, "update_time", time, "user_id", String.valueOf(u.id))));
            }
            StubServer.log("user " + u.id + " got " + goods.get("name").getAsString() + ": VIP level " + u.vipLevel
                    + (u.lifelongVip ? " lifelong" : " until " + Apis.time(u.vipExpireMillis)) + ", " + coins(u)
                    + " coins");
        }
    }

    /** forgets the orders and coin records of a deleted user */
    static void forget(User u) {
        orders.values().removeIf(o -> o.user == u);
        bills.removeIf(b -> b.user == u);
    }

    private static int number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String payType(String p) {
        if (!"weixin".equals(p) && !"alipay".equals(p)) throw new Refusal("10001", "不支持的支付方式");
        return p;
    }

    /** a new unpaid order, answered as OrderBeanRESP for the pay SDK of its type */
    private static Map<String, Object> order(User u, JsonObject goods, String payType, String code) {
        long now = System.currentTimeMillis();
        String no = "NO" + Apis.time(now).replaceAll("\\D", "") + ids.incrementAndGet();
        orders.put(no, new Order(no, u, goods, code));
        lastOrderNo = no;
        String price = goods.get("price").getAsString();
        StubServer.log("order " + no + " created unpaid for user " + u.id + ": " + goods.get("name").getAsString()
                + ", " + price + " yuan by " + payType);
        if ("alipay".equals(payType)) {
            return Apis.map("orderNo", no, "orderStr", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay"
                    + "&charset=utf-8&out_trade_no=" + no + "&total_amount=" + price + "&subject="
                    + URLEncoder.encode(goods.get("name").getAsString(), StandardCharsets.UTF_8)
                    + "&timestamp=" + now / 1000);
        }
        return Apis.map("orderNo", no, "appid", "YOUR_WECHAT_APP_ID", "partnerId", "YOUR_WECHAT_PARTNER_ID",
                "prepayId", "wx" + no, "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(now / 1000), "signType", "MD5", "sign", "");
    }
}
