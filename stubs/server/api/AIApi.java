// Part of the stand-in for the app's backend (stubs/server): the app's AIApi paths of the start and shared
// configuration (AI configs, task prices, today's task count, the VIP upgrade goods, the QQ group, duration
// limits), and the details that MainProvider's screens open with (a novel work, its scene prompts, a picture
// task). task/taskprice and sys/shortPlayTaskMaxDuration also serve the modules' own API interfaces.
// The AI pictures (task/submitTask, midjourney/submitTask: server.ai.Pictures draws the description with the model
// and styles at the asked size, one task a picture of the asked count; with a photo (matUrl) the model's effect is
// applied to it), the roles (task/submit, AI_SHADIAO; AI_IMG_TXT describes the photo) within the day's limit of
// aiConfigs' task_limit, and the model, style, template, random-description and magic-tag lists of data.json.
// The novel tweet: data.json's novelTemplates (each with its scenes' pictures and a video of them), the split of a novel
// into scenes (text/getTextSectionWithRole: with their prompts), the role and scene risk check against data.json's
// riskWords, and the novel work (work/createNovelTask; work/create draws its scenes at once), whose scene prompts
// server.ai.Texts writes.
// secondworkapi/submitConfig/get answers data.json's submitConfig.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;
import server.Api;
import server.Call;
import server.Refusal;
import server.Routes;
import server.StubServer;
import server.Task;
import server.User;
import server.ai.Pictures;
import server.ai.Texts;

final class AIApi implements Api {
    /** tasks of the picture and role jobs (task/submit) have types starting with this */
    static final String TASK_TYPE_PREFIX = "task";
    /** task types of the novel works, the picture tasks and the Midjourney ones (named by their submit paths) */
    static final String NOVEL_TYPE = "work/createNovelTask", PICTURE_TYPE = TASK_TYPE_PREFIX + "/submitTask",
            MJ_TYPE = "midjourney/submitTask", ROLE_TYPE = TASK_TYPE_PREFIX + "/submit";

