// Part of the stand-in for the app's backend (stubs/server): the app's AiLoginApi (SMS codes, sign-in, the
// user's info, VIP info and counts, logout and account deletion, redemption codes, the review config), also
// serving MainApi's redemptioncode/redempt. Sign-in is by a phone and the SMS code the stand-in gateway sent it,
// or by an e-mail address and its password (registered at its first sign-in); what the server can't verify
// (Aliyun one-click tokens, WeChat and QQ logins) is refused. Redemption and discount codes: none, but those a
// test adds (addRedemptionCode, addDiscountCode).
package server.api;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import server.Api;
import server.Refusal;
import server.Routes;
import server.State;
import server.StubServer;
import server.User;

public final class AiLoginApi implements Api {
    private static final long DAY = 24L * 3600 * 1000;
    /** the users who have signed in before (LoginInfoRESP.isNewUser) */
    private static final Set<User> known = ConcurrentHashMap.newKeySet();
    /** redemption and discount codes by code */
    private static final Map<String, Code> codes = new ConcurrentHashMap<>();

    /** a code for a goods of data.json: a discount of 0 gives the goods, others take it off its price */
    private record Code(int goodsId, BigDecimal discount, User[] holder) {
    }

    /** test hook: a redemption code that, redeemed once, gives the user that goods of data.json */
    public static void addRedemptionCode(String code, int goodsId) {
        codes.put(code, new Code(goodsId, BigDecimal.ZERO, new User[1]));
        StubServer.log("redemption code " + code + " added for goods " + goodsId);
    }

    /**
     * test hook: a discount code that takes the discount off the price of that goods of data.json for the first
     * user who checks it, until an order bought with it is paid
     */
    public static void addDiscountCode(String code, int goodsId, double discount) {
        codes.put(code, new Code(goodsId, BigDecimal.valueOf(discount).stripTrailingZeros(), new User[1]));
        StubServer.log("discount code " + code + " added for goods " + goodsId + ": " + discount + " yuan off");
    }

    /** the discount a discount code gives that user on that goods; refuses a code that doesn't */
    static BigDecimal discount(User u, String code, int goodsId) {
        Code c = codes.get(code);
        if (c == null || c.discount.signum() == 0 || c.goodsId != goodsId || !hold(c, u)) {
            throw new Refusal("10001", "优惠码无效或已使用");
        }
        return c.discount;
    }

    /** a discount code is used up when the order bought with it is paid */
    static void useUp(String code) {
        if (codes.remove(code) != null) StubServer.log("discount code " + code + " used up");
    }

    private static boolean hold(Code c, User u) {
        synchronized (c.holder) {
            if (c.holder[0] == null) c.holder[0] = u;
            return c.holder[0] == u;
        }
    }

