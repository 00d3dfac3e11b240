// Part of the stand-in for the app's backend (stubs/server): the app's SpreadApi paths of the home's promotion
// tab: the story-code gate (invitecodelist/checkStoryCode, bindStoryCode) and the income totals. Story codes:
// none, but those a test adds (addStoryCode); income comes from promotions, which this server has none of, so
// every amount is 0 (fen).
package server.api;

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

    /** test hook: a story code that users may bind */
    public static void addStoryCode(String code) {
        storyCodes.add(code);
        StubServer.log("story code " + code + " added");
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
            call.user();
            return Apis.map("total", 0, "settlement", 0, "balance", 0, "showTlIncome", false, "tlIncome", 0,
                    "tlTotalIncome", 0, "tlGrantIncome", 0);
        });
        // PlatformIncomeBean {platform, totalIncome, todayIncome, yesterdayIncome}
        routes.get("wallet/queryDailyIncome", call -> {
            call.user();
            return Apis.map("platform", "", "totalIncome", 0, "todayIncome", 0, "yesterdayIncome", 0);
        });
    }
}
