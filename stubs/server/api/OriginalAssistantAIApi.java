// Part of the stand-in for the app's backend (stubs/server): the original assistant's AIApi
// (com.calvirix.original_assistant.AIApi; its task/taskprice is served by AIApi). A submit takes the price
// (videoAssistantPrice) from the user's coins and opens a task that the app renders on the phone; a user whose
// coins don't cover it is refused with 10009 (no VIP) or 10007 (a VIP: the app opens the coin page). The app
// then reports the task a success, or a failure, which gives the coins back.
package server.api;

import server.Api;
import server.Call;
import server.Refusal;
import server.Routes;
import server.StubServer;
import server.Task;
import server.User;

final class OriginalAssistantAIApi implements Api {
    static final String TYPE = "videoassistant";

    @Override
    public void register(Routes routes) {
        // ResponseTaskCommit {id}
        routes.post("videoassistant/sumbit", call -> {
            User u = call.user();
            int price = Apis.data("taskPrices").getAsJsonObject().get("videoAssistantPrice").getAsInt();
            double fromFloat;
            synchronized (u) {
                PayApi.expire(u);
                if (PayApi.coins(u) < price) throw new Refusal(u.vipLevel > 0 ? "10007" : "10009", "积分不足");
                fromFloat = Math.min(u.floatCoins, price);
                u.floatCoins -= fromFloat;
                u.foreverCoins -= price - fromFloat;
            }
            Task t = Apis.server().state.tasks.create(u, TYPE, null, null);
            t.input.addProperty("floatCoins", fromFloat);
            t.input.addProperty("foreverCoins", price - fromFloat);
            t.status = "running";
            return Apis.map("id", t.id);
        });
        routes.get("videoassistant/success", call -> finish(call, "done"));
        routes.get("videoassistant/failure", call -> finish(call, "failed"));
    }

    /** ends a running task of the user; a failed one gives its price back */
    private static Object finish(Call call, String status) {
        User u = call.user();
        String id = Apis.required(call, "id");
        Task t = Apis.server().state.tasks.list(u, TYPE).stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("10001", "任务不存在"));
        synchronized (t) {
            if (!"running".equals(t.status)) throw new Refusal("10001", "任务已结束");
            t.status = status;
        }
        if ("failed".equals(status)) {
            synchronized (u) {
                u.floatCoins += t.input.get("floatCoins").getAsDouble();
                u.foreverCoins += t.input.get("foreverCoins").getAsDouble();
            }
        }
        StubServer.log("task " + t.id + " (" + TYPE + ") " + status + " on the phone");
        return null;
    }
}
