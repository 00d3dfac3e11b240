// Part of the stand-in for the app's backend (stubs/server): the app's Audio2TextInterface (speech recognition
// of an uploaded audio: submit, then poll), also serving VideoToScriptApi's and the modules' forms of it. The
// lines come from server.ai.Recognition over the uploaded file.
package server.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.Api;
import server.Files;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Recognition;
import server.ai.Speech;

final class Audio2TextInterface implements Api {
    static final String TYPE = "speechrecognitetask/";

    @Override
    public void register(Routes routes) {
        // body {audioKey} or {audioUrl, type}; answers ResponseTask / ResponseVideoToScriptTask {id}
        routes.post("speechrecognitetask/submit", call -> {
            User u = call.user();
            String key = call.param("audioKey"), url = call.param("audioUrl");
            if ((key == null || key.isBlank()) && (url == null || url.isBlank())) {
                throw new Refusal("10001", "缺少音频");
            }
            String type = call.param("type");
            JsonObject input = new JsonObject();
            input.addProperty("audioKey", key == null ? "" : key);
            input.addProperty("audioUrl", url == null || url.isBlank() ? keyUrl(key) : url);
            Task t = Apis.server().state.tasks.create(u, TYPE + (type == null || type.isBlank() ? "1" : type), input,
                    task -> recognise(task.input));
            return Apis.map("id", t.id);
        });
        // ResponseTextFromAudio / ResponseVideoToScriptDetail of the task; each poll moves it on
        routes.get("speechrecognitetask/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
    }

    /**
     * status 1 queued, 2 running, 4 done, 11 failed (the callers: 0..3 running, 4 done, above 10 failed);
     * oriRoleCaption is a JSON text of [{bg, ed, rt, role}] (milliseconds), captions [{text, rt, bg, ed}]
     */
    static Map<String, Object> detail(Task t) {
        int status = switch (t.status) {
            case "queued" -> 1;
            case "running" -> 2;
            case "done" -> 4;
            default -> 11;
        };
        Map<String, Object> m = Apis.map("id", t.id, "seqNo", t.id, "audioKey", t.input.get("audioKey").getAsString(),
                "audioUrl", t.input.get("audioUrl").getAsString(), "status", status, "createTime", t.createdAt);
        if (status == 4) {
            List<Object> roles = new ArrayList<>(), captions = new ArrayList<>();
            StringBuilder summary = new StringBuilder();
            for (JsonElement e : t.result.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                long bg = l.get("bg").getAsLong(), ed = l.get("ed").getAsLong();
                String rt = l.get("rt").getAsString();
                roles.add(Apis.map("bg", bg, "ed", ed, "rt", rt, "role", "1"));
                captions.add(Apis.map("text", rt, "rt", rt, "bg", bg, "ed", ed));
                summary.append(summary.length() > 0 ? "，" : "").append(rt);
            }
            m.put("oriRoleCaption", new Gson().toJson(roles));
            m.put("captions", captions);
            m.put("summary", summary.toString());
        }
        return m;
    }

    private static JsonObject recognise(JsonObject input) {
        try {
            JsonArray lines = new JsonArray();
            for (Speech.Line line : Recognition.lines(audio(input))) {
                JsonObject l = new JsonObject();
                l.addProperty("bg", line.startMs());
                l.addProperty("ed", line.endMs());
                l.addProperty("rt", line.text());
                lines.add(l);
            }
            JsonObject result = new JsonObject();
            result.add("lines", lines);
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** the uploaded file of the key, or the file at the URL (a file of this server's, else fetched) */
    private static Path audio(JsonObject input) throws Exception {
        Files files = Apis.server().files;
        Path dir = files.newPath("").getParent();
        String key = input.get("audioKey").getAsString(), url = input.get("audioUrl").getAsString();
        String base = keyUrl("");
        if (key.isEmpty() && url.startsWith(base)) {
            key = URLDecoder.decode(url.substring(base.length()), StandardCharsets.UTF_8);
        }
        if (!key.isEmpty()) {
            Path p = dir.resolve(key).normalize();
            if (!p.startsWith(dir) || !java.nio.file.Files.isRegularFile(p)) {
                throw new IllegalStateException("no uploaded file " + key);
            }
            return p;
        }
        Path p = files.newPath(".audio");
        try (InputStream in = URI.create(url).toURL().openStream()) {
            java.nio.file.Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        }
        return p;
    }

    /** the URL at which the file of an uploaded key is served (the upload token's prefix + key) */
    private static String keyUrl(String key) {
        return Apis.server().files.qiniu().token("x").prefix() + (key == null ? "" : key);
    }
}
