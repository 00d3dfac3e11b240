// Part of the stand-in for the app's backend (stubs/server): the app's KwaiVideoApi (the AI hot video: submit an
// uploaded video, poll the task, list the user's tasks). For VIPs only. The result is made by server.ai.Video: the
// uploaded video's sound under a picture naming the task, at the video's resolution.
package server.api;

import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Pictures;
import server.ai.Video;

final class KwaiVideoApi implements Api {
    static final String TYPE = "kwai/videoTask";

    @Override
    public void register(Routes routes) {
        // body {videoUrl, duration (s), resolution "WxH", dev, embedVideoUrl?}; answers the task id (a Long)
        routes.post("kwai/videoTask", call -> {
            User u = call.user();
            PayApi.expire(u);
            if (u.vipLevel <= 0) throw new Refusal("10009", "开通会员后才能使用");
            String url = Apis.required(call, "videoUrl");
            HighBurningInterface.uploaded(url);
            JsonObject input = call.json().deepCopy();
            String embed = call.param("embedVideoUrl");
            if (embed != null && !embed.isBlank()) HighBurningInterface.uploaded(embed);
            Task t = Apis.server().state.tasks.create(u, TYPE, input, task -> make(task));
            return Long.parseLong(t.id);
        });
        // DataList<TaskInfo> {totalCount, pageNum, list}, newest first (no poll moves a task here)
        routes.get("kwai/videoTask/list", call -> {
            List<Object> all = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), TYPE)) all.add(info(t));
            return Apis.page(all, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 20));
        });
        // TaskInfo of kwai/videoTask/{id}; each poll moves the task on
        routes.get("kwai/videoTask/*", call -> {
            String id = call.path().substring(call.path().lastIndexOf('/') + 1);
            Task t = Apis.server().state.tasks.poll(call.user(), id);
            if (t == null) throw new Refusal("10001", "任务不存在");
            return info(t);
        });
    }

    /** status 0 queued, 1 running, 2 done (resultUrl), 3 failed (failureReason) */
    private static Map<String, Object> info(Task t) {
        int status = switch (t.status) {
            case "queued" -> 0;
            case "running" -> 1;
            case "done" -> 2;
            default -> 3;
        };
        return Apis.map("id", Long.parseLong(t.id), "seqNo", t.id, "createTime", t.createdAt,
                "resultUrl", status == 2 ? t.result.get("resultUrl").getAsString() : "", "status", status,
                "failureReason", t.error == null ? "" : t.error);
    }

    private static JsonObject make(Task t) {
        try {
            Path video = HighBurningInterface.uploaded(t.input.get("videoUrl").getAsString());
            String[] size = t.input.has("resolution") ? t.input.get("resolution").getAsString().split("x") : new String[0];
            int w = size.length == 2 ? Integer.parseInt(size[0].trim()) : 720;
            int h = size.length == 2 ? Integer.parseInt(size[1].trim()) : 1280;
            Path picture = Pictures.draw("AI爆款视频 " + t.id, w, h, Apis.server().files.newPath(".png"));
            Path out = Video.make(List.of(picture), video, 0, w, h, Apis.server().files.newPath(".mp4"));
            JsonObject result = new JsonObject();
            result.addProperty("resultUrl", Apis.server().files.url(out));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
