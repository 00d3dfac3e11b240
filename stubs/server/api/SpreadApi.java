// Part of the stand-in for the app's backend (stubs/server): the app's SpreadApi paths of the home's promotion
// tab: the story-code gate (invitecodelist/checkStoryCode, bindStoryCode), the wallet (income, bank card,
// withdrawals, wallet/*), and AIApi's distribution paths (invite code, commission, WeChat payouts:
// invitecodelist/*, invitecodedetail/*). Story codes: none, but those a test adds (addStoryCode); income and
// commission come from promotions and invited buyers, which this server has none of, so a user has none but
// what a test adds (addIncome, addCommission). Amounts of the wallet are in fen, commissions in yuan. Also the
// promotions (novel/*, grant/*: keywords reviewed, works filled back) and the media accounts (mediaaccount/*).
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

        // promotions and media accounts
        // data.json's promotionPlatforms (by configType) and promotionBooks; the user's grants (one a book, with its
        // keywords or promote codes) and media accounts live in memory
        // NovelPlatformListBean {configType, novelPlatform: [{code, name, image, rule, settlementIncome, settlementType}]}
        routes.get("novel/config", call -> {
            String type = call.param("configType") == null ? "novel" : call.param("configType");
            List<JsonObject> out = new ArrayList<>();
            JsonElement list = Apis.data("promotionPlatforms").getAsJsonObject().get(type);
            if (list != null) {
                for (JsonObject p : Apis.objects(list)) {
                    JsonObject o = p.deepCopy();
                    o.addProperty("image", Apis.picture(p.get("name").getAsString(), 120, 120));
                    out.add(o);
                }
            }
            return Apis.map("configType", type, "novelPlatform", out);
        });
        // body {title, novelPlatform, index, size}: PageListBean<NovelDetailBean>, the platform's books whose title
        // holds the text
        routes.post("novel/list", call -> {
            String platform = Apis.required(call, "novelPlatform"), title = call.param("title");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : Apis.objects(Apis.data("promotionBooks"))) {
                if (b.get("novelPlatform").getAsString().equals(platform)
                        && (title == null || b.get("title").getAsString().contains(title.strip()))) out.add(book(b));
            }
            return Apis.page(out, Apis.intParam(call, "index", 1), Apis.intParam(call, "size", 100));
        });
        // body {index, size, novelPlatform, novelPlatformType}: PageListBean<GrantInfo>, the user's grants of that
        // platform code, or of a platform of that config type (or that code), newest first
        routes.post("grant/list", call -> {
            User u = call.user();
            String platform = call.param("novelPlatform"), type = call.param("novelPlatformType");
            List<Object> out = new ArrayList<>();
            for (Grant g : grants(u)) {
                if ((platform == null || platform.isEmpty() || platform.equals(g.novel.get("novelPlatform").getAsString()))
                        && (type == null || type.isEmpty() || type.equals(platformType(g.novel))
                        || type.equals(g.novel.get("novelPlatform").getAsString()))) out.add(0, grantInfo(g));
            }
            return Apis.page(out, Apis.intParam(call, "index", 1), Apis.intParam(call, "size", 100));
        });
        // body {novelId, keywordList}: String; keywords go to review (APPLYING), a keyword a platform already has is
        // refused; no keywords: a promote code for the book, in force at once
        routes.post("grant/addKeyword", call -> {
            User u = call.user();
            JsonObject novel = null;
            for (JsonObject b : Apis.objects(Apis.data("promotionBooks"))) {
                if (b.get("id").getAsString().equals(Apis.required(call, "novelId"))) novel = b;
            }
            for (Grant g : grants(u)) {
                if (g.novel.get("id").getAsString().equals(call.param("novelId"))) novel = g.novel;
            }
            if (novel == null) throw new Refusal("10001", "书籍不存在");
            List<String> words = strings(call.json().get("keywordList"));
            if (words.isEmpty()) {
                String code = "TG" + u.id + novel.get("id").getAsString();
                for (Grant g : grants(u)) {
                    for (Keyword k : g.keywords) if (k.keyword.equals(code)) return code;
                }
                Keyword k = addKeywords(u, novel, List.of(code)).get(0);
                k.status = "APPLY_SUCCESS";
                return code;
            }
            addKeywords(u, novel, words);
            return "已提交" + words.size() + "个关键词，等待审核";
        });
        // body NovelCreateRequest {title, author, link, novelPlatform, outerId, keywordList}: a book of the user's
        // own on a listed platform, with its keywords; Long, its id
        routes.post("grant/createNovel", call -> {
            User u = call.user();
            String platform = Apis.required(call, "novelPlatform"), link = Apis.required(call, "link");
            JsonObject novel = new JsonObject();
            if (!platformName(platform).equals(platform)) novel.addProperty("novelPlatform", platform);
            if (novel.size() == 0) throw new Refusal("10001", "平台不存在");
            if (!link.startsWith("http")) throw new Refusal("10001", "小说链接格式有误");
            novel.addProperty("id", ids.incrementAndGet());
            for (String k : new String[]{"title", "author", "outerId", "introduction"}) {
                novel.addProperty(k, call.param(k) == null ? "" : call.param(k).strip());
            }
            novel.addProperty("link", link);
            addKeywords(u, novel, strings(call.json().get("keywordList")));
            return novel.get("id").getAsLong();
        });
        // body {grantId, status}: List<KeywordInfo>; a keyword is reviewed REVIEW_MILLIS after it was asked for:
        // APPLYING to APPLY_SUCCESS (REJECTED when it holds a word of data.json's riskWords); filled back, it is
        // published as long after: PUBLISHING to PUBLISHED
        routes.post("grant/listKeyword", call -> {
            User u = call.user();
            String status = call.param("status");
            List<Object> out = new ArrayList<>();
            for (Grant g : grants(u)) {
                if (g.id != Apis.intParam(call, "grantId", 0)) continue;
                for (Keyword k : g.keywords) {
                    synchronized (k) {
                        boolean due = System.currentTimeMillis() - k.since >= REVIEW_MILLIS;
                        if (due && k.status.equals("APPLYING")) {
                            k.status = "APPLY_SUCCESS";
                            for (JsonElement w : Apis.data("riskWords").getAsJsonArray()) {
                                if (k.keyword.contains(w.getAsString())) k.status = "REJECTED";
                            }
                            k.failReason = k.status.equals("REJECTED") ? "关键词含有违规内容" : "";
                        } else if (due && k.status.equals("PUBLISHING")) {
                            k.status = "PUBLISHED";
                        }
                    }
                    if (status == null || status.isEmpty() || status.equals(k.status)) out.add(k);
                }
            }
            return out;
        });
        // body {keywordId, backFillRecordList: [{link, accountId}]}: a work published under an approved keyword by
        // one of the user's media accounts; the keyword goes PUBLISHING
        routes.post("grant/backFill", call -> {
            User u = call.user();
            Keyword k = null;
            for (Grant g : grants(u)) {
                for (Keyword x : g.keywords) if (String.valueOf(x.id).equals(Apis.required(call, "keywordId"))) k = x;
            }
            if (k == null) throw new Refusal("10001", "关键词不存在");
            if (k.status.equals("APPLYING") || k.status.equals("REJECTED")) throw new Refusal("10001", "关键词未通过审核");
            JsonElement records = call.json().get("backFillRecordList");
            if (records == null || !records.isJsonArray() || records.getAsJsonArray().isEmpty()) {
                throw new Refusal("10001", "请添加回填记录");
            }
            for (JsonObject r : Apis.objects(records)) {
                Map<String, Object> a = accounts(u).get(r.has("accountId") ? r.get("accountId").getAsLong() : 0L);
                if (a == null) throw new Refusal("10001", "推广账号不存在");
                String link = r.has("link") ? r.get("link").getAsString() : "";
                if (!link.startsWith("https")) throw new Refusal("10001", "作品链接有误");
                k.fillBackList.add(Apis.map("link", link, "account", a.get("nickname")));
            }
            k.status = "PUBLISHING";
            k.since = System.currentTimeMillis();
            return "回填成功";
        });
        // MediaAccountTypes {mediaAccount: [{code, name, image}]}
        routes.get("mediaaccount/config", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Apis.objects(Apis.data("mediaAccountPlatforms"))) {
                JsonObject o = p.deepCopy();
                o.addProperty("image", Apis.picture(p.get("name").getAsString(), 96, 96));
                out.add(o);
            }
            return Apis.map("mediaAccount", out);
        });
        // List<MediaAccountInfo>: the user's accounts, in the order added
        routes.get("mediaaccount/getUserAccounts", call -> new ArrayList<>(accounts(call.user()).values()));
        // body UpdateAccountRequest {id, account, platform, nickname, ...}: id 0 adds, another id edits one of the
        // user's accounts; Long, the account's id
        routes.post("mediaaccount/updateUserAccount", call -> {
            Map<Long, Map<String, Object>> mine = accounts(call.user());
            String platform = Apis.required(call, "platform"), account = Apis.required(call, "account");
            long id = Apis.intParam(call, "id", 0);
            boolean known = false;
            for (JsonObject p : Apis.objects(Apis.data("mediaAccountPlatforms"))) {
                known |= p.get("code").getAsString().equalsIgnoreCase(platform);
            }
            if (!known) throw new Refusal("10001", "平台不存在");
            if (id > 0 && !mine.containsKey(id)) throw new Refusal("10001", "账号不存在");
            for (Map<String, Object> a : mine.values()) {
                if (!a.get("id").equals(id) && a.get("account").equals(account)
                        && platform.equalsIgnoreCase((String) a.get("platform"))) throw new Refusal("10001", "该账号已添加");
            }
            if (id == 0) id = ids.incrementAndGet();
            mine.put(id, Apis.map("id", id, "platform", platform, "account", account, "fansCount", 0,
                    "nickname", Apis.required(call, "nickname"), "pageUrl", "", "pagePicUrl", ""));
            return id;
        });
        // query {id}: removes one of the user's accounts
        routes.get("mediaaccount/delete", call -> {
            if (accounts(call.user()).remove((long) Apis.intParam(call, "id", 0)) == null) {
                throw new Refusal("10001", "账号不存在");
            }
            return "删除成功";
        });
    }

    /** how long a keyword's review, and its work's publishing, take */
    private static final long REVIEW_MILLIS = 2000;
    private static final java.util.concurrent.atomic.AtomicLong ids = new java.util.concurrent.atomic.AtomicLong(5000);
    private static final Map<Long, List<Grant>> grantsByUser = new ConcurrentHashMap<>();
    private static final Map<Long, Map<Long, Map<String, Object>>> accountsByUser = new ConcurrentHashMap<>();

    /** a grant: one book the user promotes, with its keywords (or promote codes) */
    private static final class Grant {
        final long id = ids.incrementAndGet();
        final String createTime = Apis.time(System.currentTimeMillis());
        final JsonObject novel;
        final List<Keyword> keywords = new java.util.concurrent.CopyOnWriteArrayList<>();

        Grant(JsonObject novel) {
            this.novel = novel;
        }
    }

    /** KeywordInfo as the app reads it; since (when its status last changed) stays out of the JSON */
    private static final class Keyword {
        final long id = ids.incrementAndGet();
        final String keyword;
        final long novelId;
        String status = "APPLYING", failReason = "";
        final long date = System.currentTimeMillis();
        final List<Object> fillBackList = new java.util.concurrent.CopyOnWriteArrayList<>();
        transient long since = date;

        Keyword(String keyword, long novelId) {
            this.keyword = keyword;
            this.novelId = novelId;
        }
    }

    private static List<Grant> grants(User u) {
        return grantsByUser.computeIfAbsent(u.id, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static Map<Long, Map<String, Object>> accounts(User u) {
        return accountsByUser.computeIfAbsent(u.id, id -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>()));
    }

    /** the keywords added to the user's grant of the book (made at its first keyword); a keyword the platform has is refused */
    private static synchronized List<Keyword> addKeywords(User u, JsonObject novel, List<String> words) {
        String platform = novel.get("novelPlatform").getAsString();
        for (List<Grant> all : grantsByUser.values()) {
            for (Grant g : all) {
                if (!g.novel.get("novelPlatform").getAsString().equals(platform)) continue;
                for (Keyword k : g.keywords) {
                    if (words.contains(k.keyword) && !k.status.equals("REJECTED")) {
                        throw new Refusal("10001", "关键词“" + k.keyword + "”已被占用");
                    }
                }
            }
        }
        Grant grant = null;
        for (Grant g : grants(u)) if (g.novel.get("id").equals(novel.get("id"))) grant = g;
        if (grant == null) grants(u).add(grant = new Grant(novel));
        List<Keyword> added = new ArrayList<>();
        for (String w : words) added.add(new Keyword(w, novel.get("id").getAsLong()));
        grant.keywords.addAll(added);
        return added;
    }

    /** the config type (novel, heiyan, shortMovie) of a book's platform */
    private static String platformType(JsonObject novel) {
        for (Map.Entry<String, JsonElement> e : Apis.data("promotionPlatforms").getAsJsonObject().entrySet()) {
            for (JsonObject p : Apis.objects(e.getValue())) {
                if (p.get("code").getAsString().equals(novel.get("novelPlatform").getAsString())) return e.getKey();
            }
        }
        return "";
    }

    private static String platformName(String code) {
        for (Map.Entry<String, JsonElement> e : Apis.data("promotionPlatforms").getAsJsonObject().entrySet()) {
            for (JsonObject p : Apis.objects(e.getValue())) {
                if (p.get("code").getAsString().equals(code)) return p.get("name").getAsString();
            }
        }
        return code;
    }

    /** NovelDetailBean of a book of data.json: its cover drawn, the short drama's QR code of its link, its tags a JSON array text */
    private static JsonObject book(JsonObject b) {
        JsonObject o = b.deepCopy();
        String title = b.get("title").getAsString();
        o.addProperty("cover", Apis.picture(title, 240, 320));
        o.addProperty("attributes", b.has("attributes") ? b.get("attributes").toString() : "");
        if (platformType(b).equals("shortMovie")) o.addProperty("qrcode", Apis.qrCode(o.get("link").getAsString(), 320, 320));
        return o;
    }

    /** GrantInfo: the book, its keywords and counts; status APPLYING until a keyword passes, PUBLISHED once one is */
    private static Map<String, Object> grantInfo(Grant g) {
        List<String> words = new ArrayList<>();
        int applying = 0, filled = 0;
        String status = "APPLYING";
        for (Keyword k : g.keywords) {
            words.add(k.keyword);
            if (k.status.equals("APPLYING")) applying++;
            if (!k.fillBackList.isEmpty()) filled++;
            if (k.status.equals("PUBLISHED")) status = "PUBLISHED";
            else if (!status.equals("PUBLISHED") && !k.status.equals("APPLYING") && !k.status.equals("REJECTED")) status = "APPLY_SUCCESS";
        }
        String title = g.novel.get("title").getAsString(), platform = g.novel.get("novelPlatform").getAsString();
        return Apis.map("grantId", g.id, "createTime", g.createTime, "novelId", g.novel.get("id").getAsLong(),
                "novelTitle", title, "novelCover", Apis.picture(title, 240, 320), "novelPlatform", platform,
                "novelPlatformName", platformName(platform), "keywordNum", words.size(), "keywords", words,
                "applyingKeywordNum", applying, "fillBackKeywordNum", filled, "status", status,
                "outerId", g.novel.has("outerId") ? g.novel.get("outerId").getAsString() : "");
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) if (!x.getAsString().isBlank()) out.add(x.getAsString().strip());
        }
        return out;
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
