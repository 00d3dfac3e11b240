// Part of the stand-in for the app's backend (stubs/server): the main module's AiImageToImageApi: pictures made from
// a prompt and the uploaded pictures (img2img/submitTask), each task's state (img2img/model, which moves it on) and
// the user's tasks (img2img/list, the task centre's AI文/图生图 tab). A task costs the coins of task/taskprice's
// textToVideoPrice (the price the app shows for its pictures), taken when it is submitted; its picture comes from
// server.ai.Pictures: the uploaded pictures side by side under the prompt (and preset tag), at the size asked
// ("2k": 2048 on the long side) and the ratio that the prompt asks for, else the first picture's.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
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
import server.ai.Pictures;

final class AiImageToImageApi implements Api {
    static final String TYPE = "img2img/submitTask";
    private static final Pattern RATIO = Pattern.compile("比例[:：]\\s*(\\d+)\\s*[:：]\\s*(\\d+)");

    @Override
    public void register(Routes routes) {
        // body {imageUrl?, params: "{size, prompt, images?: "[url, ...]"}", presetTag?}: ResponseAiImageToImageTask {id}
        routes.post("img2img/submitTask", call -> {
            User u = call.user();
            JsonObject params;
            try {
                params = JsonParser.parseString(Apis.required(call, "params")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal("10001", "参数params有误");
            }
            String prompt = params.has("prompt") ? params.get("prompt").getAsString().strip() : "";
            if (prompt.isEmpty()) throw new Refusal("10001", "请输入创作要求");
            JsonArray images = new JsonArray();
            String image = call.param("imageUrl");
            if (image != null && !image.isBlank()) images.add(image.strip());
            if (params.has("images")) {
                try {
                    JsonParser.parseString(params.get("images").getAsString()).getAsJsonArray().forEach(images::add);
                } catch (RuntimeException e) {
                    throw new Refusal("10001", "参数images有误");
                }
            }
            ImageTransVideoInterface.charge(u, Apis.data("taskPrices").getAsJsonObject().get("textToVideoPrice").getAsInt());
            JsonObject input = new JsonObject();
            input.addProperty("params", params.toString());
            input.addProperty("prompt", prompt);
            input.addProperty("size", params.has("size") ? params.get("size").getAsString() : "");
            input.addProperty("presetTag", call.param("presetTag") == null ? "" : call.param("presetTag").strip());
            input.add("images", images);
            Task t = Apis.server().state.tasks.create(u, TYPE, input, AiImageToImageApi::picture);
            return Apis.map("id", t.id);
        });
        // query {id}: ResponseAiImageToImageDetail; each call moves the task on
        routes.get("img2img/model", call -> {
            Task t = Apis.server().state.tasks.poll(call.user(), call.param("id"));
            if (t == null || !t.type.equals(TYPE)) throw new Refusal("10001", "任务不存在");
            return detail(t);
        });
        // query {userId, pageNum, pageSize}: BasePageBean<ResponseAiImageToImageDetail>, newest first, as they stand;
        // then the listing moves each on, so the next one finds them further
        routes.get("img2img/list", call -> {
            User u = call.user();
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(u, TYPE)) {
                list.add(detail(t));
                Apis.server().state.tasks.poll(u, t.id);
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
    }

    /** status 1 queued, 2 running, 4 done, 11 failed (the app: 0..3 running, 4 done, above 10 failed) */
    private static Map<String, Object> detail(Task t) {
        int status = switch (t.status) {
            case "queued" -> 1;
            case "running" -> 2;
            case "done" -> 4;
            default -> 11;
        };
        JsonArray images = t.input.getAsJsonArray("images");
        return Apis.map("id", Integer.parseInt(t.id), "seqNo", t.id, "userId", t.userId,
                "params", t.input.get("params").getAsString(), "status", status,
                "imgUrl", images.isEmpty() ? "" : images.get(0).getAsString(),
                "genUrl", status == 4 ? t.result.get("genUrl").getAsString() : null, "createTime", t.createdAt,
                "startFetchTime", t.createdAt, "failureReason", t.error);
    }

    /** the uploaded pictures side by side under the prompt, at the asked size and ratio */
    private static JsonObject picture(Task t) {
        try {
            List<Path> pictures = new ArrayList<>();
            for (var url : t.input.getAsJsonArray("images")) pictures.add(ImageTransVideoInterface.download(url.getAsString()));
            String prompt = t.input.get("prompt").getAsString();
            double rw = 1, rh = 1;
            Matcher ratio = RATIO.matcher(prompt);
            if (ratio.find()) {
                rw = Integer.parseInt(ratio.group(1));
                rh = Integer.parseInt(ratio.group(2));
            } else if (!pictures.isEmpty()) {
                BufferedImage first = ImageIO.read(pictures.get(0).toFile());
                rw = first.getWidth();
                rh = first.getHeight();
            }
            String size = t.input.get("size").getAsString().replaceAll("\\D", "");
            int side = 1024 * (size.isEmpty() ? 1 : Integer.parseInt(size));
            int w = (int) Math.round(rw >= rh ? side : side * rw / rh), h = (int) Math.round(rw >= rh ? side * rh / rw : side);
            String tag = t.input.get("presetTag").getAsString();
            String text = tag.isEmpty() ? prompt : "【" + tag + "】" + prompt;
            Path out = Pictures.over(text, pictures, w, h, Apis.server().files.newPath(".jpg"));
            JsonObject result = new JsonObject();
            result.addProperty("genUrl", Apis.server().files.url(out));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
