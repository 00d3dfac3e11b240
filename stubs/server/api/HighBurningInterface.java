// Part of the stand-in for the app's backend (stubs/server): the app's HighBurningInterface (the long-video
// mashup: submit the joined audio of the videos, poll for its captions, finish) and the history list the main
// module reads. The captions come from server.ai.Recognition over the uploaded audio; the price is
// blurMixVideoPrice coins a started minute, refused with 10007 (a VIP: buy coins) or 10009 when coins fall short.
package server.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Recognition;
import server.ai.Speech;

final class HighBurningInterface implements Api {
    static final String TYPE = "burncutvideo";

    @Override
    public void register(Routes routes) {
        // body {audios: [{url, duration (s)}]}; answers ResponseTaskCommit {id}
        routes.post("burncutvideo/submit", call -> {
            User u = call.user();
            JsonElement audios = call.json().get("audios");
            if (audios == null || !audios.isJsonArray() || audios.getAsJsonArray().isEmpty()) {
                throw new Refusal("10001", "缺少音频");
            }
            double seconds = 0;
            for (JsonElement e : audios.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (!a.has("url") || a.get("url").getAsString().isBlank()) throw new Refusal("10001", "缺少音频");
                seconds += a.has("duration") ? a.get("duration").getAsDouble() : 0;
            }
            charge(u, Apis.data("taskPrices").getAsJsonObject().get("blurMixVideoPrice").getAsInt()
                    * (int) Math.ceil(seconds / 60));
            JsonObject input = new JsonObject();
            input.add("audios", audios);
            Task t = Apis.server().state.tasks.create(u, TYPE, input, task -> recognise(task.input));
            return Apis.map("id", t.id);
        });
        // ResponseTaskDetail {id, status, audios: [{url, status, oriRoleCaption}]}; each poll moves the task on
        routes.get("burncutvideo/model", call -> detail(task(call.user(), call.param("id"), true)));
        // the video is made: status 3 from now on
        routes.get("burncutvideo/finish", call -> {
            Task t = task(call.user(), call.param("id"), false);
            if (!"done".equals(t.status)) throw new Refusal("10001", "任务未完成");
            t.result.addProperty("finishTime", System.currentTimeMillis());
            return Apis.map("id", t.id);
        });
        // ResponseTaskHistory in PageListBean {list, totalCount, pageNum}
        routes.get("burncutvideo/list", call -> {
            List<Object> all = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) {
                Map<String, Object> d = detail(t);
                long finish = t.result != null && t.result.has("finishTime") ? t.result.get("finishTime").getAsLong() : 0;
                all.add(Apis.map("id", t.id, "seqNo", t.id, "videoUrl", "", "status", d.get("status"),
                        "createTime", t.createdAt, "createOrderId", t.id, "createOrderTime", t.createdAt,
                        "finishTime", finish, "failureReason", t.error, "params", t.input.toString()));
            }
            return Apis.page(all, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 20));
        });
    }

    private static Task task(User u, String id, boolean poll) {
        Task t = poll ? Apis.server().state.tasks.poll(u, id) : null;
        if (!poll) {
            for (Task each : Apis.server().state.tasks.list(u, TYPE)) if (each.id.equals(id)) t = each;
        }
        if (t == null) throw new Refusal("10001", "任务不存在");
        return t;
    }

    /** status 0 queued, 1 running, 2 captions ready, 3 finished, 11 failed */
    private static Map<String, Object> detail(Task t) {
        int status = switch (t.status) {
            case "queued" -> 0;
            case "running" -> 1;
            case "done" -> t.result.has("finishTime") ? 3 : 2;
            default -> 11;
        };
        List<Object> audios = new ArrayList<>();
        for (JsonElement e : t.input.getAsJsonArray("audios")) {
            String caption = status == 2 || status == 3 ? t.result.get("oriRoleCaption").getAsString() : null;
            audios.add(Apis.map("url", e.getAsJsonObject().get("url").getAsString(), "status", status,
                    "oriRoleCaption", caption));
        }
        return Apis.map("id", t.id, "status", status, "audios", audios);
    }

    /** the lines of the uploaded audios, one after another, as oriRoleCaption [{bg, ed, rt, role}] (ms) */
    private static JsonObject recognise(JsonObject input) {
        try {
            List<Object> lines = new ArrayList<>();
            long offset = 0;
            for (JsonElement e : input.getAsJsonArray("audios")) {
                Path audio = uploaded(e.getAsJsonObject().get("url").getAsString());
                for (Speech.Line l : Recognition.lines(audio)) {
                    lines.add(Apis.map("bg", offset + l.startMs(), "ed", offset + l.endMs(),
                            "rt", "第" + (lines.size() + 1) + "句", "role", "1"));
                }
                offset += server.ai.Media.durationMs(audio);
            }
            JsonObject result = new JsonObject();
            result.addProperty("oriRoleCaption", new Gson().toJson(lines));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** the file of an upload, by the URL that the upload token's prefix and its key make */
    static Path uploaded(String url) {
        Path dir = Apis.server().files.newPath("").getParent();
        String prefix = Apis.server().files.qiniu().prefix();
        Path p = url.startsWith(prefix)
                ? dir.resolve(URLDecoder.decode(url.substring(prefix.length()), StandardCharsets.UTF_8)).normalize() : null;
        if (p == null || !p.startsWith(dir) || !java.nio.file.Files.isRegularFile(p)) {
            throw new IllegalStateException("no uploaded file at " + url);
        }
        return p;
    }

    /** takes the price from the user's coins (free ones first), or refuses: 10007 for a VIP, else 10009 */
    static void charge(User u, int price) {
        synchronized (u) {
            PayApi.expire(u);
            if (PayApi.coins(u) < price) {
                throw new Refusal(u.vipLevel > 0 ? "10007" : "10009", "积分不足，本次需要" + price + "积分");
            }
            double fromFloat = Math.min(u.floatCoins, price);
            u.floatCoins -= fromFloat;
            u.foreverCoins -= price - fromFloat;
        }
    }
}
