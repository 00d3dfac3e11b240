// Part of the stand-in for the app's backend (stubs/server): the app's imagetransvideo ImageTransVideoInterface
// (image- and text-to-video tasks, their history, the text-video templates). A task costs the coins of
// task/taskprice (imgToVideoPrice, textToVideoPrice for type 1), taken when it is submitted; its video comes from
// server.ai.Video over the uploaded image (or first frame), a picture of the prompt and the last frame, at the
// asked ratio, resolution and length, with a tune of the prompt (server.ai.Music) when sound is asked for. Its
// qiniu/token and task/taskprice are served by TransferFileInterface and AIApi.
package server.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Music;
import server.ai.Pictures;
import server.ai.Video;

final class ImageTransVideoInterface implements Api {
    static final String TYPE = "imgToVideo/";

    @Override
    public void register(Routes routes) {
        // body {params: "{userPrompt, imageUrl, ...}", type (1 text, 2 image; 2 when absent)}: ResponseCommitTask {id}
        routes.post("imgToVideo/submitTask", call -> {
            User u = call.user();
            int type = Apis.intParam(call, "type", 2);
            JsonObject params;
            try {
                params = JsonParser.parseString(Apis.required(call, "params")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal("10001", "参数params有误");
            }
            String prompt = params.has("userPrompt") ? params.get("userPrompt").getAsString().strip() : "";
            String image = params.has("imageUrl") ? params.get("imageUrl").getAsString() : "";
            charge(u, Apis.data("taskPrices").getAsJsonObject().get(type == 1 ? "textToVideoPrice" : "imgToVideoPrice")
                    .getAsInt());
            JsonObject input = new JsonObject();
            input.addProperty("params", params.toString());
            input.addProperty("userPrompt", prompt);
            input.addProperty("imageUrl", image);
            Task t = Apis.server().state.tasks.create(u, TYPE + type, input, ImageTransVideoInterface::video);
            return Apis.map("id", t.id);
        });
        // query {userId, pageNum, pageSize, type}: BasePageBean<ResponseTaskDetail> of the user's tasks, newest
        // first, as they stand; then the listing polls each, so the next one finds them moved on
        routes.get("imgToVideo/list", call -> {
            User u = call.user();
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(u, TYPE + Apis.intParam(call, "type", 2))) {
                list.add(detail(t));
                Apis.server().state.tasks.poll(u, t.id);
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
        // query {id}: ResponseTaskDetail; each call polls the task
        routes.get("imgToVideo/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.startsWith(TYPE)) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
        // query {type, categoryName}: BasePageBean<ResponseTextVideoTemplate> of that type (and category)
        routes.get("imgToVideo/template/list", call -> {
            int type = Apis.intParam(call, "type", 1);
            String category = call.param("categoryName");
            List<Object> list = new ArrayList<>();
            for (JsonObject t : templates(type)) {
                if (category == null || category.isBlank() || category.equals(t.get("categoryName").getAsString())) {
                    list.add(template(t));
                }
            }
            return Apis.page(list, 1, Math.max(1, list.size()));
        });
        // query {type}: the category names of that type's templates, in their order
        routes.get("imgToVideo/template/category/list", call -> {
            List<String> names = new ArrayList<>();
            for (JsonObject t : templates(Apis.intParam(call, "type", 1))) {
                String name = t.get("categoryName").getAsString();
                if (!names.contains(name)) names.add(name);
            }
            return names;
        });
    }

    /** takes the price from the user's coins (the floating ones first); 10007 for a VIP (the coin page), else 10009 */
    static void charge(User u, int price) {
        synchronized (u) {
            PayApi.expire(u);
            if (PayApi.coins(u) < price) {
                throw new Refusal(u.vipLevel > 0 ? "10007" : "10009", "积分不足");
            }
            double fromFloat = Math.min(u.floatCoins, price);
            u.floatCoins -= fromFloat;
            u.foreverCoins -= price - fromFloat;
        }
    }

    /** status 1 queued, 2 running, 4 done, 5 failed (the app: 0 to create, 1/2/13/14 running, 3 fetching, 4 done) */
    private static Map<String, Object> detail(Task t) {
        int status = switch (t.status) {
            case "queued" -> 1;
            case "running" -> 2;
            case "done" -> 4;
            default -> 5;
        };
        return Apis.map("id", t.id, "createTime", t.createdAt, "seqNo", t.id, "status", status,
                "params", t.input.get("params").getAsString(),
                "videoUrl", status == 4 ? t.result.get("videoUrl").getAsString() : null);
    }

    /**
     * The image or first frame, the prompt's picture and the last frame in turn, for params.duration s (5 when
     * absent); at params.ratio with params.resolution as its short side, else the first picture's size (at most 720
     * on its long side); with a tune of the prompt when params.generateAudio is true.
     */
    private static JsonObject video(Task t) {
        try {
            JsonObject p = JsonParser.parseString(t.input.get("params").getAsString()).getAsJsonObject();
            List<Path> pictures = new ArrayList<>();
            for (String name : new String[]{"imageUrl", "firstFrame"}) {
                String url = p.has(name) ? p.get(name).getAsString() : "";
                if (!url.isBlank()) pictures.add(download(url));
            }
            int w = 720, h = 1280;
            Matcher ratio = Pattern.compile("(\\d+):(\\d+)").matcher(p.has("ratio") ? p.get("ratio").getAsString() : "");
            if (ratio.matches()) {
                double rw = Integer.parseInt(ratio.group(1)), rh = Integer.parseInt(ratio.group(2));
                String digits = p.has("resolution") ? p.get("resolution").getAsString().replaceAll("\\D", "") : "";
                int side = digits.isEmpty() ? 720 : Integer.parseInt(digits);
                w = (int) Math.round(rw <= rh ? side : side * rw / rh);
                h = (int) Math.round(rw <= rh ? side * rh / rw : side);
            } else if (!pictures.isEmpty()) {
                BufferedImage read = ImageIO.read(pictures.get(0).toFile());
                double scale = Math.min(1, 720.0 / Math.max(read.getWidth(), read.getHeight()));
                w = (int) Math.round(read.getWidth() * scale);
                h = (int) Math.round(read.getHeight() * scale);
            }
            String prompt = t.input.get("userPrompt").getAsString();
            pictures.add(Pictures.draw(prompt, w, h, Apis.server().files.newPath(".png")));
            String last = p.has("lastFrame") ? p.get("lastFrame").getAsString() : "";
            if (!last.isBlank()) pictures.add(download(last));
            int seconds = p.has("duration") ? p.get("duration").getAsInt() : 5;
            Path tune = p.has("generateAudio") && p.get("generateAudio").getAsBoolean()
                    ? Music.make(prompt, "video", null, seconds, Apis.server().files.newPath(".mp3")) : null;
            Path out = Video.make(pictures, tune, seconds, w, h, Apis.server().files.newPath(".mp4"));
            JsonObject result = new JsonObject();
            result.addProperty("videoUrl", Apis.server().files.url(out));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** an uploaded picture, fetched from its URL; refused when it isn't one */
    static Path download(String url) throws Exception {
        Path image = Apis.server().files.newPath(".img");
        try (InputStream in = URI.create(url).toURL().openStream()) {
            java.nio.file.Files.copy(in, image, StandardCopyOption.REPLACE_EXISTING);
        }
        if (ImageIO.read(image.toFile()) == null) throw new IllegalStateException("图片无法识别");
        return image;
    }

    private static List<JsonObject> templates(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Apis.objects(Apis.data("imgToVideoTemplates"))) {
            if (t.get("type").getAsInt() == type) out.add(t);
        }
        return out;
    }

    /** a template with its cover picture and a short cover video made from it */
    private static Map<String, Object> template(JsonObject t) {
        String name = t.get("templateName").getAsString();
        String cover = Apis.picture(name, 360, 640);
        String video = Apis.madeOnce("text-video template " + name, () -> Video.make(
                List.of(Pictures.draw(name, 360, 640, Apis.server().files.newPath(".png"))), null, 3, 360, 640,
                Apis.server().files.newPath(".mp4")));
        long time = 1735689600000L;
        return Apis.map("id", t.get("id").getAsInt(), "type", t.get("type").getAsInt(),
                "categoryName", t.get("categoryName").getAsString(), "templateName", name, "coverImage", cover,
                "coverVideo", video, "duration", t.get("duration").getAsInt(),
                "userPrompt", t.get("userPrompt").getAsString(), "refImage", "", "firstFrame", "", "lastFrame", "",
                "resolution", t.get("resolution").getAsString(), "generateAudio", t.get("generateAudio").getAsInt(),
                "ratio", t.get("ratio").getAsString(), "refTemplateId", 0, "createTime", time, "updateTime", time);
    }
}
