// Part of the stand-in for the app's backend (stubs/server): the main module's AiAccountApi (aiAccount/*): the
// categories (tracks), an account-setup task (category, user group, content type, style) whose nickname and bio
// server.ai.Texts composes from those words and whose avatar and background server.ai.Pictures draws, its detail
// as polled, and the user's list (the task centre's AI账号搭建 tab).
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Texts;

final class AiAccountApi implements Api {
    static final String TYPE = "aiAccount/submitTask";
    private static final List<String> CATEGORIES = List.of("小说推广赛道", "短剧推广赛道", "带货达人赛道", "口播赛道");

    @Override
    public void register(Routes routes) {
        // BaseBean<List<AiAccountCategoryItem>>: [{icon, name}]
        routes.get("aiAccount/categories", call -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.size(); i++) out.add(Apis.map("icon", i + 1, "name", CATEGORIES.get(i)));
            return out;
        });
        // body {category, userGroup, contentType, style}: ResponseAiAccountSubmit {id}
        routes.post("aiAccount/submitTask", call -> {
            User u = call.user();
            JsonObject in = new JsonObject();
            for (String k : new String[]{"category", "userGroup", "contentType", "style"}) {
                String v = Apis.required(call, k);
                if (v.length() > 50) throw new Refusal("10001", "参数" + k + "过长");
                in.addProperty(k, v);
            }
            return Apis.map("id", Apis.server().state.tasks.create(u, TYPE, in, AiAccountApi::account).id);
        });
        // query {id}: ResponseAiAccountDetail (status 1 waiting, 2 done, 3 failed); each call polls the task
        routes.get("aiAccount/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.equals(TYPE)) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
        // BasePageBean<ResponseAiAccountDetail>: the user's account-setup tasks, newest first
        routes.get("aiAccount/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) list.add(detail(t));
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
    }

    /** the task as AIApi.detail gives it, with its seqNo and userId */
    private static JsonObject detail(Task t) {
        JsonObject d = AIApi.detail(t);
        d.addProperty("seqNo", t.id);
        d.addProperty("userId", t.userId);
        return d;
    }

    /** {details: one item per part: the avatar, the background, the nickname and the bio} */
    private static JsonObject account(Task t) {
        String group = t.input.get("userGroup").getAsString(), content = t.input.get("contentType").getAsString(),
                style = t.input.get("style").getAsString(), category = t.input.get("category").getAsString();
        String nickname = Texts.compose(style + content, 3).replaceAll("[。.]", "");
        String[][] parts = {{"avatar", "avatarUrl", Apis.picture(nickname, 400, 400)},
                {"background", "backgroundUrl", Apis.picture(category + " " + content + " " + style, 750, 420)},
                {"nickname", "nickname", nickname},
                {"bio", "bio", Texts.compose(group + content + category + style, 30)}};
        JsonArray details = new JsonArray();
        for (int i = 0; i < parts.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Integer.parseInt(t.id) * 10 + i);
            d.addProperty("taskId", Integer.parseInt(t.id));
            d.addProperty("templateType", parts[i][0]);
            d.addProperty("status", 2);
            d.addProperty(parts[i][1], parts[i][2]);
            details.add(d);
        }
        JsonObject r = new JsonObject();
        r.add("details", details);
        return r;
    }
}
