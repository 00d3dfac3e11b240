// Part of the stand-in for the app's backend (stubs/server): the main module's AiCopywritingApi (agent/scripts/*):
// the categories, a copywriting task (prompt, length, style, category) whose title, content and golden sentence
// server.ai.Texts composes from the prompt, its detail as polled, and the user's list (the task centre's AI文案 tab).
package server.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Texts;

final class AiCopywritingApi implements Api {
    static final String TYPE = "agent/scripts/create";
    private static final List<String> CATEGORIES = List.of("通用文案", "商品营销文案", "小说创作", "短剧解说",
            "视频吸睛文案", "AI续写", "小某书文案", "某音文案", "商品标题文案", "视频创作脚本");
    /** the longest prompt the create screen takes */
    static final int MAX_INPUT = 800;

    @Override
    public void register(Routes routes) {
        // BaseBean<List<AiCopywritingCategory>>: [{id, name, iconUrl}]
        routes.get("agent/scripts/categories", call -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.size(); i++) {
                out.add(Apis.map("id", String.valueOf(i + 1), "name", CATEGORIES.get(i),
                        "iconUrl", Apis.picture(CATEGORIES.get(i), 160, 160)));
            }
            return out;
        });
        // body {input, length, style, scene, category}: ResponseAiCopywritingTask {id}
        routes.post("agent/scripts/create", call -> {
            User u = call.user();
            String input = Apis.required(call, "input");
            if (input.length() > MAX_INPUT) throw new Refusal("10001", "文案要求不能超过" + MAX_INPUT + "字");
            int length = Apis.intParam(call, "length", 0);
            if (length < 1 || length > 5000) throw new Refusal("10001", "字数要求应在1到5000之间");
            JsonObject extra = new JsonObject();
            for (String k : new String[]{"input", "length", "style", "category"}) {
                String v = call.param(k);
                extra.addProperty(k, v == null ? "" : v.strip());
            }
            JsonObject in = new JsonObject();
            in.addProperty("scene", String.valueOf(call.param("scene")));
            in.addProperty("extraInfo", extra.toString());
            // a text asked again gets its words in another order
            int tries = 1;
            for (Task t : Apis.server().state.tasks.list(u, TYPE)) {
                if (t.input.get("extraInfo").getAsString().equals(extra.toString())) tries++;
            }
            String prompt = (input + "\n").repeat(tries);
            Task t = Apis.server().state.tasks.create(u, TYPE, in, task -> {
                JsonObject out = new JsonObject();
                String style = extra.get("style").getAsString(), category = extra.get("category").getAsString();
                out.addProperty("content", Texts.compose(prompt, length));
                if (out.get("content").getAsString().isEmpty()) throw new IllegalStateException("文案要求里没有可写的文字");
                out.addProperty("title", Texts.compose(category + prompt, 8).replaceAll("[。.]$", ""));
                out.addProperty("goldenSentence", Texts.compose(style + prompt, 12));
                JsonObject r = new JsonObject();
                r.addProperty("output", out.toString());
                return r;
            });
            return Apis.map("id", t.id);
        });
        // query {id}: ResponseAiCopywritingDetail; each call polls the task
        routes.get("agent/scripts/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.equals(TYPE)) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
        // BasePageBean<ResponseAiCopywritingDetail>: the user's copywriting tasks, newest first
        routes.get("agent/scripts/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) list.add(detail(t));
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
    }

    /** status 1 waiting, 2 done, 3 failed; output is the result's JSON text {title, content, goldenSentence} */
    private static Object detail(Task t) {
        JsonObject extra = JsonParser.parseString(t.input.get("extraInfo").getAsString()).getAsJsonObject();
        int status = switch (t.status) {
            case "done" -> 2;
            case "failed" -> 3;
            default -> 1;
        };
        return Apis.map("id", t.id, "seqNo", t.id, "userId", t.userId, "scene", t.input.get("scene").getAsString(),
                "input", extra.get("input").getAsString(), "output", status == 2 ? t.result.get("output").getAsString() : "",
                "status", status, "success", status == 2 ? 1 : 0, "errorCode", t.error, "gmtCreate", t.createdAt,
                "extraInfo", t.input.get("extraInfo").getAsString());
    }
}
