// Part of the stand-in for the app's backend (stubs/server): the app's SpreadApi paths of the home's promotion
// tab: the story-code gate (invitecodelist/checkStoryCode, bindStoryCode), the wallet (income, bank card,
// withdrawals, wallet/*), and AIApi's distribution paths (invite code, commission, WeChat payouts:
// invitecodelist/*, invitecodedetail/*). Story codes: none, but those a test adds (addStoryCode); income and
// commission come from promotions and invited buyers, which this server has none of, so a user has none but
// what a test adds (addIncome, addCommission). Amounts of the wallet are in fen, commissions in yuan.
package server.api;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import server.Api;
import server.Refusal;
import server.Routes;
import server.StubServer;
import server.User;

public final class SpreadApi implements Api {
    /** the story codes a user may bind, and the code each user bound */
    private static final Set<String> storyCodes = ConcurrentHashMap.newKeySet();
    private static final Map<Long, String> bound = new ConcurrentHashMap<>();
    /** per user: keyword incomes (KeywordIncomeDetail), withdrawals (fen), bank card, commission records,
     * payout WeChat account */
    private static final Map<Long, List<Map<String, Object>>> incomes = new ConcurrentHashMap<>();
    private static final Map<Long, List<Long>> withdrawals = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Object>> cards = new ConcurrentHashMap<>();
    private static final Map<Long, List<Map<String, Object>>> commissions = new ConcurrentHashMap<>();
    private static final Map<Long, String> weChats = new ConcurrentHashMap<>();

    /** test hook: a story code that users may bind */
    public static void addStoryCode(String code) {
        storyCodes.add(code);
        StubServer.log("story code " + code + " added");
    }

    /** test hook: an income of a promotion keyword, paid daysAgo days before today */
    public static void addIncome(User u, String platform, String platformName, String keyword, String bookName,
                                 long fen, int daysAgo) {
        List<Map<String, Object>> list = incomesOf(u);
        synchronized (list) {
            list.add(0, Apis.map("id", list.size() + 1, "novelPlatorm", platform, "platformName", platformName,
                    "keyword", keyword, "allIncome", fen, "acquisitionIncome", fen, "displayDate", day(daysAgo),
                    "uniqueId", u.id + "-" + (list.size() + 1), "customParams", "{\"bookName\":\"" + bookName + "\"}"));
        }
        StubServer.log("income of " + fen + " fen for user " + u.id + " (" + keyword + ")");
    }

    /** test hook: a commission of an invited user's purchase, in yuan */
    public static void addCommission(User u, float yuan) {
        commissionOf(u).add(0, commission(u, yuan, 1, 0, ""));
        StubServer.log("commission of " + yuan + " yuan for user " + u.id);
    }