    @Override
    public void register(Routes routes) {
        // body {phone, type login|binding}: SmsCodeBean {code}; the code itself goes out by the SMS gateway only
        routes.post("sms/sendcode", call -> {
            String phone = phone(call.param("phone"));
            String type = call.param("type");
            if (!"login".equals(type) && !"binding".equals(type)) throw new Refusal("10001", "验证码类型有误");
            state().sendSmsCode(phone, type);
            return Apis.map("code", "验证码已发送");
        });
        // body {loginType phone, phone, code}: LoginInfoRESP {userId, token, token2, isNewUser}
        routes.post("user/login", call -> {
            if (!"phone".equals(call.param("loginType"))) throw new Refusal("10001", "不支持的登录方式");
            String phone = phone(call.param("phone"));
            if (!state().takeSmsCode(phone, call.param("code"))) throw new Refusal("10001", "验证码错误或已失效");
            User u = state().login(phone);
            return Apis.map("userId", String.valueOf(u.id), "token", u.token, "token2", u.token,
                    "isNewUser", known.add(u));
        });
        // body {loginType qq|weixin|email, nickname, avatar, unionId, wx_unionid, wx_openid, email, password}:
        // LoginInfoRESP. Only an e-mail address and its password prove who signs in.
        routes.post("user/login2", call -> {
            if (!"email".equals(call.param("loginType"))) {
                throw new Refusal("10001", "第三方登录信息无法校验，请使用手机号登录");
            }
            String email = call.param("email"), password = call.param("password");
            if (email == null || !email.strip().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Refusal("10001", "请输入正确的邮箱");
            }
            if (password == null || password.isEmpty()) throw new Refusal("10001", "请输入密码");
            User u = state().loginByEmail(email.strip(), password);
            if (u == null) throw new Refusal("10001", "邮箱或密码错误");
            return Apis.map("userId", String.valueOf(u.id), "token", u.token, "token2", u.token,
                    "isNewUser", known.add(u));
        });
        // body {token}: an Aliyun number-auth token, which this server has no way to verify
        routes.post("user/onekeyLogin", call -> {
            throw new Refusal("10001", "一键登录校验失败，请使用验证码登录");
        });
        // body {phone, code}: the phone becomes the account's (in place of the one it had), unless another has it
        routes.post("user/bindPhone", call -> {
            User u = call.user();
            String phone = phone(call.param("phone"));
            if (!state().takeSmsCode(phone, call.param("code"))) throw new Refusal("10001", "验证码错误或已失效");
            if (!state().bindPhone(u, phone)) throw new Refusal("10001", "该手机号已绑定其他账号");
            return null;
        });
        routes.get("user/userInfo", call -> userInfo(call.user()));
        // AiUserInfoCount {bizhiTaskCount, novelCount, foreverAmount, floatAmount}
        routes.get("user/countInfo", call -> {
            User u = call.user();
            synchronized (u) {
                return Apis.map("bizhiTaskCount", 0, "novelCount", 0, "foreverAmount", (int) Math.round(u.foreverCoins),
                        "floatAmount", (int) Math.round(u.floatCoins));
            }
        });
        // VipInfo {authorityDesc {authority, isExpired, openedTime, remainDay, remainTime}, integral, levelMask,
        // userLevel, userLevelDesc, userLevelId}
        routes.post("user/newVipInfo/", call -> {
            User u = call.user();
            synchronized (u) {
                PayApi.expire(u);
                boolean vip = u.vipLevel > 0;
                return Apis.map("authorityDesc", Apis.map("authority", new JsonObject(),
                                "isExpired", !vip && u.vipExpireMillis > 0, "openedTime", "",
                                "remainDay", String.valueOf(remainDays(u)),
                                "remainTime", vip ? Apis.time(u.vipExpireMillis) : ""),
                        "integral", PayApi.coins(u), "levelMask", "", "userLevel", u.vipLevel,
                        "userLevelDesc", vip ? (u.lifelongVip ? "终身会员" : "会员") : "普通用户",
                        "userLevelId", String.valueOf(u.vipLevel));
            }
        });
        // form {name}
        routes.post("user/update/", call -> {
            User u = call.user();
            u.nickname = Apis.required(call, "name");
            return null;
        });
        routes.get("user/logout", call -> {
            state().logout(call.user());
            return null;
        });
        // the account goes: signed out, its VIP, coins, orders and records gone; the phone signs in as a new user
        routes.get("user/logoff", call -> {
            User u = call.user();
            state().delete(u);
            PayApi.forget(u);
            known.remove(u);
            StubServer.log("user " + u.id + " deleted their account");
            return null;
        });
        // VipPageBean {rights}
        routes.get("vippageinfo", call -> Apis.data("vipPage"));
        // a map of strings: "oppo" is the version under review in that store
        routes.get("sys/appReviewConfig", call -> Apis.data("appReviewConfig"));
        // body {code}: CodeExchange {code_type, code, level, item_id, item_title} (MainApi) and PreferentialBean
        // {uid, code, discount, rand_from, rand_to, item_id, item_title, item_price} (AiLoginApi) in one. A
        // redemption code (code_type 1) gives its goods at once and goes; a discount code (code_type 2) gives
        // nothing but its discount, to be taken off when the goods is ordered with it (PayApi's order/create).
        routes.post("redemptioncode/redempt", call -> {
            User u = call.user();
            String code = Apis.required(call, "code");
            Code c = codes.get(code);
            JsonObject goods = c == null ? null : PayApi.goods(c.goodsId);
            boolean discount = c != null && c.discount.signum() != 0;
            if (goods == null || (discount ? !hold(c, u) : !codes.remove(code, c))) {
                throw new Refusal("10001", "兑换码无效或已使用");
            }
            if (!discount) PayApi.grant(u, goods, "");
            return Apis.map("code_type", discount ? "2" : "1", "code", code, "level", String.valueOf(u.vipLevel),
                    "item_id", goods.get("id").getAsString(), "item_title", goods.get("name").getAsString(),
                    "uid", String.valueOf(u.id), "discount", c.discount.toPlainString(), "rand_from", "",
                    "rand_to", "", "item_price", goods.get("price").getAsString());
        });
    }

    /**
     * UserInfo {id, avatar, nickname, unionId, remainDay, userNo, phone, vipLevel, vipExpiredTime, lifeLongVip,
     * userCoin {floatAmount, foreverAmount, id, lastAutoAssignTime, memo, userId}, vip {id, expireTime, type}}
     */
    static Map<String, Object> userInfo(User u) {
        synchronized (u) {
            PayApi.expire(u);
            String type = u.vipLevel == 0 ? "" : u.lifelongVip ? "lifelong" : "vip";
            return Apis.map("id", String.valueOf(u.id),
                    "avatar", u.avatar != null ? u.avatar : Apis.picture(u.nickname.substring(0, 1), 200, 200),
                    "nickname", u.nickname, "unionId", "", "remainDay", String.valueOf(remainDays(u)),
                    "userNo", String.valueOf(u.id), "phone", masked(u.phone), "vipLevel", u.vipLevel,
                    "vipExpiredTime", u.vipExpireMillis, "lifeLongVip", u.lifelongVip,
                    "userCoin", Apis.map("floatAmount", (int) Math.round(u.floatCoins),
                            "foreverAmount", (int) Math.round(u.foreverCoins), "id", (int) u.id,
                            "lastAutoAssignTime", "", "memo", 0, "userId", (int) u.id),
                    "vip", Apis.map("id", String.valueOf(u.id), "expireTime", u.vipExpireMillis, "type", type));
        }
    }

    private static long remainDays(User u) {
        if (u.vipLevel == 0) return 0;
        return Math.max(0, (u.vipExpireMillis - System.currentTimeMillis() + DAY - 1) / DAY);
    }

    private static String masked(String phone) {
        return phone == null || phone.length() != 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String phone(String p) {
        if (p == null || !p.strip().matches("1\\d{10}")) throw new Refusal("10001", "请输入正确的手机号");
        return p.strip();
    }

    private static State state() {
        return Apis.server().state;
    }
}
