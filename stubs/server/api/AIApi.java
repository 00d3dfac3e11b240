// Part of the stand-in for the app's backend (stubs/server): the app's AIApi paths of the start and shared
// configuration (AI configs, task prices, today's task count, the VIP upgrade goods, the QQ group, duration
// limits), and the details that MainProvider's screens open with (a novel work, its scene prompts, a picture
// task). task/taskprice and sys/shortPlayTaskMaxDuration also serve the modules' own API interfaces.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import server.Api;
import server.Call;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Texts;

final class AIApi implements Api {
    /** tasks of the picture and role jobs (task/submit) have types starting with this */
    static final String TASK_TYPE_PREFIX = "task";
    /** task types of the novel works, the picture tasks and the Midjourney ones (named by their submit paths) */
    static final String NOVEL_TYPE = "work/createNovelTask", PICTURE_TYPE = TASK_TYPE_PREFIX + "/submitTask",
            MJ_TYPE = "midjourney/submitTask";

    @Override
    public void register(Routes routes) {
        registerWrite(routes);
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
        // AiTaskDetail of a novel work (work/get?id), of a picture task (task/selectTaskStatus, body {id}) and of a
        // Midjourney task (midjourney/getTaskDetail?id)
        routes.get("work/get", call -> detail(task(call.user(), call.param("id"), NOVEL_TYPE)));
        routes.post("task/selectTaskStatus", call -> detail(task(call.user(), call.param("id"), PICTURE_TYPE)));
        routes.get("midjourney/getTaskDetail", call -> detail(task(call.user(), call.param("id"), MJ_TYPE)));
        // AIPageListBean<AiDigitalHumanDetail>: the user's digital-human tasks (the task centre's 数字人 tab); the
        // status as digitalhuman/v2/model gives it: 0 queued, 1 running, 2 made, 3 finished, 11 failed
        routes.get("digitalhuman/v2/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), "digitalhuman/v2")) {
                int status = switch (t.status) {
                    case "queued" -> 0;
                    case "running" -> 1;
                    case "done" -> 2;
                    case "finished" -> 3;
                    default -> 11;
                };
                list.add(Apis.map("id", Long.parseLong(t.id), "seqNo", t.id, "createTime", t.createdAt, "status", status,
                        "audioUrl", t.input.get("audioUrl").getAsString(), "imageUrl", t.input.get("picUrl").getAsString(),
                        "videoUrl", t.result == null ? null : t.result.get("resultUrl").getAsString(),
                        "failureReason", t.error));
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        // AIBaseBean<PageListBean<ResponseTaskHistory>>: the user's re-creation tasks (the 短剧二创 tab), each looked
        // at moves it on; params is the TaskParams JSON text, status 1 queued, 2 running, 4 done, 11 failed
        routes.get("secondworkapi/list", call -> {
            User u = call.user();
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(u, VideoRecreationInterface.TYPE)) {
                Apis.server().state.tasks.poll(u, t.id);
                int status = switch (t.status) {
                    case "queued" -> 1;
                    case "running" -> 2;
                    case "done" -> 4;
                    default -> 11;
                };
                list.add(Apis.map("id", t.id, "seqNo", t.id, "videoUrl", "", "status", status, "createTime", t.createdAt,
                        "createOrderId", t.id, "createOrderTime", t.createdAt,
                        "failureReason", t.error, "params", t.input.toString()));
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        // the task centre's lists of the user's picture tasks (body {isGif, pageNum, pageSize}: AIListBean, one page
        // of them) and novel works (AIPageListBean), each as work/get and task/selectTaskStatus answer it
        routes.post("task/selectTaskList", call -> {
            int size = Apis.intParam(call, "pageSize", 30), from = (Apis.intParam(call, "pageNum", 1) - 1) * size;
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), PICTURE_TYPE)) {
                boolean gif = t.input.has("gif") && t.input.get("gif").getAsBoolean();
                if (gif == Boolean.parseBoolean(call.param("isGif"))) list.add(detail(t));
            }
            return list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + size, list.size()));
        });
        routes.get("work/listV2", call -> userTasks(call, NOVEL_TYPE));
        // AiNovelV2PromotListBean {segments, roles} of a novel work (work/getNovelPromptList?workId)
        routes.get("work/getNovelPromptList", call -> {
            Task t = task(call.user(), call.param("workId"), NOVEL_TYPE);
            JsonObject r = t.result == null ? new JsonObject() : t.result;
            return Apis.map("segments", r.has("segments") ? r.get("segments") : new ArrayList<>(),
                    "roles", r.has("roles") ? r.get("roles") : new ArrayList<>());
        });
    }

    /** the user's task of that type, moved on by this look; refuses one the user doesn't have */
    private static Task task(User u, String id, String type) {
        Task t = Apis.server().state.tasks.poll(u, id);
        if (t == null || !t.type.equals(type)) throw new Refusal("10001", "任务不存在");
        return t;
    }

    /** one page (pageNum, pageSize) of the user's tasks of that type, newest first, each as detail(t) gives it */
    static Object userTasks(Call call, String type) {
        List<Object> list = new ArrayList<>();
        for (Task t : Apis.server().state.tasks.list(call.user(), type)) list.add(detail(t));
        return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
    }

    /** the task's input and result fields, with its id, createTime and status (1 waiting, 2 done, 3 failed) */
    static JsonObject detail(Task t) {
        JsonObject d = new JsonObject();
        for (String list : new String[]{"roleList", "sections", "taskList"}) d.add(list, new JsonArray());
        t.input.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        if (t.result != null) t.result.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        d.addProperty("id", Integer.parseInt(t.id));
        d.addProperty("createTime", t.createdAt);
        d.addProperty("status", switch (t.status) {
            case "done" -> 2;
            case "failed" -> 3;
            default -> 1;
        });
        return d;
    }

    /** the AI write kinds (sub): {id, major kind, name, the sample question of its template} */
    private static final String[][] WRITE_KINDS = {{"11", "1", "工作总结", "帮我写一份本月的工作总结，突出完成的项目和下月计划"},
            {"12", "1", "会议纪要", "把今天产品评审会的讨论整理成会议纪要"}, {"21", "2", "产品文案", "为一款保温杯写一段吸引人的产品介绍"},
            {"22", "2", "活动策划", "策划一场周末门店促销活动"}, {"31", "3", "旅行攻略", "写一份三天两夜的杭州旅行攻略"}};
    /** message tasks: the user's question (kept as sent) and the reply that server.ai.Texts composes from it */
    static final String QUESTION_TYPE = "aidialog/question", REPLY_TYPE = "aidialog/reply";

    /** the AI write (chat) paths aidialog/*: kinds, sample question, send (perDialogMsgPrice coins), reset, poll, history */
    private static void registerWrite(Routes routes) {
        // AiWriteType {mojor: [{id, name}], sub: [{id, mojors, name, picUrl}]}
        routes.get("aidialog/getDialogTypeList", call -> {
            List<Object> subs = new ArrayList<>();
            for (String[] k : WRITE_KINDS) {
                subs.add(Apis.map("id", Integer.parseInt(k[0]), "mojors", List.of(Integer.parseInt(k[1])), "name", k[2],
                        "picUrl", Apis.picture(k[2], 300, 200)));
            }
            return Apis.map("mojor", List.of(Apis.map("id", 1, "name", "职场办公"), Apis.map("id", 2, "name", "营销推广"),
                    Apis.map("id", 3, "name", "生活娱乐")), "sub", subs);
        });
        // AiWriteQuestion {type, content} of a kind (query type)
        routes.get("aidialog/getDialogTemplate", call -> {
            String[] k = writeKind(Apis.intParam(call, "type", 0));
            return Apis.map("type", Integer.parseInt(k[0]), "content", k[3]);
        });
        // body {input, type2}: AiWriteSendMessageResult {input, output}: the question and the reply, still being written
        routes.post("aidialog/sendMessage", call -> {
            User u = call.user();
            String input = Apis.required(call, "input");
            if (input.length() > 2000) throw new Refusal("10001", "内容不能超过2000字");
            String[] k = writeKind(Apis.intParam(call, "type2", 0));
            ImageTransVideoInterface.charge(u, Apis.data("taskPrices").getAsJsonObject().get("perDialogMsgPrice").getAsInt());
            JsonObject in = new JsonObject();
            in.addProperty("content", input);
            in.addProperty("type1", Integer.parseInt(k[1]));
            in.addProperty("type2", Integer.parseInt(k[0]));
            Task q = Apis.server().state.tasks.create(u, QUESTION_TYPE, in, null);
            JsonObject out = in.deepCopy();
            out.addProperty("assId", Integer.parseInt(q.id));
            out.addProperty("tries", 1);
            Task r = Apis.server().state.tasks.create(u, REPLY_TYPE, out, AIApi::reply);
            return Apis.map("input", message(q), "output", message(r));
        });
        // body {id} of a reply: writes it again (AiWriteMessageBean, still being written)
        routes.post("aidialog/resetMessage", call -> {
            Task r = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (r == null || !r.type.equals(REPLY_TYPE)) throw new Refusal("10001", "只能重新生成回复");
            synchronized (r) {
                r.input.addProperty("tries", r.input.get("tries").getAsInt() + 1);
                r.result = null;
                r.error = null;
                r.status = "queued";
            }
            return message(r);
        });
        // query {id}: AiWriteMessageBean; each look moves a reply on (status 1 writing, 2 written, 3 failed)
        routes.get("aidialog/getMessage", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.startsWith("aidialog/")) throw new Refusal("10001", "消息不存在");
            return message(t);
        });
        // query {type2, pageNum, pageSize}: AIListBean<AiWriteMessageBean>, the user's conversation of that kind, oldest first
        routes.get("aidialog/getConversionDetailList", call -> {
            int type2 = Apis.intParam(call, "type2", 0), size = Apis.intParam(call, "pageSize", 20);
            List<Object> all = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), null)) {
                if (t.type.startsWith("aidialog/") && t.input.get("type2").getAsInt() == type2) all.add(0, message(t));
            }
            int from = Math.max(0, (Apis.intParam(call, "pageNum", 1) - 1) * size);
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        });
    }

    private static String[] writeKind(int id) {
        for (String[] k : WRITE_KINDS) if (Integer.parseInt(k[0]) == id) return k;
        throw new Refusal("10001", "写作类型不存在");
    }

    /** the reply to the question: its words in another order at each try */
    private static JsonObject reply(Task t) {
        String question = t.input.get("content").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("content", Texts.compose((question + "\n").repeat(t.input.get("tries").getAsInt()), 60));
        return r;
    }

    /** AiWriteMessageBean {id, assId, content, status, type (1 question, 2 reply), type1, type2, userId, createTime} */
    private static Object message(Task t) {
        boolean question = t.type.equals(QUESTION_TYPE);
        int status = question || t.status.equals("done") ? 2 : t.status.equals("failed") ? 3 : 1;
        String content = question ? t.input.get("content").getAsString() : status == 2 ? t.result.get("content").getAsString() : "";
        return Apis.map("id", Integer.parseInt(t.id), "assId", question ? 0 : t.input.get("assId").getAsInt(),
                "content", content, "status", status, "type", question ? 1 : 2, "type1", t.input.get("type1").getAsInt(),
                "type2", t.input.get("type2").getAsInt(), "userId", t.userId, "createTime", t.createdAt);
    }
}