    @Override
    public void register(Routes routes) {
        registerWrite(routes);
        registerDecompressVideo(routes);
        registerRework(routes);
        registerDigitalHuman(routes);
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
        routes.get("task/count", call -> Apis.map("total", today(call.user())));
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
        // ResponseSubmitConfig {submit2Gs}: whether the tool hubs' re-creation entries open the backend re-creation
        // (secondworkapi/submit) or the one made on the phone; data.json's submitConfig
        routes.post("secondworkapi/submitConfig/get", call -> Apis.data("submitConfig"));
        // AiTaskDetail of a novel work (work/get?id), of a picture or role task (task/selectTaskStatus, body {id}) and of a
        // Midjourney task (midjourney/getTaskDetail?id)
        routes.get("work/get", call -> novelWork(call.user(), task(call.user(), call.param("id"), NOVEL_TYPE)));
        routes.post("task/selectTaskStatus", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.equals(PICTURE_TYPE) && !t.type.equals(ROLE_TYPE)) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
        routes.get("midjourney/getTaskDetail", call -> detail(task(call.user(), call.param("id"), MJ_TYPE)));
        // AIPageListBean<AiDigitalHumanDetail>: the user's digital-human tasks (the task centre's 数字人 tab), newest
        // first: the main side's (digitalhuman/createTask) as digitalhuman/list gives them, and the digital_human
        // module's with the status as digitalhuman/v2/model gives it: 0 queued, 1 running, 2 made, 3 finished, 11 failed
        routes.get("digitalhuman/v2/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), null)) {
                if (t.type.equals("digitalhuman")) list.add(humanDetail(t));
                if (!t.type.equals("digitalhuman/v2")) continue;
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
                list.add(Apis.map("id", t.id, "seqNo", t.id, "videoUrl", reworkUrl(t), "status", status, "createTime", t.createdAt,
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
            for (Task t : Apis.server().state.tasks.list(call.user(), null)) {
                boolean picture = t.type.equals(PICTURE_TYPE) || t.type.equals(ROLE_TYPE) && t.input.has("picture");
                boolean gif = t.input.has("gif") && t.input.get("gif").getAsBoolean();
                if (picture && gif == Boolean.parseBoolean(call.param("isGif"))) list.add(detail(t));
            }
            list = list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + size, list.size()));
            for (Object d : list) Apis.server().state.tasks.poll(call.user(), ((JsonObject) d).get("id").getAsString());
            return list;
        });
        pictures(routes);
        // AIPageListBean<AiTaskDetail>: the user's novel works, each looked at moves it on and tells it as work/get does
        routes.get("work/listV2", call -> {
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), NOVEL_TYPE)) {
                list.add(novelWork(call.user(), task(call.user(), t.id, NOVEL_TYPE)));
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        novel(routes);
        novelPictures(routes);
        novelRoles(routes);
        // AiNovelV2PromotListBean {segments, roles} of a novel work (work/getNovelPromptList?workId)
        routes.get("work/getNovelPromptList", call -> {
            Task t = task(call.user(), call.param("workId"), NOVEL_TYPE);
            JsonObject r = t.result == null ? new JsonObject() : t.result;
            return Apis.map("segments", r.has("segments") ? r.get("segments") : new ArrayList<>(),
                    "roles", r.has("roles") ? r.get("roles") : new ArrayList<>());
        });
    }

    /** the novel tweet: its work templates, the split of a novel into scenes, the role risk check, the novel work */
    private static void novel(Routes routes) {
        // AIPageListBean<AiTaskDetail> of data.json's novelTemplates {templateName, originContent, modelId}
        routes.get("workTemplate/templateList", call -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject t : Apis.objects(Apis.data("novelTemplates"))) {
                JsonObject d = t.deepCopy();
                for (String list : new String[]{"roleList", "sections", "taskList"}) d.add(list, new JsonArray());
                d.addProperty("modelNick", model(t.get("modelId").getAsInt()).get("modelNick").getAsString());
                // the template's preview (type 2): its scenes' texts, prompts and pictures, the first as its cover, and
                // a video that shows them in turn
                List<String> prompts = new ArrayList<>();
                for (String scene : split(t.get("originContent").getAsString())) {
                    String prompt = Texts.compose(scene, 30);
                    JsonObject section = new JsonObject();
                    for (String k : new String[]{"chinesePrompt", "prompt", "sdprompt"}) section.addProperty(k, prompt);
                    section.addProperty("originText", scene);
                    section.addProperty("picUrl", Apis.picture(prompt, 384, 512));
                    d.getAsJsonArray("sections").add(section);
                    prompts.add(prompt);
                }
                d.addProperty("type", 2);
                d.addProperty("picUrl", Apis.picture(prompts.get(0), 384, 512));
                d.addProperty("videoUrl", Apis.madeOnce("novel template " + t.get("templateName").getAsString(), () -> {
                    List<Path> pictures = new ArrayList<>();
                    for (String prompt : prompts) pictures.add(Pictures.draw(prompt, 384, 512, Apis.server().files.newPath(".png")));
                    return server.ai.Video.make(pictures, null, 3.0 * prompts.size(), 384, 512, Apis.server().files.newPath(".mp4"));
                }));
                all.add(d);
            }
            return Apis.page(all, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 20));
        });
        // body {content}: AiSplitNovelTextResponse {list}, the novel's sentences joined into scenes of up to
        // SCENE_CHARS characters; 10010 {riskRanges: [{start, end}]} where it holds data.json's riskWords
        routes.post("work/splitNovelText", call -> Apis.map("list", split(Apis.required(call, "content"))));
        // AiNovelSceneSubmit {originContent, roleList: [{name, charDesc}]}: AIListBean<AiNovelSceneItem> {originText,
        // chinesePrompt, prompt}, the novel split as above, each scene's prompt written by server.ai.Texts from its text
        // and the looks (charDesc) of the roles it names
        routes.post("text/getTextSectionWithRole", call -> {
            List<Object> out = new ArrayList<>();
            for (String s : split(Apis.required(call, "originContent"))) {
                String prompt = Texts.compose(s + roleLooks(call.json(), s), 30);
                out.add(Apis.map("originText", s, "chinesePrompt", prompt, "prompt", prompt));
            }
            return out;
        });
        // body {roles: [{title, name, detail}]}: RoleRiskCheckResponse {result, msg}; 10010 {errorList: [{msg, title}]}
        // for the roles whose name or detail holds a risk word
        routes.post("work/roleRiskCheck", call -> {
            List<Object> errors = new ArrayList<>();
            for (JsonObject r : Apis.objects(call.json().get("roles"))) {
                String word = riskWord(text(r, "name") + "\n" + text(r, "detail"));
                if (word != null) errors.add(Apis.map("msg", "含敏感词" + word, "title", text(r, "title")));
            }
            if (!errors.isEmpty()) throw new Refusal("10010", "角色含敏感词", Apis.map("errorList", errors));
            return Apis.map("result", true, "msg", "");
        });
        // CreateNovelTaskRequest: CreateNovelTaskResponse {workId}; 10010 {errorList: [{msg, segmentIndex}]} for the
        // segments holding a risk word, then novelTaskPrice coins (mjNovelTaskCoinPrice for Midjourney): 10009 or 10007
        routes.post("work/createNovelTask", call -> {
            User u = call.user();
            JsonObject body = call.json();
            List<String> segments = new ArrayList<>();
            if (body.has("segments")) body.getAsJsonArray("segments").forEach(e -> segments.add(e.getAsString()));
            if (segments.isEmpty()) throw new Refusal("10001", "缺少参数segments");
            List<Object> errors = new ArrayList<>();
            for (int i = 0; i < segments.size(); i++) {
                String word = riskWord(segments.get(i));
                if (word != null) errors.add(Apis.map("msg", "含敏感词" + word, "segmentIndex", i));
            }
            if (!errors.isEmpty()) throw new Refusal("10010", "内容含敏感词", Apis.map("errorList", errors));
            JsonObject m = model(Apis.intParam(call, "modelId", 0));
            boolean mj = body.has("isMidjourney") && body.get("isMidjourney").getAsBoolean();
            ImageTransVideoInterface.charge(u, Apis.data("taskPrices").getAsJsonObject()
                    .get(mj ? "mjNovelTaskCoinPrice" : "novelTaskPrice").getAsInt());
            JsonObject in = new JsonObject();
            for (String k : new String[]{"name", "width", "height", "showCaption", "voice", "voiceName", "speed"}) {
                if (body.has(k)) in.add(k, body.get(k));
            }
            in.addProperty("templateName", text(body, "name"));
            in.addProperty("modelId", m.get("id").getAsInt());
            in.addProperty("modelNick", m.get("modelNick").getAsString());
            in.addProperty("midjourney", mj);
            in.addProperty("originContent", String.join("\n", segments));
            in.add("segments", body.get("segments"));
            in.add("roles", body.has("roles") && body.get("roles").isJsonArray() ? body.get("roles") : new JsonArray());
            Task t = Apis.server().state.tasks.create(u, NOVEL_TYPE, in, AIApi::novelScenes);
            return Apis.map("workId", Integer.parseInt(t.id));
        });
        // AiNovelSubmit {modelId, originContent, roleList: [{name, charDesc, sex}], width, height, showCaption, voice,
        // voiceName}: AiTaskDetail of the work, for novelTaskPrice coins; its text split as work/splitNovelText splits
        // it, each scene drawn at once from the prompt that server.ai.Texts writes (work/get: 5, then 2 when all are drawn)
        routes.post("work/create", call -> {
            User u = call.user();
            JsonObject body = call.json();
            List<String> segments = split(Apis.required(call, "originContent"));
            JsonObject m = model(Apis.intParam(call, "modelId", 0));
            ImageTransVideoInterface.charge(u, Apis.data("taskPrices").getAsJsonObject().get("novelTaskPrice").getAsInt());
            JsonObject in = new JsonObject();
            for (String k : new String[]{"width", "height", "showCaption", "voice", "voiceName", "roleLock"}) {
                if (body.has(k)) in.add(k, body.get(k));
            }
            in.addProperty("modelId", m.get("id").getAsInt());
            in.addProperty("modelNick", m.get("modelNick").getAsString());
            in.addProperty("originContent", String.join("\n", segments));
            JsonArray segs = new JsonArray(), roles = new JsonArray();
            segments.forEach(segs::add);
            in.add("segments", segs);
            if (body.has("roleList") && body.get("roleList").isJsonArray()) {
                for (JsonObject r : Apis.objects(body.get("roleList"))) {
                    JsonObject role = r.deepCopy();
                    role.addProperty("detail", text(r, "charDesc"));
                    roles.add(role);
                }
            }
            in.add("roles", roles);
            Task t = Apis.server().state.tasks.create(u, NOVEL_TYPE, in, AIApi::novelScenes);
            JsonArray scenes = new JsonArray();
            for (String s : segments) scenes.add(scene(u, t, s, Texts.compose(s + roleLooks(body, s), 30), scenes.size()).id);
            t.input.add("scenes", scenes);
            return detail(t);
        });
    }

    /** the novel work's scene pictures: their start from the confirmed prompts, and the redraw of one */
    private static void novelPictures(Routes routes) {
        // GenerateNovelV2Request {workId, prompts: [{id, prompt}] (the scenes whose prompt the user changed)}:
        // GenerateNovelV2Response {result, msg}, each scene drawn from its prompt at the work's size; 10010
        // {errorList: [{msg, id}]} for the prompts with a risk word
        routes.post("work/startGenerate", call -> {
            User u = call.user();
            Task work = task(u, call.param("workId"), NOVEL_TYPE);
            if (!work.status.equals("done") || work.input.has("scenes")) throw new Refusal("10001", "作品状态有误");
            List<JsonObject> prompts = call.json().has("prompts") ? Apis.objects(call.json().get("prompts")) : List.of();
            List<Object> errors = new ArrayList<>();
            for (JsonObject p : prompts) {
                String word = riskWord(text(p, "prompt"));
                if (word != null) errors.add(Apis.map("msg", "含敏感词" + word, "id", p.get("id").getAsInt()));
            }
            if (!errors.isEmpty()) throw new Refusal("10010", "描述词含敏感词", Apis.map("errorList", errors));
            JsonArray scenes = new JsonArray();
            for (JsonObject seg : Apis.objects(work.result.get("segments"))) {
                for (JsonObject p : prompts) {
                    if (seg.get("id").getAsInt() == p.get("id").getAsInt()) seg.addProperty("prompt", text(p, "prompt"));
                }
                scenes.add(scene(u, work, seg.get("content").getAsString(), text(seg, "prompt"), scenes.size()).id);
            }
            work.input.add("scenes", scenes);
            return Apis.map("result", true, "msg", "");
        });
        // body {id: a scene's task, chinesePrompt?}: AiTaskResult {taskId, id} of its new picture, drawn from the new
        // prompt (or the old one) for regenerateNovelTaskPrice coins
        routes.post("work/regenerateTask", call -> {
            User u = call.user();
            String id = Apis.required(call, "id");
            for (Task work : Apis.server().state.tasks.list(u, NOVEL_TYPE)) {
                JsonArray scenes = work.input.getAsJsonArray("scenes");
                for (int i = 0; scenes != null && i < scenes.size(); i++) {
                    if (!scenes.get(i).getAsString().equals(id)) continue;
                    Task old = Apis.server().state.tasks.poll(u, id);
                    String prompt = call.param("chinesePrompt") == null ? text(old.input, "prompt") : call.param("chinesePrompt");
                    ImageTransVideoInterface.charge(u, Apis.data("taskPrices").getAsJsonObject().get("regenerateNovelTaskPrice").getAsInt());
                    Task t = scene(u, work, text(old.input, "originContent"), prompt, i);
                    scenes.set(i, new JsonPrimitive(t.id));
                    return Apis.map("taskId", Integer.parseInt(t.id), "id", Integer.parseInt(t.id));
                }
            }
            throw new Refusal("10001", "任务不存在");
        });
    }

    /** the novel work's roles, as the prompts screen edits them, and the report of its video made on the phone */
    private static void novelRoles(Routes routes) {
        // UpdateNovelRolesRequest {workId, roles}: the work's roles replaced (its prompts kept); AIListBean of
        // UpdateNovelRolesResponse {segmentId, roles}: the roles that each scene names
        routes.post("work/updateNovelRoles", call -> {
            Task work = task(call.user(), call.param("workId"), NOVEL_TYPE);
            if (work.result == null) throw new Refusal("10001", "作品状态有误");
            work.input.add("roles", call.json().has("roles") ? call.json().get("roles") : new JsonArray());
            JsonObject made = novelScenes(work);
            List<JsonObject> old = Apis.objects(work.result.get("segments"));
            List<Object> out = new ArrayList<>();
            for (JsonObject seg : Apis.objects(made.get("segments"))) {
                int i = seg.get("id").getAsInt() - 1;
                if (i < old.size()) seg.addProperty("prompt", text(old.get(i), "prompt"));
                out.add(Apis.map("segmentId", seg.get("id").getAsInt(), "roles", seg.get("roles")));
            }
            work.result = made;
            return out;
        });
        // UpdateSegmentRoleBean {id (0: a new one), workId, segmentId, name, detail, sex}: the scene's role set, as saved
        routes.post("work/updateSegmentRole", call -> {
            User u = call.user();
            JsonObject body = call.json();
            JsonObject seg = segment(task(u, call.param("workId"), NOVEL_TYPE), Apis.intParam(call, "segmentId", 0));
            int id = Apis.intParam(call, "id", 0);
            JsonArray roles = seg.getAsJsonArray("roles");
            JsonObject role = new JsonObject();
            for (JsonObject r : Apis.objects(roles)) if (id > 0 && r.get("id").getAsInt() == id) role = r;
            if (!role.has("id")) roles.add(role);
            role.addProperty("id", id > 0 ? id : SEGMENT_ROLE_IDS.incrementAndGet());
            for (String k : new String[]{"workId", "segmentId", "userId", "name", "detail", "sex"}) {
                if (body.has(k)) role.add(k, body.get(k));
            }
            role.addProperty("enDetail", text(body, "detail"));
            return role;
        });
        // {id}: that scene role of the user's works removed
        routes.post("work/removeSegmentRole", call -> {
            int id = Apis.intParam(call, "id", 0);
            for (Task work : Apis.server().state.tasks.list(call.user(), NOVEL_TYPE)) {
                if (work.result == null || !work.result.has("segments")) continue;
                for (JsonObject seg : Apis.objects(work.result.get("segments"))) {
                    JsonArray roles = seg.getAsJsonArray("roles");
                    for (int i = 0; i < roles.size(); i++) {
                        if (roles.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                            roles.remove(i);
                            return "";
                        }
                    }
                }
            }
            throw new Refusal("10001", "角色不存在");
        });
        // {id, status (1 made, 0 failed), log}: a work whose video was made on the phone gets status 8
        routes.post("work/videoComposeStatus", call -> {
            Task work = task(call.user(), Apis.required(call, "id"), NOVEL_TYPE);
            work.input.addProperty("composed", Apis.intParam(call, "status", 0) == 1);
            if (call.param("log") != null) StubServer.log("novel work " + work.id + " video failed: " + call.param("log"));
            return "";
        });
    }

    /** ids of the roles named in a novel work's scenes */
    private static final java.util.concurrent.atomic.AtomicInteger SEGMENT_ROLE_IDS = new java.util.concurrent.atomic.AtomicInteger();

    private static JsonObject segment(Task work, int id) {
        if (work.result != null && work.result.has("segments")) {
            for (JsonObject seg : Apis.objects(work.result.get("segments"))) if (seg.get("id").getAsInt() == id) return seg;
        }
        throw new Refusal("10001", "场景不存在");
    }

    /** a scene picture task of the work: its prompt drawn at the work's size with the work's model */
    private static Task scene(User u, Task work, String content, String prompt, int index) {
        JsonObject in = new JsonObject();
        in.addProperty("workId", Integer.parseInt(work.id));
        in.addProperty("orderIndex", index);
        in.addProperty("originContent", content);
        in.addProperty("description", content);
        in.addProperty("prompt", prompt);
        in.addProperty("chinesePrompt", prompt);
        in.addProperty("modelId", work.input.get("modelId").getAsInt());
        in.addProperty("modelName", text(work.input, "modelNick"));
        in.addProperty("width", work.input.has("width") ? work.input.get("width").getAsString() : "512");
        in.addProperty("height", work.input.has("height") ? work.input.get("height").getAsString() : "512");
        in.addProperty("picture", prompt + "\n" + text(work.input, "modelNick"));
        return Apis.server().state.tasks.create(u, NOVEL_TYPE + "/scene", in, AIApi::makePicture);
    }

    /**
     * work/get of a novel work: once its pictures are started, its scenes (taskList), status 5 while drawn, then 2, and
     * 8 once its video is reported made
     */
    private static JsonObject novelWork(User u, Task work) {
        JsonObject d = detail(work);
        if (!work.input.has("scenes")) return d;
        JsonArray list = new JsonArray();
        boolean drawn = true;
        for (JsonElement id : work.input.getAsJsonArray("scenes")) {
            Task scene = Apis.server().state.tasks.poll(u, id.getAsString());
            drawn &= scene.status.equals("done");
            list.add(detail(scene));
        }
        d.add("taskList", list);
        d.addProperty("status", !drawn ? 5 : work.input.has("composed") && work.input.get("composed").getAsBoolean() ? 8 : 2);
        return d;
    }

    /** a novel tweet scene joins sentences up to this many characters (the app takes up to 200) */
    private static final int SCENE_CHARS = 100;

    /** the first of data.json's riskWords in the text, or null */
    private static String riskWord(String text) {
        for (JsonElement w : Apis.data("riskWords").getAsJsonArray()) if (text.contains(w.getAsString())) return w.getAsString();
        return null;
    }

    /**
     * the novel's sentences joined into scenes of up to SCENE_CHARS characters; 10010 {riskRanges: [{start, end}]}
     * where it holds data.json's riskWords
     */
    private static List<String> split(String text) {
        List<Object> ranges = new ArrayList<>();
        for (JsonElement w : Apis.data("riskWords").getAsJsonArray()) {
            String word = w.getAsString();
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) {
                ranges.add(Apis.map("start", i, "end", i + word.length()));
            }
        }
        if (!ranges.isEmpty()) throw new Refusal("10010", "内容含敏感词", Apis.map("riskRanges", ranges));
        List<String> scenes = new ArrayList<>();
        StringBuilder scene = new StringBuilder();
        for (String sentence : text.split("(?<=[。！？!?；;…\\n])")) {
            for (String part : sentence.strip().split("(?<=\\G.{" + SCENE_CHARS + "})")) {
                if (part.isBlank()) continue;
                if (scene.length() + part.length() > SCENE_CHARS) {
                    scenes.add(scene.toString());
                    scene.setLength(0);
                }
                scene.append(part);
            }
        }
        if (scene.length() > 0) scenes.add(scene.toString());
        return scenes;
    }

    /** the looks (charDesc) of the roles in the body's roleList that the scene names */
    private static String roleLooks(JsonObject body, String scene) {
        StringBuilder looks = new StringBuilder();
        if (!body.has("roleList") || !body.get("roleList").isJsonArray()) return "";
        for (JsonObject r : Apis.objects(body.get("roleList"))) {
            if (!text(r, "name").isBlank() && scene.contains(text(r, "name"))) looks.append("\n").append(text(r, "charDesc"));
        }
        return looks.toString();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /**
     * The novel work's roles (Role) and scenes (AiNovelV2PromotBean): each scene's picture prompt written by
     * server.ai.Texts from its text, with the roles that it names (by name or alias)
     */
    private static JsonObject novelScenes(Task t) {
        int work = Integer.parseInt(t.id), id = 0;
        JsonArray roles = new JsonArray(), segments = new JsonArray();
        for (JsonObject r : Apis.objects(t.input.get("roles"))) {
            JsonObject role = new JsonObject();
            role.addProperty("id", ++id);
            role.addProperty("workId", work);
            role.addProperty("name", text(r, "name"));
            role.addProperty("aliasname1", text(r, "aliasName1"));
            role.addProperty("aliasname2", text(r, "aliasName2"));
            role.addProperty("detail", text(r, "detail"));
            role.addProperty("sex", text(r, "sex"));
            roles.add(role);
        }
        for (JsonElement e : t.input.getAsJsonArray("segments")) {
            String content = e.getAsString();
            JsonArray named = new JsonArray();
            for (JsonObject r : Apis.objects(roles)) {
                boolean named1 = false;
                for (String n : new String[]{"name", "aliasname1", "aliasname2"}) {
                    named1 |= !text(r, n).isBlank() && content.contains(text(r, n));
                }
                if (named1) {
                    JsonObject n = r.deepCopy();
                    n.addProperty("id", SEGMENT_ROLE_IDS.incrementAndGet());
                    n.addProperty("userId", String.valueOf(t.userId));
                    n.addProperty("segmentId", segments.size() + 1);
                    n.addProperty("enDetail", text(r, "detail"));
                    named.add(n);
                }
            }
            JsonObject scene = new JsonObject();
            scene.addProperty("id", segments.size() + 1);
            scene.addProperty("userId", t.userId);
            scene.addProperty("workId", work);
            scene.addProperty("content", content);
            scene.addProperty("prompt", Texts.compose(content, 30));
            scene.addProperty("status", 0);
            scene.addProperty("memo", "");
            scene.addProperty("createTime", t.createdAt);
            scene.add("roles", named);
            segments.add(scene);
        }
        JsonObject r = new JsonObject();
        r.add("roles", roles);
        r.add("segments", segments);
        return r;
    }

    /** the user's task of that type, moved on by this look; refuses one the user doesn't have */
    private static Task task(User u, String id, String type) {
        Task t = Apis.server().state.tasks.poll(u, id);
        if (t == null || !t.type.equals(type)) throw new Refusal("10001", "任务不存在");
        return t;
    }

    /** the AI picture, effect and role jobs: their lists, submits and the Midjourney task list */
    private static void pictures(Routes routes) {
        // body {scene}: AIListBean<AiModelDetail> and AIListBean<AiStyleDetail> of that scene (1 pictures, 3
        // Midjourney, 4 effects)
        routes.post("task/selectModelList", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject m : ofScene("picModels", call)) {
                m.addProperty("modelUrl", Apis.picture(m.get("modelNick").getAsString(), 200, 200));
                out.add(m);
            }
            return out;
        });
        routes.post("task/selectStyleList", call -> ofScene("picStyles", call));
        // body {scene, pageNum, pageSize}: AIListBean<AiTaskDetail>, one page of the templates; by tag
        // (tasktemplate/queryTaskTemplateDetail?prompt_type_id) all of that tag
        routes.post("task/selectTemplateList", call -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject t : Apis.objects(Apis.data("picTemplates"))) all.add(template(t));
            int size = Apis.intParam(call, "pageSize", 20), from = Math.max(0, (Apis.intParam(call, "pageNum", 1) - 1) * size);
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        });
        routes.get("tasktemplate/queryTaskTemplateDetail", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject t : Apis.objects(Apis.data("picTemplates"))) {
                // 0: the make tab's 全部
                if ("0".equals(call.param("prompt_type_id")) || t.get("tag").getAsString().equals(call.param("prompt_type_id"))) out.add(template(t));
            }
            return out;
        });
        // AIListBean<AiPicTemplateTag> of a scene; body {tagId, isHot}: AIListBean<AiPicMagicTag> of that tag
        routes.post("sdprompttype/queryPromptLabel", call -> ofScene("promptLabels", call));
        routes.post("sdprompt/selectPromptList", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject t : Apis.objects(Apis.data("magicTags"))) {
                if (!t.get("tag").getAsString().equals(call.param("tagId"))) continue;
                if (call.param("isHot") != null && !t.get("hot").getAsBoolean()) continue;
                t.addProperty("promptUrl", Apis.picture(t.get("chinesePrompt").getAsString(), 200, 200));
                out.add(t);
            }
            return out;
        });
        // AiStringData {data}: one of data.json's descriptions; body {text}: the text, expanded with its own words
        routes.post("sddescriptiontemplate/randomDescription", call -> {
            JsonArray all = Apis.data("picDescriptions").getAsJsonArray();
            return Apis.map("data", all.get(new Random().nextInt(all.size())).getAsString());
        });
        routes.post("text/expandToSDPrompt", call -> {
            String text = Apis.required(call, "text");
            return Apis.map("data", text + "，" + Texts.compose(text, 40));
        });
        // NewAiSubmitTask: AiTaskResult {taskId, id} of the first of its picNum tasks (effects: one)
        routes.post("task/submitTask", call -> submitPictures(call, false));
        routes.post("midjourney/submitTask", call -> submitPictures(call, true));
        // query {userId, pageNum, pageSize}: AIPageListBean<AiTaskDetail> of the user's Midjourney tasks, each
        // polled after it is listed
        routes.get("midjourney/list", call -> {
            Object page = userTasks(call, MJ_TYPE);
            for (Task t : Apis.server().state.tasks.list(call.user(), MJ_TYPE)) Apis.server().state.tasks.poll(call.user(), t.id);
            return page;
        });
        // AiSubmitTask {size, styleList, text, modelType, referUrl, poseType}: SubmitResponse {taskId}; AI_SHADIAO
        // draws a role, AI_IMG_TXT describes the photo originUrl; 10009 once today's tasks reach the user's limit
        routes.post("task/submit", call -> {
            User u = call.user();
            JsonObject body = call.json();
            String modelType = body.has("modelType") ? body.get("modelType").getAsString() : "";
            int today = today(u);
            PayApi.expire(u);
            String limit = u.vipLevel > 0 ? "vip_day_limit" : "normal_day_limit";
            for (JsonObject config : Apis.objects(Apis.data("aiConfigs"))) {
                if (!config.get("name").getAsString().equals("task_limit")) continue;
                for (JsonObject c : Apis.objects(config.get("children"))) {
                    if (c.get("title").getAsString().equals(limit) && today >= c.get("value").getAsInt()) {
                        throw new Refusal("10009", "本日次数已用完");
                    }
                }
            }
            JsonObject in = new JsonObject();
            if (modelType.equals("AI_IMG_TXT")) {
                in.addProperty("originUrl", Apis.required(call, "originUrl"));
            } else if (modelType.equals("AI_SHADIAO")) {
                String text = Apis.required(call, "text");
                JsonObject size = body.getAsJsonObject("size");
                StringBuilder styles = new StringBuilder();
                if (body.has("styleList")) {
                    for (JsonObject st : Apis.objects(body.get("styleList"))) styles.append(st.get("title").getAsString()).append(' ');
                }
                String pose = body.has("poseType") ? body.get("poseType").getAsString() : "";
                in.addProperty("picture", text + "\n" + pose + " " + styles.toString().strip());
                in.addProperty("description", text);
                in.addProperty("prompt", text);
                in.addProperty("styleName", styles.toString().strip());
                in.addProperty("width", size.get("width").getAsString());
                in.addProperty("height", size.get("height").getAsString());
            } else {
                throw new Refusal("10001", "不支持的任务类型" + modelType);
            }
            Task t = Apis.server().state.tasks.create(u, ROLE_TYPE, in, AIApi::makePicture);
            return Apis.map("taskId", t.id, "waitTime", "0", "wait_num", "0");
        });
    }

    /** the picture and role tasks the user started today */
    private static int today(User u) {
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int total = 0;
        for (Task t : Apis.server().state.tasks.list(u, null)) {
            if (t.type.startsWith(TASK_TYPE_PREFIX) && t.createdAt >= dayStart) total++;
        }
        return total;
    }

    /** the entries of a data.json list whose scene is the call's (all when the call names none) */
    private static List<JsonObject> ofScene(String name, Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Apis.objects(Apis.data(name))) {
            if (call.param("scene") == null || o.get("scene").getAsString().equals(call.param("scene"))) out.add(o);
        }
        return out;
    }

    private static JsonObject model(int id) {
        for (JsonObject m : Apis.objects(Apis.data("picModels"))) if (m.get("id").getAsInt() == id) return m;
        throw new Refusal("10001", "模型不存在");
    }

    /** a template as AiTaskDetail reads it, with a picture drawn from its description */
    private static JsonObject template(JsonObject t) {
        JsonObject m = model(t.get("modelId").getAsInt());
        t.addProperty("prompt", t.get("description").getAsString());
        t.addProperty("modelNick", m.get("modelNick").getAsString());
        t.addProperty("picUrl", Apis.picture(t.get("description").getAsString(), 256, 256 * t.get("height").getAsInt() / t.get("width").getAsInt()));
        return t;
    }

    /**
     * Checks and charges a NewAiSubmitTask (model VIP: 10009; coins: price x count, 10009 or for a VIP 10007), then
     * queues one task a picture; a task with a photo (matUrl) is an effect of the model on it.
     */
    private static Object submitPictures(Call call, boolean midjourney) {
        User u = call.user();
        JsonObject body = call.json();
        JsonObject m = model(Apis.intParam(call, "modelId", 0));
        String mat = body.has("matUrl") ? body.get("matUrl").getAsString() : "";
        boolean effect = m.has("effect"), gif = body.has("isGif") && body.get("isGif").getAsBoolean();
        if (effect && mat.isBlank()) throw new Refusal("10001", "请先上传图片");
        String desc = effect ? "" : Apis.required(call, "description");
        PayApi.expire(u);
        if (m.get("vipStatus").getAsInt() == 1 && u.vipLevel <= 0) throw new Refusal("10009", "该模型需要开通会员");
        int count = effect ? 1 : Math.max(1, Math.min(5, Apis.intParam(call, "picNum", 1)));
        String price = effect ? "niantuTaskCoinPrice" : gif ? "txt2AniPrice" : midjourney ? "midjourneyPrice" : "bizhiTaskPrice";
        ImageTransVideoInterface.charge(u, count * Apis.data("taskPrices").getAsJsonObject().get(price).getAsInt());
        int w = Apis.intParam(call, "width", 512), h = Apis.intParam(call, "height", 512);
        String scale = body.has("sizeScale") ? body.get("sizeScale").getAsString() : "";
        if (midjourney && scale.matches("\\d+:\\d+")) {
            int a = Integer.parseInt(scale.split(":")[0]), b = Integer.parseInt(scale.split(":")[1]);
            w = a >= b ? 512 * a / b : 512;
            h = a >= b ? 512 : 512 * b / a;
        }
        StringBuilder styles = new StringBuilder();
        String style = body.has("style") && !body.get("style").isJsonNull() ? body.get("style").getAsString() : "";
        for (JsonObject st : Apis.objects(Apis.data("picStyles"))) {
            if (List.of(style.split(",")).contains(st.get("englishStyle").getAsString())) {
                styles.append(styles.length() == 0 ? "" : ",").append(st.get("chineseStyle").getAsString());
            }
        }
        Task first = null;
        for (int i = 1; i <= count; i++) {
            JsonObject in = new JsonObject();
            in.addProperty("description", desc);
            in.addProperty("prompt", desc);
            in.addProperty("modelId", m.get("id").getAsInt());
            in.addProperty("modelNick", m.get("modelNick").getAsString());
            in.addProperty("style", style);
            in.addProperty("styleName", styles.toString());
            in.addProperty("width", String.valueOf(w));
            in.addProperty("height", String.valueOf(h));
            in.addProperty("sizeScale", scale);
            in.addProperty("gif", gif);
            in.addProperty("midjourney", midjourney);
            in.addProperty("filterStyle", effect);
            in.addProperty("matUrl", mat);
            in.addProperty("matKey", body.has("matKey") ? body.get("matKey").getAsString() : "");
            if (effect) in.addProperty("effect", m.get("effect").getAsString());
            else in.addProperty("picture", desc + "\n" + m.get("modelNick").getAsString() + " " + styles
                    + (count > 1 ? "\n" + i + "/" + count : ""));
            Task t = Apis.server().state.tasks.create(u, midjourney ? MJ_TYPE : PICTURE_TYPE, in, AIApi::makePicture);
            if (first == null) first = t;
        }
        return Apis.map("taskId", Integer.parseInt(first.id), "id", Integer.parseInt(first.id));
    }

    /** the task's picture (its text drawn, or its effect on the photo) as picUrl; a photo alone is described */
    private static JsonObject makePicture(Task t) {
        try {
            JsonObject r = new JsonObject();
            Path out = Apis.server().files.newPath(".png");
            if (t.input.has("picture")) {
                Pictures.draw(t.input.get("picture").getAsString(), t.input.get("width").getAsInt(),
                        t.input.get("height").getAsInt(), out);
            } else {
                Path photo = Apis.server().files.newPath(".img");
                String url = t.input.has("originUrl") ? t.input.get("originUrl").getAsString() : t.input.get("matUrl").getAsString();
                try (InputStream in = URI.create(url).toURL().openStream()) {
                    java.nio.file.Files.copy(in, photo, StandardCopyOption.REPLACE_EXISTING);
                }
                BufferedImage img = ImageIO.read(photo.toFile());
                if (img == null) throw new IllegalStateException("图片无法识别");
                if (!t.input.has("effect")) {
                    r.addProperty("description", Pictures.describe(img));
                    return r;
                }
                Pictures.filter(photo, t.input.get("effect").getAsString(), out);
                r.addProperty("width", String.valueOf(img.getWidth()));
                r.addProperty("height", String.valueOf(img.getHeight()));
            }
            r.addProperty("picUrl", Apis.server().files.url(out));
            return r;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** one page (pageNum, pageSize) of the user's tasks of that type, newest first, each as detail(t) gives it */
    static Object userTasks(Call call, String type) {
        List<Object> list = new ArrayList<>();
        for (Task t : Apis.server().state.tasks.list(call.user(), type)) list.add(detail(t));
        return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
    }

    /**
     * the task's input and result fields, with its id, createTime and status (1 waiting, 2 done, 3 failed; a novel
     * work whose scene prompts are made: 7, waiting for the user to confirm them, then 5 once its pictures are
     * started, 8 once its video is made; work/get tells 2 when they are all drawn)
     */
    static JsonObject detail(Task t) {
        JsonObject d = new JsonObject();
        for (String list : new String[]{"roleList", "sections", "taskList"}) d.add(list, new JsonArray());
        t.input.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        if (t.result != null) t.result.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        d.addProperty("id", Integer.parseInt(t.id));
        d.addProperty("createTime", t.createdAt);
        d.addProperty("gmtCreate", t.createdAt);
        d.addProperty("status", switch (t.status) {
            case "done" -> !t.type.equals(NOVEL_TYPE) ? 2 : !t.input.has("scenes") ? 7
                    : t.input.has("composed") && t.input.get("composed").getAsBoolean() ? 8 : 5;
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

    /** the decompress-video materials: {id, title, width, height, count} (count clips of 2 s each) */
    private static final Object[][] DECOMPRESS_MATERIALS = {{1, "彩沙切割", 640, 360, 3}, {2, "肥皂切块", 360, 640, 3},
            {3, "水晶泥", 480, 480, 2}};

    /**
     * The decompress video (解压视频): the material list, whose clips stand at baseUrl + i + ".mp4" (made by
     * server.ai.Video from the material's picture); submit charges decompressVideoTaskCoinPrice (10009, for a VIP
     * 10007) and answers the description cut into its sentences, which the app speaks and lays over the clips;
     * videoComposeStatus keeps how the app's compose ended (status 1 done, 2 failed, and its log).
     */
    private static void registerDecompressVideo(Routes routes) {
        routes.get("decompressvideomaterial/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Object[] m : DECOMPRESS_MATERIALS) list.add(material(m));
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        routes.post("decompressvideo/submit", call -> {
            User u = call.user();
            String content = Apis.required(call, "content");
            Object[] m = null;
            for (Object[] each : DECOMPRESS_MATERIALS) if ((int) each[0] == Apis.intParam(call, "materialId", 0)) m = each;
            if (m == null) throw new Refusal("10001", "素材不存在");
            List<String> slices = new ArrayList<>();
            for (String s : content.split("(?<=[。！？!?；;\\n])")) if (!s.isBlank()) slices.add(s.strip());
            ImageTransVideoInterface.charge(u, Apis.data("taskPrices").getAsJsonObject().get("decompressVideoTaskCoinPrice").getAsInt());
            JsonObject in = call.json();
            Task t = Apis.server().state.tasks.create(u, "decompressvideo", in, null);
            java.util.Map<String, Object> mat = material(m);
            String showCaption = call.param("showCaption");
            return Apis.map("id", Long.parseLong(t.id), "name", call.param("name"), "picUrl", mat.get("picUrl"),
                    "content", content, "slices", slices, "materialId", m[0], "materialUrl", mat.get("baseUrl"),
                    "width", m[2], "height", m[3], "showCaption", Boolean.parseBoolean(showCaption), "createTime", t.createdAt);
        });
        routes.post("decompressvideo/videoComposeStatus", call -> {
            Task t = Apis.server().state.tasks.list(call.user(), "decompressvideo").stream()
                    .filter(x -> x.id.equals(call.param("id"))).findFirst().orElse(null);
            if (t == null) throw new Refusal("10001", "任务不存在");
            synchronized (t) {
                t.status = "1".equals(call.param("status")) ? "done" : "failed";
                t.error = call.param("log");
            }
            return "ok";
        });
    }

    /** a material as the app reads it; its clips are made once per server */
    private static java.util.Map<String, Object> material(Object[] m) {
        String title = (String) m[1];
        int w = (int) m[2], h = (int) m[3], count = (int) m[4];
        String base = Apis.madeOnce("decompress material " + m[0], () -> {
            Path dir = Apis.server().files.newPath("");
            java.nio.file.Files.createDirectories(dir);
            Path pic = Pictures.draw(title, w, h, dir.resolve("cover.png"));
            for (int i = 0; i < count; i++) server.ai.Video.make(List.of(pic), null, 2.0, w, h, dir.resolve(i + ".mp4"));
            return dir;
        }) + "/";
        return Apis.map("id", m[0], "title", title, "picUrl", base + "cover.png", "width", w, "height", h,
                "orderIndex", m[0], "baseUrl", base, "count", count);
    }

    /** the re-creation on the backend (DupBackendActivity): body {params: BackendDeWeightSubmitBean as JSON text,
     *  duration: s}, priced as secondworkapi/submitV2 (ghostCutTaskCoinPrice per started minute); answers {id}. Its
     *  result is the uploaded video re-made by server.ai.Rework with the options asked; secondworkapi/model gives the
     *  task as ResponseTaskHistory, each look moving it on (status 1 queued, 2 running, 4 done, 11 failed) */
    private static void registerRework(Routes routes) {
        routes.post("secondworkapi/submit", call -> {
            User u = call.user();
            String params = Apis.required(call, "params");
            JsonObject p;
            double duration;
            try {
                p = com.google.gson.JsonParser.parseString(params).getAsJsonObject();
                duration = Double.parseDouble(Apis.required(call, "duration"));
                HighBurningInterface.uploaded(p.getAsJsonArray("urls").get(0).getAsString());
            } catch (RuntimeException e) {
                throw new Refusal("10001", "参数有误");
            }
            if (!(duration > 0)) throw new Refusal("10001", "参数duration有误");
            HighBurningInterface.charge(u, (int) Math.ceil(duration / 60)
                    * Apis.data("taskPrices").getAsJsonObject().get("ghostCutTaskCoinPrice").getAsInt());
            JsonObject input = new JsonObject();
            input.addProperty("duration", duration);
            input.addProperty("migration", false);
            input.addProperty("params", params);
            Task t = Apis.server().state.tasks.create(u, VideoRecreationInterface.TYPE, input, task -> rework(p));
            return Apis.map("id", t.id);
        });
        routes.get("secondworkapi/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.equals(VideoRecreationInterface.TYPE)) throw new Refusal("10001", "任务不存在");
            int status = switch (t.status) {
                case "queued" -> 1;
                case "running" -> 2;
                case "done" -> 4;
                default -> 11;
            };
            return Apis.map("id", t.id, "seqNo", t.id, "videoUrl", reworkUrl(t), "status", status, "createTime", t.createdAt,
                    "createOrderId", t.id, "createOrderTime", t.createdAt, "finishTime", t.result == null ? 0 : t.createdAt,
                    "failureReason", t.error, "params", t.input.toString());
        });
    }

    private static String reworkUrl(Task t) {
        return t.result != null && t.result.has("videoUrl") ? t.result.get("videoUrl").getAsString() : "";
    }

    private static JsonObject rework(JsonObject p) {
        try {
            List<float[]> areas = new ArrayList<>();
            if (p.has("needChineseOcclude") && p.get("needChineseOcclude").getAsInt() > 0 && p.has("videoInpaintMasks")) {
                for (JsonObject m : Apis.objects(p.get("videoInpaintMasks"))) {
                    JsonArray r = m.getAsJsonArray("region");
                    float l = 1, t = 1, right = 0, b = 0;
                    for (int i = 0; i < r.size(); i++) {
                        float x = r.get(i).getAsJsonArray().get(0).getAsFloat(), y = r.get(i).getAsJsonArray().get(1).getAsFloat();
                        l = Math.min(l, x); right = Math.max(right, x); t = Math.min(t, y); b = Math.max(b, y);
                    }
                    areas.add(new float[] {Math.max(0, l), Math.max(0, t), Math.min(1, right), Math.min(1, b)});
                }
            }
            Path video = HighBurningInterface.uploaded(p.getAsJsonArray("urls").get(0).getAsString());
            Path out = server.ai.Rework.make(video, p.has("needMirror") && p.get("needMirror").getAsInt() == 1,
                    p.has("needShift") && p.get("needShift").getAsInt() == 1, areas, Apis.server().files.newPath(".mp4"));
            JsonObject result = new JsonObject();
            result.addProperty("videoUrl", Apis.server().files.url(out));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** the digital human of the main module (AIDigitalHumanCreateActivity): its templates are the digital_human
     *  module's roles (DigitalHumanApi), one type a group, each with a voice of the voices list. digitalhuman/createTask
     *  (AiDigitalHumanSubmitTask) answers the task with its text cut into sentences (slices), which the phone speaks,
     *  and waits (status -1) for digitalhuman/updateAudio {id, audioUrl, captionInfo, duration, failureReason}, which
     *  charges the seconds beyond the free ones (DigitalHumanApi.charge); then each look (digitalhuman/model) moves it
     *  on: 0 queued, 1 running, 2 made (the photo speaking the audio, server.ai.Video), 3 finished, 11 failed */
    private static void registerDigitalHuman(Routes routes) {
        String type = "digitalhuman";
        routes.get("digitalhumantemplate/typelist", call -> {
            JsonArray groups = Apis.data("digitalHumanMaterials").getAsJsonObject().getAsJsonArray("roles");
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                out.add(Apis.map("id", i + 1, "enable", 1, "orderIndex", i + 1,
                        "title", groups.get(i).getAsJsonObject().get("tag").getAsString()));
            }
            return out;
        });
        routes.get("digitalhumantemplate/list", call -> {
            int typeId = Apis.intParam(call, "typeId", 0), id = 0;
            JsonArray groups = Apis.data("digitalHumanMaterials").getAsJsonObject().getAsJsonArray("roles");
            List<JsonObject> voices = Apis.objects(Apis.data("voices"));
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                for (com.google.gson.JsonElement e : groups.get(i).getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject voice = voices.get(id % voices.size());
                    id++;
                    if (typeId != 0 && typeId != i + 1) continue;
                    String name = e.getAsString();
                    out.add(Apis.map("enable", true, "id", id, "orderIndex", id, "name", DigitalHumanApi.name(name),
                            "imageUrl", DigitalHumanApi.STATIC + "role-v2/" + name + ".png",
                            "previewUrl", DigitalHumanApi.STATIC + "role-v2/" + name + ".png",
                            "videoUrl", DigitalHumanApi.MEDIA + "role-v2/" + name + ".mp4", "speed", 1.0,
                            "voice", voice.get("voiceName").getAsString(), "voiceName", voice.get("title").getAsString()));
                }
            }
            return Apis.page(out, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        routes.get("digitalhuman/getFreeSecondBlance", call -> Apis.map("seconds", DigitalHumanApi.freeLeft(call.user())));
        routes.post("digitalhuman/createTask", call -> {
            User u = call.user();
            String content = Apis.required(call, "content"), image = Apis.required(call, "imageUrl");
            JsonObject prices = Apis.data("taskPrices").getAsJsonObject();
            synchronized (u) {
                PayApi.expire(u);
                if (DigitalHumanApi.freeLeft(u) == 0 && PayApi.coins(u) < prices.get("digitalLimitRemainCoin").getAsInt()) {
                    throw new Refusal(u.vipLevel > 0 ? "10007" : "10009", "积分不足");
                }
            }
            JsonObject input = new JsonObject();
            for (String k : List.of("content", "imageUrl", "name", "voice", "voiceName")) {
                input.addProperty(k, java.util.Objects.toString(call.param(k), ""));
            }
            input.addProperty("showCaption", Boolean.parseBoolean(call.param("showCaption")));
            input.addProperty("speed", Double.parseDouble(java.util.Objects.toString(call.param("speed"), "1")));
            JsonArray slices = new JsonArray();
            for (String part : content.split("(?<=[。！？!?；;\\n])")) {
                for (int i = 0; i < part.strip().length(); i += 100) slices.add(part.strip().substring(i, Math.min(part.strip().length(), i + 100)));
            }
            input.add("slices", slices);
            Task t = Apis.server().state.tasks.create(u, type, input, task -> speakingPhoto(task.input));
            Map<String, Object> out = humanDetail(t);
            out.put("slices", slices);
            return out;
        });
        routes.post("digitalhuman/updateAudio", call -> {
            User u = call.user();
            Task t = Apis.server().state.tasks.list(u, type).stream().filter(x -> x.id.equals(call.param("id"))).findFirst()
                    .orElseThrow(() -> new Refusal("10001", "任务不存在"));
            if (call.param("audioUrl") == null) {
                t.error = java.util.Objects.toString(call.param("failureReason"), "音频上传失败");
                t.status = "failed";
                return null;
            }
            HighBurningInterface.uploaded(call.param("audioUrl"));
            DigitalHumanApi.charge(u, (int) Math.ceil(Double.parseDouble(Apis.required(call, "duration"))));
            t.input.addProperty("audioUrl", call.param("audioUrl"));
            t.input.addProperty("captionInfo", java.util.Objects.toString(call.param("captionInfo"), ""));
            return null;
        });
        routes.get("digitalhuman/model", call -> {
            Task t = Apis.server().state.tasks.list(call.user(), type).stream().filter(x -> x.id.equals(call.param("id")))
                    .findFirst().orElseThrow(() -> new Refusal("10001", "任务不存在"));
            if (t.input.has("audioUrl")) Apis.server().state.tasks.poll(call.user(), t.id);
            return humanDetail(t);
        });
        routes.post("digitalhuman/finish", call -> {
            Task t = Apis.server().state.tasks.list(call.user(), type).stream().filter(x -> x.id.equals(call.param("id")))
                    .findFirst().orElseThrow(() -> new Refusal("10001", "任务不存在"));
            if (Boolean.parseBoolean(call.param("success")) && t.result != null) t.status = "finished";
            else if (!Boolean.parseBoolean(call.param("success"))) {
                t.error = java.util.Objects.toString(call.param("failureReason"), "");
                t.status = "failed";
            }
            return null;
        });
        routes.get("digitalhuman/list", call -> {
            List<Object> out = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), type)) out.add(humanDetail(t));
            return Apis.page(out, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
    }

    private static Map<String, Object> humanDetail(Task t) {
        JsonObject in = t.input;
        int status = !in.has("audioUrl") && !t.status.equals("failed") ? -1 : switch (t.status) {
            case "queued" -> 0;
            case "running" -> 1;
            case "done" -> 2;
            case "finished" -> 3;
            default -> 11;
        };
        Map<String, Object> m = Apis.map("id", Long.parseLong(t.id), "seqNo", t.id, "createTime", t.createdAt, "status", status,
                "content", in.get("content").getAsString(), "imageUrl", in.get("imageUrl").getAsString(),
                "name", in.get("name").getAsString(), "voice", in.get("voice").getAsString(),
                "voiceName", in.get("voiceName").getAsString(), "speed", in.get("speed").getAsDouble(),
                "showCaption", in.get("showCaption").getAsBoolean(), "driveType", 0, "userId", t.userId,
                "audioUrl", in.has("audioUrl") ? in.get("audioUrl").getAsString() : null,
                "captionInfo", in.has("captionInfo") ? in.get("captionInfo").getAsString() : null,
                "videoUrl", t.result == null ? null : t.result.get("videoUrl").getAsString(), "failureReason", t.error);
        return new java.util.HashMap<>(m);
    }

    /** the face photo (uploaded, or a template's figure drawn by its name), speaking the uploaded audio */
    private static JsonObject speakingPhoto(JsonObject in) {
        try {
            String image = in.get("imageUrl").getAsString();
            Path picture = image.startsWith(Apis.server().files.qiniu().prefix()) ? HighBurningInterface.uploaded(image)
                    : Pictures.draw(DigitalHumanApi.name(image), 720, 1280, Apis.server().files.newPath(".png"));
            Path audio = HighBurningInterface.uploaded(in.get("audioUrl").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("videoUrl", Apis.server().files.url(server.ai.Video.make(List.of(picture), audio, 0, 720, 1280,
                    Apis.server().files.newPath(".mp4"))));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
