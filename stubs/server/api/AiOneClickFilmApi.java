// Part of the stand-in for the app's backend (stubs/server): the main module's AiOneClickFilmApi (one-click films and
// AI dramas). A project is a task of type "oneClickFilm/project/create": its storyboard is written over two polls of
// oneClickFilm/model (status 1, 2, then 21, or 29 when the prompt holds no words), its shots composed from the prompt
// by server.ai.Texts (a manual project brings its own shots and starts at 21). Each later poll does the work the
// project waits for: the shots asked for at genImages or resetImage get a picture of their image prompt (with the
// drama's style) from server.ai.Pictures (3 -> 31, or 39 when a shot has no image prompt), those asked for at genVideo
// a video of their picture and their video prompt from server.ai.Video (4 -> 41, or 49 when a shot has no video
// prompt). Shot status: 0 new, 1 drawing, 11 drawn, 2 filming, 21 filmed, 29 no video, 39 no picture. An AI drama
// costs the 800 coins its screen names, taken at the create; a one-click film costs none.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import server.Api;
import server.Call;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Pictures;
import server.ai.Texts;
import server.ai.Video;

final class AiOneClickFilmApi implements Api {
    static final String TYPE = "oneClickFilm/project/create";
    static final int DRAMA_PRICE = 800;
    /** the drama styles: id, name, the render category */
    private static final String[][] STYLES = {{"guofeng", "国风水墨", "2d"}, {"anime", "日系动漫", "2d"},
            {"realistic", "写实电影", "3d"}, {"clay", "黏土定格", "3d"}};
    private static final String[] SHOT_FIELDS = {"narrationText", "imagePrompt", "videoPrompt", "summary"};
    private final AtomicLong shotIds = new AtomicLong(5000);
    /** the picture of each drawn shot, for its video */
    private final Map<Long, Path> pictures = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        // body {projectType, mode (auto, remix, manual), prompt, size, voiceName, voiceCode, speed, targetDurationSec,
        // styleId (drama), extJson (manual: the shots)}: ResponseOneClickFilmProjectCreate {id}
        routes.post("oneClickFilm/project/create", call -> {
            User u = call.user();
            JsonObject in = call.json().deepCopy();
            boolean drama = "ai_drama".equals(call.param("projectType"));
            String mode = Apis.required(call, "mode");
            if (!List.of("auto", "remix", "manual").contains(mode)) throw new Refusal("10001", "参数mode有误");
            if (drama && style(call.param("styleId")) == null) throw new Refusal("10001", "请选择漫剧风格");
            if (!mode.equals("manual")) Apis.required(call, "prompt");
            JsonArray manualShots = new JsonArray();
            if (mode.equals("manual")) {
                try {
                    manualShots = JsonParser.parseString(Apis.required(call, "extJson")).getAsJsonArray();
                } catch (RuntimeException e) {
                    throw new Refusal("10001", "参数extJson有误");
                }
                if (manualShots.isEmpty()) throw new Refusal("10001", "请先添加镜头");
            }
            if (drama) ImageTransVideoInterface.charge(u, DRAMA_PRICE);
            in.addProperty("projectType", drama ? "ai_drama" : "one_click_film");
            Task t = Apis.server().state.tasks.create(u, TYPE, in, this::storyboard);
            if (mode.equals("manual")) {
                synchronized (t) {
                    t.result = project(t, new JsonArray());
                    for (JsonElement e : manualShots) shots(t).add(shot(t, e.getAsJsonObject()));
                    t.status = "done";
                }
            }
            return Apis.map("id", Long.parseLong(t.id));
        });
        // query {id, projectType}: ResponseOneClickFilmProject with its shots; each call moves the project on
        routes.get("oneClickFilm/model", call -> {
            User u = call.user();
            return detail(advance(u, project(u, call.param("id"))));
        });
        // BasePageBean<ResponseOneClickFilmProject>: the user's projects of the projectType asked for (one_click_film
        // or ai_drama; all when none is asked for), newest first, as they stand
        routes.get("oneClickFilm/list", call -> {
            String type = call.param("projectType");
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) {
                if (type == null || type.isBlank() || type.equals(t.input.get("projectType").getAsString())) {
                    list.add(detail(t));
                }
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        // body {projectId, id (absent: a new shot at the end), narrationText, imagePrompt, videoPrompt, summary,
        // durationSec, voice, audioUrl, ttsDurationSec}: the fields given replace the shot's
        routes.post("oneClickFilm/shot/updateOrAdd", call -> {
            Task t = project(call.user(), Apis.required(call, "projectId"));
            long id = Apis.intParam(call, "id", 0);
            synchronized (t) {
                if (t.result == null) throw new Refusal("10001", "分镜尚未生成");
                if (id <= 0) {
                    shots(t).add(shot(t, call.json()));
                } else {
                    edit(find(t, id), call.json());
                }
                touch(t);
            }
            return null;
        });
        // query {projectId, id}
        routes.any("oneClickFilm/shot/delete", call -> {
            Task t = project(call.user(), Apis.required(call, "projectId"));
            long id = Apis.intParam(call, "id", 0);
            synchronized (t) {
                JsonArray shots = shots(t);
                if (shots.size() <= 1) throw new Refusal("10001", "至少保留一个镜头");
                shots.remove(find(t, id));
                touch(t);
            }
            return null;
        });
        // body {projectId, shotIds}: those shots (all when none are named) are drawn at the next poll
        routes.post("oneClickFilm/project/genImages", call -> {
            Task t = project(call.user(), Apis.required(call, "projectId"));
            synchronized (t) {
                for (JsonObject s : named(t, call.json().get("shotIds"))) start(t, s, 1);
            }
            return null;
        });
        // body {id, the shot's fields}: the fields replace the shot's and its picture is drawn again at the next poll
        routes.post("oneClickFilm/shot/resetImage", call -> {
            long id = Apis.intParam(call, "id", 0);
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) {
                synchronized (t) {
                    JsonObject s = t.result == null ? null : shotOrNull(t, id);
                    if (s == null) continue;
                    if (s.get("status").getAsInt() == 2) throw new Refusal("10001", "镜头视频生成中");
                    edit(s, call.json());
                    start(t, s, 1);
                    return null;
                }
            }
            throw new Refusal("10001", "镜头不存在");
        });
        // body {projectId, shotId}: the shot is filmed at the next poll
        routes.post("oneClickFilm/shot/genVideo", call -> {
            Task t = project(call.user(), Apis.required(call, "projectId"));
            synchronized (t) {
                startVideo(t, find(t, Apis.intParam(call, "shotId", 0)));
            }
            return null;
        });
        // body {projectId, shotIds}: those shots (all drawn ones when none are named) are filmed at the next poll
        routes.post("oneClickFilm/project/genVideos", call -> {
            Task t = project(call.user(), Apis.required(call, "projectId"));
            synchronized (t) {
                for (JsonObject s : named(t, call.json().get("shotIds"))) {
                    if (pictures.containsKey(s.get("id").getAsLong())) startVideo(t, s);
                }
            }
            return null;
        });
        // query {ids: "1,2"}: those shots of the user's projects
        routes.get("oneClickFilm/shot/model", call -> {
            List<String> ids = List.of(Apis.required(call, "ids").split("\\s*,\\s*"));
            List<Object> out = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) {
                synchronized (t) {
                    if (t.result == null) continue;
                    for (JsonElement e : shots(t)) {
                        if (ids.contains(e.getAsJsonObject().get("id").getAsString())) out.add(e);
                    }
                }
            }
            return out;
        });
        // ResponseAiDramaStyles: the styles with a picture of each, for a user
        routes.get("oneClickFilm/styles", call -> {
            call.user();
            List<Object> styles = new ArrayList<>();
            for (String[] s : STYLES) {
                styles.add(Apis.map("styleId", s[0], "name", s[1], "renderCategory", s[2],
                        "thumbnailUrl", Apis.picture(s[1], 240, 320)));
            }
            return Apis.map("version", "1", "styleSelection", "single", "styles", styles);
        });
    }

    /** the user's project of that id */
    private static Task project(User u, String id) {
        for (Task t : Apis.server().state.tasks.list(u, TYPE)) if (t.id.equals(id)) return t;
        throw new Refusal("10001", "项目不存在");
    }

    private static String[] style(String id) {
        for (String[] s : STYLES) if (s[0].equals(id)) return s;
        return null;
    }

    /** the storyboard of an auto or remix project: 5 s a shot (4 shots for a drama), texts from the prompt */
    private JsonObject storyboard(Task t) {
        String prompt = t.input.get("prompt").getAsString();
        boolean drama = "ai_drama".equals(t.input.get("projectType").getAsString());
        int count = drama ? 4 : Math.max(2, Math.min(12, (int) number(t.input, "targetDurationSec", 10) / 5));
        List<String> sentences = new ArrayList<>();
        for (String s : Texts.compose(prompt, count * 60).split("(?<=[。.])\\s*")) if (!s.isBlank()) sentences.add(s);
        if (sentences.isEmpty()) throw new IllegalStateException("未能从创作要求中写出分镜");
        JsonArray shots = new JsonArray();
        JsonObject result = project(t, shots);
        for (int i = 0; i < count; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("summary", sentences.get(4 * i % sentences.size()));
            s.addProperty("imagePrompt", sentences.get((4 * i + 1) % sentences.size()));
            s.addProperty("videoPrompt", sentences.get((4 * i + 2) % sentences.size()));
            String line = sentences.get((4 * i + 3) % sentences.size());
            s.addProperty("narrationText", line.length() > 15 ? line.substring(0, 15) : line);
            shots.add(shot(t, s));
        }
        return result;
    }

    private static JsonObject project(Task t, JsonArray shots) {
        JsonObject p = new JsonObject();
        p.addProperty("status", 21);
        p.add("shots", shots);
        return p;
    }

    /** a new shot of the project with the given fields, the project's voice and 5 s where none are given */
    private JsonObject shot(Task t, JsonObject fields) {
        JsonObject s = new JsonObject();
        s.addProperty("id", shotIds.incrementAndGet());
        s.addProperty("projectId", Long.parseLong(t.id));
        for (String f : SHOT_FIELDS) s.addProperty(f, "");
        s.addProperty("durationSec", 5);
        JsonObject voice = new JsonObject();
        voice.addProperty("voiceName", string(t.input, "voiceName", "云希-男-普通话"));
        voice.addProperty("voiceCode", string(t.input, "voiceCode", "zh-CN-YunxiNeural"));
        voice.addProperty("speed", number(t.input, "speed", 1));
        s.add("voice", voice);
        s.addProperty("status", 0);
        s.addProperty("gmtCreate", System.currentTimeMillis());
        edit(s, fields);
        return s;
    }

    /** the fields given (audioUrl as the shot's ttsAudioUrl) replace the shot's */
    private static void edit(JsonObject s, JsonObject fields) {
        for (String f : SHOT_FIELDS) {
            if (fields.has(f) && !fields.get(f).isJsonNull()) s.addProperty(f, fields.get(f).getAsString().strip());
        }
        if (fields.has("durationSec") && !fields.get("durationSec").isJsonNull()) {
            s.addProperty("durationSec", Math.max(1, fields.get("durationSec").getAsInt()));
        }
        if (fields.has("voice") && fields.get("voice").isJsonObject()) s.add("voice", fields.get("voice").deepCopy());
        if (fields.has("audioUrl") && !fields.get("audioUrl").isJsonNull()) {
            s.addProperty("ttsAudioUrl", fields.get("audioUrl").getAsString());
        }
        if (fields.has("ttsDurationSec") && !fields.get("ttsDurationSec").isJsonNull()) {
            s.addProperty("ttsDurationSec", fields.get("ttsDurationSec").getAsDouble());
        }
        s.addProperty("gmtModified", System.currentTimeMillis());
    }

    private static JsonArray shots(Task t) {
        return t.result.getAsJsonArray("shots");
    }

    private static JsonObject shotOrNull(Task t, long id) {
        for (JsonElement e : shots(t)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject find(Task t, long id) {
        if (t.result == null) throw new Refusal("10001", "分镜尚未生成");
        JsonObject s = shotOrNull(t, id);
        if (s == null) throw new Refusal("10001", "镜头不存在");
        return s;
    }

    /** the shots of the ids in the array, or all when it is missing or empty */
    private static List<JsonObject> named(Task t, JsonElement ids) {
        if (t.result == null) throw new Refusal("10001", "分镜尚未生成");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : shots(t)) {
            JsonObject s = e.getAsJsonObject();
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()
                    || ids.getAsJsonArray().contains(s.get("id"))) out.add(s);
        }
        return out;
    }

    /** the shot waits for its picture (1) or its video (2); the project shows that work */
    private static void start(Task t, JsonObject s, int status) {
        s.addProperty("status", status);
        s.remove("failureReason");
        if (status == 1) {
            s.remove("imageUrl");
            s.remove("videoUrl");
        } else {
            s.remove("videoUrl");
        }
        t.result.addProperty("status", status == 1 ? 3 : 4);
        t.result.remove("failureReason");
    }

    private void startVideo(Task t, JsonObject s) {
        if (!pictures.containsKey(s.get("id").getAsLong())) throw new Refusal("10001", "请先生成镜头图片");
        start(t, s, 2);
    }

    private static void touch(Task t) {
        t.result.addProperty("gmtModified", System.currentTimeMillis());
    }

    /** the storyboard's next step, then the pictures and videos the project waits for */
    private Task advance(User u, Task t) {
        synchronized (t) {
            if (t.result == null) Apis.server().state.tasks.poll(u, t.id);
            if (t.result == null || !"done".equals(t.status)) return t;
            String[] style = style(string(t.input, "styleId", ""));
            int[] wh = size(string(t.input, "size", "4:3"));
            boolean drew = false, filmed = false;
            JsonArray shots = shots(t);
            for (int i = 0; i < shots.size(); i++) {
                JsonObject s = shots.get(i).getAsJsonObject();
                int status = s.get("status").getAsInt();
                if (status == 1) {
                    drew = true;
                    String prompt = s.get("imagePrompt").getAsString();
                    if (prompt.isBlank()) {
                        fail(t, s, 39, "镜头" + (i + 1) + "的画面提示词为空");
                        continue;
                    }
                    Path p = make(() -> Pictures.draw((style == null ? "" : style[1] + "：") + prompt, wh[0], wh[1],
                            Apis.server().files.newPath(".png")));
                    pictures.put(s.get("id").getAsLong(), p);
                    s.addProperty("imageUrl", Apis.server().files.url(p));
                    s.addProperty("status", 11);
                } else if (status == 2) {
                    filmed = true;
                    String prompt = s.get("videoPrompt").getAsString();
                    if (prompt.isBlank()) {
                        fail(t, s, 29, "镜头" + (i + 1) + "的视频提示词为空");
                        continue;
                    }
                    Path picture = pictures.get(s.get("id").getAsLong());
                    Path v = make(() -> Video.make(List.of(picture, Pictures.draw(prompt, wh[0], wh[1],
                            Apis.server().files.newPath(".png"))), null, s.get("durationSec").getAsInt(), wh[0], wh[1],
                            Apis.server().files.newPath(".mp4")));
                    s.addProperty("videoUrl", Apis.server().files.url(v));
                    s.addProperty("status", 21);
                }
            }
            if (drew) settle(t, 39, 31);
            if (filmed) settle(t, 29, 41);
            return t;
        }
    }

    private static void fail(Task t, JsonObject s, int status, String reason) {
        s.addProperty("status", status);
        s.addProperty("failureReason", reason);
    }

    /** the project's status once its work is done: failed (39, 49) with the first failed shot's reason, else done */
    private static void settle(Task t, int shotFailed, int done) {
        t.result.addProperty("status", done);
        t.result.remove("failureReason");
        for (JsonElement e : shots(t)) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("status").getAsInt() == shotFailed) {
                t.result.addProperty("status", shotFailed == 39 ? 39 : 49);
                t.result.add("failureReason", s.get("failureReason"));
                return;
            }
        }
    }

    private static String string(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? def : e.getAsString();
    }

    private static double number(JsonObject o, String name, double def) {
        try {
            return Double.parseDouble(string(o, name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private interface Maker {
        Path make() throws Exception;
    }

    private static Path make(Maker m) {
        try {
            return m.make();
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** width and height of a ratio such as "9:16", its short side 512 */
    private static int[] size(String ratio) {
        String[] p = ratio.split(":");
        try {
            double w = Double.parseDouble(p[0]), h = Double.parseDouble(p[1]);
            return w >= h ? new int[]{(int) Math.round(512 * w / h), 512} : new int[]{512, (int) Math.round(512 * h / w)};
        } catch (RuntimeException e) {
            return new int[]{512, 512};
        }
    }

    /** ResponseOneClickFilmProject: the request's fields, the status (1, 2 while the storyboard is written) and shots */
    private static Map<String, Object> detail(Task t) {
        synchronized (t) {
            JsonObject in = t.input;
            boolean drama = "ai_drama".equals(in.get("projectType").getAsString());
            int status = switch (t.status) {
                case "queued" -> 1;
                case "running" -> 2;
                case "failed" -> 29;
                default -> t.result.get("status").getAsInt();
            };
            JsonArray shots = t.result == null ? new JsonArray() : shots(t).deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonElement e : shots) ids.add(e.getAsJsonObject().get("id"));
            JsonObject ext = new JsonObject();
            if (drama) ext.addProperty("aiNovelStyleId", string(in, "styleId", ""));
            String reason = t.error != null ? t.error
                    : t.result != null && t.result.has("failureReason") ? t.result.get("failureReason").getAsString() : null;
            return Apis.map("id", Long.parseLong(t.id), "seqNo", "OCF" + t.id, "userId", t.userId,
                    "projectType", in.get("projectType").getAsString(), "mode", string(in, "mode", "auto"),
                    "size", string(in, "size", "4:3"), "voiceName", string(in, "voiceName", ""),
                    "voiceCode", string(in, "voiceCode", ""), "speed", number(in, "speed", 1),
                    "targetDurationSec", (int) number(in, "targetDurationSec", 0), "prompt", string(in, "prompt", ""),
                    "status", status, "failureReason", reason, "totalCostCoin", drama ? DRAMA_PRICE : 0,
                    "extJson", ext.toString(), "gmtCreate", t.createdAt,
                    "gmtModified", t.result != null && t.result.has("gmtModified") ? t.result.get("gmtModified").getAsLong()
                            : t.createdAt, "shotIds", ids.toString(), "shots", shots);
        }
    }
}
