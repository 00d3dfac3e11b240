// Part of the stand-in for the outside hosts open.kuaishou.com and upload.kuaishouzt.com (stubs/server): the Kwai
// open platform's video API that com.github.fenverio.open.api.KwaiVideoApi calls: start an upload, send its
// file to the upload host, publish it with caption and cover, query the video. Answers carry "result" 1, else
// "error_msg". Only an access token that an account granted to the app is taken; the OAuth step that grants one
// goes through the app's own server (KwaiApi: an account's QR authorisation) or a test's own call. A published
// video is pending (under review) at its first query and live from the second on.
package server.api;

import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import server.Api;
import server.Call;
import server.Multipart;
import server.Raw;
import server.Routes;
import server.StubServer;

public final class KwaiOpenApi implements Api {
    static final String UPLOAD_HOST = "upload.kuaishouzt.com";
    /** access token -> the app_id it was granted to */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private static final Map<String, Photo> photos = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(5_000_000_000L);

    private static final class Upload {
        final String accessToken;
        volatile Path file;

        Upload(String accessToken) {
            this.accessToken = accessToken;
        }
    }

    private record Photo(String id, String accessToken, String caption, String cover, String playUrl, long createTime,
            AtomicLong queries) {
    }

    /** an access token that an account granted to the app appId (KwaiApi's authorisation, or a test) */
    public static String grantAccessToken(String appId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, appId);
        StubServer.log("kwai open platform: access token " + token + " granted to app " + appId);
        return token;
    }

    @Override
    public void register(Routes routes) {
        Routes open = routes.host("open.kuaishou.com");
        // query {app_id, access_token}: {upload_token, endpoint}
        open.post("openapi/photo/start_upload", call -> {
            String refused = refusal(call);
            if (refused != null) return error(refused);
            String uploadToken = UUID.randomUUID().toString().replace("-", "");
            uploads.put(uploadToken, new Upload(call.param("access_token")));
            return ok("upload_token", uploadToken, "endpoint", UPLOAD_HOST);
        });
        // query {upload_token}, multipart file
        routes.host(UPLOAD_HOST).post("api/upload/multipart", call -> {
            Upload upload = uploads.get(String.valueOf(call.param("upload_token")));
            if (upload == null) return error("upload_token 无效");
            Multipart file = call.part("file");
            if (file == null || file.bytes().length == 0) return error("缺少视频文件");
            upload.file = Apis.server().files.store("kwai/" + UUID.randomUUID() + ".mp4", file.bytes());
            return ok();
        });
        // query {app_id, access_token, upload_token}, multipart caption, cover: {video_info}
        open.post("openapi/photo/publish", call -> {
            String refused = refusal(call);
            if (refused != null) return error(refused);
            Upload upload = uploads.get(String.valueOf(call.param("upload_token")));
            if (upload == null || !upload.accessToken.equals(call.param("access_token"))) {
                return error("upload_token 无效");
            }
            if (upload.file == null) return error("视频文件未上传");
            Multipart cover = call.part("cover");
            if (cover == null || cover.bytes().length == 0) return error("缺少封面");
            String coverUrl = Apis.server().files.url(
                    Apis.server().files.store("kwai/" + UUID.randomUUID() + ".jpg", cover.bytes()));
            String caption = call.param("caption");
            Photo p = new Photo(String.valueOf(ids.incrementAndGet()), upload.accessToken,
                    caption == null ? "" : caption, coverUrl, Apis.server().files.url(upload.file),
                    System.currentTimeMillis(), new AtomicLong());
            uploads.remove(call.param("upload_token"));
            photos.put(p.id, p);
            return ok("video_info", info(p, true));
        });
        // query {app_id, access_token, photo_id}: {video_info}
        open.get("openapi/photo/info", call -> {
            String refused = refusal(call);
            if (refused != null) return error(refused);
            Photo p = photos.get(String.valueOf(call.param("photo_id")));
            if (p == null || !p.accessToken.equals(call.param("access_token"))) return error("视频不存在");
            return ok("video_info", info(p, p.queries.incrementAndGet() < 2));
        });
    }

    /** why the app_id / access_token pair is refused, or null */
    private static String refusal(Call call) {
        String appId = call.param("app_id"), token = call.param("access_token");
        if (appId == null || appId.isBlank()) return "缺少 app_id";
        if (token == null || !appId.equals(tokens.get(token))) return "access_token 无效";
        return null;
    }

    private static Map<String, Object> info(Photo p, boolean pending) {
        return Apis.map("photo_id", p.id, "caption", p.caption, "cover", p.cover, "play_url", p.playUrl,
                "create_time", p.createTime, "like_count", 0, "comment_count", 0, "view_count", 0, "pending", pending);
    }

    private static Raw ok(Object... pairs) {
        Map<String, Object> m = Apis.map(pairs);
        m.put("result", 1);
        return Raw.json(m);
    }

    private static Raw error(String message) {
        return Raw.json(Apis.map("result", 0, "error_msg", message));
    }
}
