// Part of the stand-in for the app's backend and the outside hosts static.example / static.media.example
// (stubs/server): the digital_human module's DigitalHumanApi (submit, model, finish of a digital-human task; the
// AI expand of a script) and its CommonApi's lists of roles and backgrounds, with the pictures and videos they
// name. A task charges its seconds at digitalVideoPricePerSecond (taskPrices) after the user's free seconds
// (digitalFreeSecondPerUser) and refuses when the coins don't cover it: 10007 for a VIP, else 10009. Its result is a
// video of the role's figure picture (server.ai.Pictures) speaking the uploaded audio (server.ai.Video).
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import server.Api;
import server.Files;
import server.Handler;
import server.Raw;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Pictures;
import server.ai.Texts;
import server.ai.Video;

final class DigitalHumanApi implements Api {
    private static final String TYPE = "digitalhuman/v2";
    static final String STATIC = "http://static.example/digital-human/";
    static final String MEDIA = "http://static.media.example/digital-human/";
    /** free seconds each user has used */
    private static final Map<Long, Integer> freeUsed = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        // body {type, audioKey, audioUrl, picUrl, picType, duration (s)}; answers ResponseTask {id}
        routes.post("digitalhuman/v2/submit", call -> {
            User u = call.user();
            String key = Apis.required(call, "audioKey"), picUrl = Apis.required(call, "picUrl");
            int seconds = (int) Math.ceil(Double.parseDouble(Apis.required(call, "duration")));
            charge(u, seconds);
            JsonObject input = new JsonObject();
            input.addProperty("audioKey", key);
            input.addProperty("audioUrl", java.util.Objects.toString(call.param("audioUrl"), ""));
            input.addProperty("picUrl", picUrl);
            Task t = Apis.server().state.tasks.create(u, TYPE, input, task -> speak(task.input));
            return Apis.map("id", t.id);
        });
        // ResponseTaskDetail; each poll moves the task on: 0 queued, 1 running, 2 made, 3 finished, 11 failed
        routes.get("digitalhuman/v2/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
        routes.get("digitalhuman/v2/finish", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || t.result == null) throw new Refusal("10001", "任务未完成");
            t.status = "finished";
            return null;
        });
        // AIBaseBean<AiStringData>: {data: {data: text}}, written from the text's own words
        routes.post("text/expandToSDPrompt", call -> Apis.map("data", Texts.compose(Apis.required(call, "text"), 120)));

        // the lists (List<ResponseRole> {tag, items [{cover, video}]}, List<ResponseMaterial> {tag, links}) and their pictures
        routes.host("static.example").get("digital-human/*", call -> {
            String path = call.path().substring("digital-human/".length());
            if (path.equals("role-v2.json") || path.equals("digitalhuman-background.json")) {
                boolean roles = path.startsWith("role");
                JsonObject lists = Apis.data("digitalHumanMaterials").getAsJsonObject();
                List<Object> out = new ArrayList<>();
                for (JsonObject group : Apis.objects(lists.get(roles ? "roles" : "backgrounds"))) {
                    List<Object> items = new ArrayList<>();
                    for (JsonElement e : group.getAsJsonArray("items")) {
                        String name = e.getAsString();
                        items.add(roles ? Apis.map("cover", STATIC + "role-v2/" + name + ".png",
                                "video", MEDIA + "role-v2/" + name + ".mp4") : STATIC + "bg/" + name + ".png");
                    }
                    out.add(Apis.map("tag", group.get("tag").getAsString(), roles ? "items" : "links", items));
                }
                return Raw.json(out);
            }
            if (!path.matches("(role-v2|bg)/[\\w/-]+\\.png")) throw new Refusal("404", "no such file");
            return redirect(Apis.picture(name(path), path.startsWith("bg") ? 720 : 360, path.startsWith("bg") ? 1280 : 640));
        });
        // a role's video (the figure in the picture) and the guide video
        Handler video = call -> {
            String name = call.path().startsWith("digital-human/") ? name(call.path()) : "数字人教程";
            return redirect(Apis.madeOnce("digital-human video " + name, () -> {
                Files files = Apis.server().files;
                Path picture = Pictures.draw(name, 720, 1280, files.newPath(".png"));
                return Video.make(List.of(picture), null, 4, 720, 1280, files.newPath(".mp4"));
            }));
        };
        routes.host("static.media.example").get("digital-human/*", video);
        routes.host("static.media.example").get("digital_human_guide.mp4", video);
    }

    /** takes the price of the seconds beyond the user's free ones; a refusal when the coins don't cover it */
    static void charge(User u, int seconds) {
        JsonObject prices = Apis.data("taskPrices").getAsJsonObject();
        int free = freeLeft(u);
        int price = Math.max(0, seconds - free) * prices.get("digitalVideoPricePerSecond").getAsInt();
        synchronized (u) {
            PayApi.expire(u);
            if (PayApi.coins(u) < price) {
                throw new Refusal(u.vipLevel > 0 ? "10007" : "10009", "积分不足");
            }
            double fromFloat = Math.min(u.floatCoins, price);
            u.floatCoins -= fromFloat;
            u.foreverCoins -= price - fromFloat;
        }
        freeUsed.merge(u.id, Math.min(seconds, free), Integer::sum);
    }

    private static Map<String, Object> detail(Task t) {
        int status = switch (t.status) {
            case "queued" -> 0;
            case "running" -> 1;
            case "done" -> 2;
            case "finished" -> 3;
            default -> 11;
        };
        return Apis.map("id", Integer.parseInt(t.id), "audioUrl", t.input.get("audioUrl").getAsString(),
                "audioKey", t.input.get("audioKey").getAsString(), "createTime", t.createdAt, "extra", "",
                "picUrl", t.input.get("picUrl").getAsString(), "seqNo", t.id, "status", status,
                "resultUrl", t.result == null ? null : t.result.get("resultUrl").getAsString());
    }

    /** the user's free seconds not used yet */
    static int freeLeft(User u) {
        return Math.max(0, Apis.data("taskPrices").getAsJsonObject().get("digitalFreeSecondPerUser").getAsInt()
                - freeUsed.getOrDefault(u.id, 0));
    }

    /** the figure of the role picture, speaking the uploaded audio */
    private static JsonObject speak(JsonObject input) {
        try {
            Files files = Apis.server().files;
            Path dir = files.newPath("").getParent();
            Path audio = dir.resolve(input.get("audioKey").getAsString()).normalize();
            if (!audio.startsWith(dir) || !java.nio.file.Files.isRegularFile(audio)) {
                throw new IllegalStateException("no uploaded audio " + input.get("audioKey").getAsString());
            }
            Path picture = Pictures.draw(name(input.get("picUrl").getAsString()), 720, 1280, files.newPath(".png"));
            JsonObject result = new JsonObject();
            result.addProperty("resultUrl", files.url(Video.make(List.of(picture), audio, 0, 720, 1280, files.newPath(".mp4"))));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** the name a picture or video is made from: its file name without the extension */
    static String name(String path) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        return file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
    }

    private static Raw redirect(String url) {
        return Raw.bytes("text/plain", new byte[0]).status(302).header("Location", url);
    }
}