    @Override
    public void register(Routes routes) {
        // Boolean: whether the user bound a story code
        routes.get("invitecodelist/checkStoryCode", call -> bound.containsKey(call.user().id));
        // query {userId, code}: String; refuses a code nobody issued
        routes.get("invitecodelist/bindStoryCode", call -> {
            User u = call.user();
            String code = Apis.required(call, "code");
            if (!storyCodes.contains(code)) throw new Refusal("10001", "邀请码无效");
            bound.put(u.id, code);
            return "绑定成功";
        });
        // AllIncomeBean {total, settlement, balance, showTlIncome, tlIncome, tlTotalIncome, tlGrantIncome}
        routes.get("wallet/queryAllIncome", call -> {
            User u = call.user();
            long total = income(u, 0, Long.MAX_VALUE), settled = withdrawn(u);
            return Apis.map("total", total, "settlement", settled, "balance", total - settled, "showTlIncome", false,
                    "tlIncome", 0, "tlTotalIncome", 0, "tlGrantIncome", 0);
        });
        // PlatformIncomeBean {platform, totalIncome, todayIncome, yesterdayIncome}
        routes.get("wallet/queryDailyIncome", call -> {
            User u = call.user();
            return Apis.map("platform", "", "totalIncome", income(u, 0, Long.MAX_VALUE),
                    "todayIncome", income(u, day(0), Long.MAX_VALUE), "yesterdayIncome", income(u, day(1), day(0)));
        });
        // body {keyword, novelPlatform}: [KeywordIncomeDetail] of that platform (and keyword, when given)
        routes.post("wallet/queryKeywordIncomeDetail", call -> {
            String platform = call.param("novelPlatform"), keyword = call.param("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : new ArrayList<>(incomesOf(call.user()))) {
                if (m.get("novelPlatorm").equals(platform) && (keyword == null || keyword.isEmpty()
                        || m.get("keyword").equals(keyword))) out.add(m);
            }
            return out;
        });
        // BindBankCardRequest {id, name, identificationCode, cardType, bankCardCode, bankName, mobile, idCardFront,
        // idCardBack}: the card's id; the card replaces the one bound before
        routes.post("wallet/bindBankCard", call -> {
            User u = call.user();
            Map<String, Object> card = Apis.map("id", u.id);
            for (String k : new String[]{"name", "identificationCode", "bankCardCode", "bankName", "mobile"}) {
                card.put(k, Apis.required(call, k));
            }
            for (String k : new String[]{"cardType", "idCardFront", "idCardBack"}) card.put(k, call.param(k));
            cards.put(u.id, card);
            return u.id;
        });
        // BankCardBean of the user, or null when none is bound
        routes.get("wallet/listBankCard", call -> cards.get(call.user().id));
        // body {amount} in fen: needs a bound card and a balance that covers it
        routes.post("wallet/withdraw", call -> {
            User u = call.user();
            long amount = Long.parseLong(Apis.required(call, "amount"));
            if (!cards.containsKey(u.id)) throw new Refusal("10001", "请先添加个人提现信息");
            List<Long> list = withdrawals.computeIfAbsent(u.id, k -> new ArrayList<>());
            synchronized (list) {
                if (amount <= 0 || amount > income(u, 0, Long.MAX_VALUE) - withdrawn(u)) {
                    throw new Refusal("10001", "可提现余额不足");
                }
                list.add(amount);
            }
            return "提现申请已提交";
        });
        // String: the user's invite code, made at the first ask (both paths)
        for (String path : new String[]{"invitecodelist/generateInviteCode", "invitecodelist/getMyInviteCode"}) {
            routes.get(path, call -> "HY" + Long.toString(call.user().id + 36L * 36 * 36, 36).toUpperCase());
        }
        // DistributionIncomeInfoBean {totleAmount, withdrawnAmount, remainingAmount} in yuan
        routes.get("invitecodelist/queryCommissionSum", call -> {
            float in = 0, out = 0;
            for (Map<String, Object> m : new ArrayList<>(commissionOf(call.user()))) {
                if ((int) m.get("tradeType") == 1) in += (float) m.get("tradeAmount");
                else out += (float) m.get("tradeAmount");
            }
            return Apis.map("totleAmount", in, "withdrawnAmount", out, "remainingAmount", in - out);
        });
        // query {pageSize, pageNum}: [DistributionIncomeDetailBean], newest first
        routes.get("invitecodedetail/queryCommissionDetal", call -> {
            List<Map<String, Object>> all = new ArrayList<>(commissionOf(call.user()));
            return Apis.page(all, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 30)).get("list");
        });
        // the WeChat account commissions are paid to, or null
        routes.get("invitecodelist/queryWeChat", call -> weChats.get(call.user().id));
        // query {weChat}: binds the payout account
        routes.get("invitecodelist/upWeChat", call -> {
            weChats.put(call.user().id, Apis.required(call, "weChat"));
            return "绑定成功";
        });
        // query {weChat}: asks for the payout of the whole remaining commission to that account
        routes.get("invitecodedetail/payCommission", call -> {
            User u = call.user();
            String weChat = Apis.required(call, "weChat");
            List<Map<String, Object>> list = commissionOf(u);
            synchronized (list) {
                float left = 0;
                for (Map<String, Object> m : list) {
                    left += ((int) m.get("tradeType") == 1 ? 1 : -1) * (float) m.get("tradeAmount");
                }
                if (left <= 0) throw new Refusal("10001", "暂无可提现的佣金");
                list.add(0, commission(u, left, 2, 2, weChat));
            }
            return "提现申请已提交，请等待审核";
        });
    }

    private static List<Map<String, Object>> incomesOf(User u) {
        return incomes.computeIfAbsent(u.id, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** the user's income (fen) paid from (inclusive) to (exclusive) those times */
    private static long income(User u, long from, long to) {
        long sum = 0;
        for (Map<String, Object> m : new ArrayList<>(incomesOf(u))) {
            long at = (long) m.get("displayDate");
            if (at >= from && at < to) sum += (long) m.get("allIncome");
        }
        return sum;
    }

    private static long withdrawn(User u) {
        List<Long> list = withdrawals.computeIfAbsent(u.id, k -> new ArrayList<>());
        synchronized (list) {
            return list.stream().mapToLong(Long::longValue).sum();
        }
    }

    /** 0:00 of the day daysAgo days before today */
    private static long day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    private static List<Map<String, Object>> commissionOf(User u) {
        return commissions.computeIfAbsent(u.id, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** DistributionIncomeDetailBean: tradeType 1 in, else out; tradeState 1 paid, 2 being paid */
    private static Map<String, Object> commission(User u, float yuan, int type, int state, String weChat) {
        long now = System.currentTimeMillis();
        return Apis.map("gmtCreate", now, "gmtModified", now, "id", commissionOf(u).size() + 1, "tradeAmount", yuan,
                "tradeType", type, "tradeState", state, "userId", u.id, "vipState", "", "weChat", weChat);
    }
}
