// Part of the stand-in for the app's backend (stubs/server): the app's AIApi paths of the start and shared
// configuration (AI configs, task prices, today's task count, the VIP upgrade goods, the QQ group, duration
// limits). task/taskprice and sys/shortPlayTaskMaxDuration also serve the modules' own API interfaces.
package server.api;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;

final class AIApi implements Api {
    /** tasks of the picture and role jobs (task/submit) have types starting with this */
    static final String TASK_TYPE_PREFIX = "task";

    @Override
    public void register(Routes routes) {
        // AIListBean<AIConfig>: [{name, title, children: [{preImg, title, value}]}]
        routes.get("app/all", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject config : Apis.objects(Apis.data("aiConfigs"))) {
                List<Object> children = new ArrayList<>();
                for (JsonObject c : Apis.objects(config.get("children"))) {
                    String title = c.get("title").getAsString();
                    boolean pictured = !"task_limit".equals(config.get("name").getAsString());
                    children.add(Apis.map("preImg", pictured ? Apis.picture(title, 300, 400) : "", "title", title,
                            "value", c.get("value").getAsString()));
                }
                out.add(Apis.map("name", config.get("name").getAsString(), "title", config.get("title").getAsString(),
                        "children", children));
            }
            return out;
        });
        // AITaskPrice (coins per task)
        routes.get("task/taskprice", call -> Apis.data("taskPrices"));
        // TaskCount {total}: the picture and role tasks the user started today
        routes.get("task/count", call -> {
            User u = call.user();
            long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int total = 0;
            for (Task t : Apis.server().state.tasks.list(u, null)) {
                if (t.type.startsWith(TASK_TYPE_PREFIX) && t.createdAt >= dayStart) total++;
            }
            return Apis.map("total", total);
        });
        // ProductListBean of one goods (the VIP upgrade asks for id 37)
        routes.get("goods/model", call -> {
            JsonObject goods = PayApi.goods(Apis.intParam(call, "id", -1));
            if (goods == null) throw new Refusal("10001", "商品不存在");
            return PayApi.forApp(goods);
        });
        // QQGroup {qq, key, androidKey}
        routes.get("sys/getQQInfo", call -> Apis.data("qqGroup"));
        // ResponseDurationConfig of each module: ghostCutDuration, shortPlayDuration (minutes),
        // digitalHumanMaxDuration, digitalHumanMaxCharCount
        routes.get("sys/shortPlayTaskMaxDuration", call -> Apis.data("durations"));
    }
}
