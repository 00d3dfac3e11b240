// Part of the stand-in for the app's backend (stubs/server): the app's imagetransvideo ImageTransVideoInterface
// (image- and text-to-video tasks, their history, the text-video templates). A task costs the coins of
// task/taskprice (imgToVideoPrice, textToVideoPrice for type 1), taken when it is submitted; its video comes from
// server.ai.Video over the uploaded image and a picture of the prompt. Its qiniu/token and task/taskprice are
// served by TransferFileInterface and AIApi.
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
import javax.imageio.ImageIO;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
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

    /** the image (at most 720 on its long side) for half the video, then the prompt's picture, 5 s in all */
    private static JsonObject video(Task t) {
        try {
            List<Path> pictures = new ArrayList<>();
            int w = 720, h = 1280;
            String url = t.input.get("imageUrl").getAsString();
            if (!url.isBlank()) {
                Path image = Apis.server().files.newPath(".img");
                try (InputStream in = URI.create(url).toURL().openStream()) {
                    java.nio.file.Files.copy(in, image, StandardCopyOption.REPLACE_EXISTING);
                }
                BufferedImage read = ImageIO.read(image.toFile());
                if (read == null) throw new IllegalStateException("图片无法识别");
                double scale = Math.min(1, 720.0 / Math.max(read.getWidth(), read.getHeight()));
                w = (int) Math.round(read.getWidth() * scale);
                h = (int) Math.round(read.getHeight() * scale);
                pictures.add(image);
            }
            pictures.add(Pictures.draw(t.input.get("userPrompt").getAsString(), w, h, Apis.server().files.newPath(".png")));
            Path out = Video.make(pictures, null, 5, w, h, Apis.server().files.newPath(".mp4"));
            JsonObject result = new JsonObject();
            result.addProperty("videoUrl", Apis.server().files.url(out));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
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
