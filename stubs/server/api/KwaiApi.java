// Part of the stand-in for the app's backend and the outside hosts (stubs/server): the main module's KwaiApi
// (kwai/*: the QR authorisation of a Kuaishou account, by session or by uuid; the user's accounts; the user's
// publish tasks) and the Kuaishou hosts its publish tab calls outside Retrofit: the creator site cp.kuaishou.com
// (user info, upload pre / finish, submit; answers carry "result" 1, else 109 未登录 or "error_msg"), the chunk
// upload on upload.kuaishouzt.com (fragment, complete, resume) and the pass-token page on id.kuaishou.com that
// renews the creator cookie. No Kuaishou app scans here: the QR code (a real one) holds its scan URL, and a GET of
// that URL (or a test's own call of scan) stands for a Kuaishou user scanning and confirming; each scan logs in a
// new Kuaishou account, whose creator cookie the session's status hands to the app.
package server.api;

import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import server.Api;
import server.Call;
import server.Raw;
import server.Refusal;
import server.Routes;
import server.StubServer;
import server.ai.Media;
import server.ai.Pictures;

public final class KwaiApi implements Api {
    private static final String ID_HOST = "id.kuaishou.com";
    /** the app's id on the Kwai open platform, which the accounts' access tokens are granted to */
    private static final String APP_ID = "ks-app-of-this-server";
    private static final long SESSION_MILLIS = 120_000;
    private static final AtomicLong ids = new AtomicLong(1000);
    /** session id or uuid -> the authorisation */
    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** creator cookie kuaishou.web.cp.api_st -> the Kuaishou account */
    private static final Map<String, KsUser> byCookie = new ConcurrentHashMap<>();
    private static final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** app user id -> accounts kept by kwai/account/add; publish tasks */
    private static final Map<Long, List<JsonObject>> accounts = new ConcurrentHashMap<>();
    private static final Map<Long, List<JsonObject>> tasks = new ConcurrentHashMap<>();

    private static final class Session {
        final long appUserId, expiresAt = System.currentTimeMillis() + SESSION_MILLIS;
        volatile String status = "WAITING";
        volatile KsUser user;

        Session(long appUserId) {
            this.appUserId = appUserId;
        }

        String status() {
            if (status.equals("WAITING") && System.currentTimeMillis() >= expiresAt) status = "EXPIRED";
            return status;
        }
    }

    private static final class KsUser {
        final long userId = ids.incrementAndGet() + 3_000_000_000L;
        final String nickName = "快手用户" + userId, apiPh = token(), accessToken = KwaiOpenApi.grantAccessToken(APP_ID);
        volatile String apiSt = token();
        final List<JsonObject> works = new ArrayList<>();

        String cookie() {
            return "userId=" + userId + "; kuaishou.web.cp.api_st=" + apiSt + "; kuaishou.web.cp.api_ph=" + apiPh;
        }
    }

    private static final class Upload {
        final KsUser user;
        final String fileId = token();
        final Map<Integer, byte[]> fragments = new ConcurrentHashMap<>();
        volatile Path file;

        Upload(KsUser user) {
            this.user = user;
        }
    }

    /** test hook, and the QR code's scan URL: a Kuaishou user scans the session's code and confirms; false if none waits */
    public static boolean scan(String sessionId) {
        Session s = sessions.get(sessionId);
        if (s == null || !s.status().equals("WAITING")) return false;
        KsUser u = new KsUser();
        byCookie.put(u.apiSt, u);
        s.user = u;
        s.status = "SUCCESS";
        list(accounts, s.appUserId).add(new Gson().toJsonTree(account(u)).getAsJsonObject());
        StubServer.log("kuaishou: " + u.nickName + " scanned and confirmed the QR code of " + sessionId);
        return true;
    }

    @Override
    public void register(Routes routes) {
        // body AuthSessionRequest: AuthSessionCreated
        routes.post("kwai/oauth/session", call -> {
            String id = token();
            Session s = new Session(call.user().id);
            sessions.put(id, s);
            return Apis.map("sessionId", id, "status", s.status(), "expiresAt", s.expiresAt, "pollIntervalMs", 1500);
        });
        // kwai/oauth/session/{id}/qrcode: AuthQrCode; .../status: AuthSessionStatus
        routes.get("kwai/oauth/session/*", call -> {
            String[] p = call.path().split("/");
            Session s = session(call, p[3]);
            if (p[4].equals("qrcode")) {
                return Apis.map("sessionId", p[3], "status", s.status(), "expiresAt", s.expiresAt,
                        "qrcodeBase64", "data:image/png;base64," + qrPng(p[3]));
            }
            return status(s);
        });
        // kwai/oauth/session/{id}/cancel: AuthSessionStatus
        routes.post("kwai/oauth/session/*", call -> {
            Session s = session(call, call.path().split("/")[3]);
            if (!s.status().equals("SUCCESS")) s.status = "CANCELLED";
            return status(s);
        });
        // query {uuid}: the URL of the QR page
        routes.get("kwai/oauth/qrcode_url", call -> {
            String uuid = Apis.required(call, "uuid");
            sessions.computeIfAbsent(uuid, k -> new Session(call.user().id));
            return "https://" + ID_HOST + "/qr/page?key=" + uuid;
        });
        // query {uuid}: the Account, message 成功 once scanned, 认证失败 once over
        routes.get("kwai/oauth/status", call -> {
            Session s = session(call, Apis.required(call, "uuid"));
            String st = s.status(), msg = st.equals("SUCCESS") ? "成功" : st.equals("WAITING") ? "认证中" : "认证失败";
            return Raw.json(Apis.map("code", "10000", "message", msg, "data", s.user == null ? null : account(s.user)));
        });
        Routes idHost = routes.host(ID_HOST);
        idHost.get("qr/page", call -> Raw.bytes("text/html; charset=utf-8", ("<html><body><img src=\"data:image/png;base64,"
                + qrPng(call.param("key")) + "\"></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        idHost.get("qr/scan", call -> Raw.json(Apis.map("result", scan(String.valueOf(call.param("key"))) ? 1 : 0)));
        // the pass-token page: a known creator cookie gets a new api_st
        idHost.get("pass/kuaishou/login/passToken", call -> {
            KsUser u = ksUser(call);
            if (u == null) return Raw.bytes("text/html; charset=utf-8", "<html>请登录</html>".getBytes());
            byCookie.remove(u.apiSt);
            u.apiSt = token();
            byCookie.put(u.apiSt, u);
            return Raw.bytes("text/html; charset=utf-8", "<html>ok</html>".getBytes())
                    .header("Set-Cookie", "kuaishou.web.cp.api_st=" + u.apiSt + "; Domain=kuaishou.com; Path=/");
        });

        routes.get("kwai/account/list", call -> list(accounts, call.user().id));
        routes.post("kwai/account/add", call -> {
            JsonObject a = call.json();
            if (!a.has("userId")) throw new Refusal("10001", "缺少参数userId");
            List<JsonObject> mine = list(accounts, call.user().id);
            mine.removeIf(o -> o.get("userId").equals(a.get("userId")));
            if (!a.has("id") || a.get("id").getAsLong() == 0) a.addProperty("id", ids.incrementAndGet());
            mine.add(a);
            return null;
        });
        routes.any("kwai/account/*", call -> delete(accounts, call));
        // body PublishTask: its id (a new one when 0)
        routes.post("kwai/publish", call -> {
            JsonObject t = call.json();
            long id = t.has("id") ? t.get("id").getAsLong() : 0;
            List<JsonObject> mine = list(tasks, call.user().id);
            if (id == 0) {
                id = ids.incrementAndGet();
            } else {
                long old = id;
                if (!mine.removeIf(o -> o.get("id").getAsLong() == old)) throw new Refusal("10001", "任务不存在");
            }
            t.addProperty("id", id);
            mine.add(t);
            return id;
        });
        routes.get("kwai/publish/list", call -> {
            List<JsonObject> mine = new ArrayList<>(list(tasks, call.user().id));
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
            return Apis.page(mine, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10)).get("list");
        });
        routes.any("kwai/publish/*", call -> delete(tasks, call));

        Routes cp = routes.host("cp.kuaishou.com");
        cp.post("rest/cp/creator/pc/home/userInfo", call -> cp(call, u -> Apis.map("coreUserInfo",
                Apis.map("userName", u.nickName, "headUrl", avatar(u), "fansNum", 0))));
        cp.post("rest/cp/works/v2/video/pc/upload/pre", call -> cp(call, u -> {
            String token = token();
            Upload up = new Upload(u);
            uploads.put(token, up);
            return Apis.map("token", token, "fileId", up.fileId);
        }));
        // body {token, fileName, fileLength, fileType}: KuaishouUploadResult's fields
        cp.post("rest/cp/works/v2/video/pc/upload/finish", call -> cp(call, u -> {
            Upload up = uploads.get(String.valueOf(call.param("token")));
            if (up == null || up.user != u) return error("token 无效");
            if (up.file == null) return error("视频未上传完成");
            if (java.nio.file.Files.size(up.file) != Long.parseLong(call.param("fileLength"))) return error("文件长度不符");
            String caption = String.valueOf(call.param("fileName")).replaceFirst("\\.[^.]*$", "");
            Path cover = Pictures.draw(caption, 720, 1280, Apis.server().files.newPath(".png"));
            return Apis.map("fileId", up.fileId, "coverKey", Apis.server().files.url(cover), "mediaId", token(),
                    "photoIdStr", String.valueOf(ids.incrementAndGet()), "videoDuration", Media.durationMs(up.file),
                    "caption", caption);
        }));
        // body {fileId, coverKey, mediaId, photoIdStr, videoDuration, caption, photoStatus, downloadType}
        cp.post("rest/cp/works/v2/video/pc/submit", call -> cp(call, u -> {
            Upload up = uploads.values().stream().filter(x -> x.fileId.equals(call.param("fileId")) && x.file != null)
                    .findFirst().orElse(null);
            if (up == null || up.user != u) return error("fileId 无效");
            uploads.values().remove(up);
            synchronized (u.works) {
                u.works.add(call.json());
            }
            StubServer.log("kuaishou: " + u.nickName + " published " + call.param("caption") + " (" + up.file + ")");
            return Apis.map();
        }));

        Routes upload = routes.host(KwaiOpenApi.UPLOAD_HOST);
        // query {upload_token, fragment_id}, header Content-Range: bytes start-end/total
        upload.post("api/upload/fragment", call -> {
            Upload up = uploads.get(String.valueOf(call.param("upload_token")));
            if (up == null) return error("upload_token 无效");
            String range = String.valueOf(call.header("Content-Range"));
            if (!range.matches("bytes \\d+-\\d+/\\d+")) return error("Content-Range 有误");
            long start = Long.parseLong(range.replaceAll("bytes (\\d+)-.*", "$1"));
            long end = Long.parseLong(range.replaceAll("bytes \\d+-(\\d+)/.*", "$1"));
            if (end - start + 1 != call.body().length) return error("分片长度与 Content-Range 不符");
            up.fragments.put(Integer.parseInt(call.param("fragment_id")), call.body());
            return ok();
        });
        // query {upload_token, fragment_count}: the fragments joined in order
        upload.post("api/upload/complete", call -> {
            Upload up = uploads.get(String.valueOf(call.param("upload_token")));
            if (up == null) return error("upload_token 无效");
            int count = Apis.intParam(call, "fragment_count", 0);
            if (count == 0 || up.fragments.size() != count) return error("分片数不符");
            Path file = Apis.server().files.newPath(".mp4");
            try (RandomAccessFile out = new RandomAccessFile(file.toFile(), "rw")) {
                for (int i = 0; i < count; i++) {
                    byte[] b = up.fragments.get(i);
                    if (b == null) return error("缺少分片 " + i);
                    out.write(b);
                }
            }
            up.fragments.clear();
            up.file = file;
            return ok();
        });
        upload.get("api/upload/resume", call -> {
            Upload up = uploads.get(String.valueOf(call.param("upload_token")));
            return up == null ? error("upload_token 无效") : ok("finished", up.file != null);
        });
    }

    private interface CpAnswer {
        Object answer(KsUser u) throws Exception;
    }

    /** the creator site's answer for the account of the request's cookie, whose api_ph the body repeats */
    private static Raw cp(Call call, CpAnswer a) throws Exception {
        KsUser u = ksUser(call);
        if (u == null) return Raw.json(Apis.map("result", 109, "error_msg", "未登录"));
        if (!u.apiPh.equals(call.param("kuaishou.web.cp.api_ph"))) return error("api_ph 无效");
        Object data = a.answer(u);
        return data instanceof Raw r ? r : ok("data", data);
    }

    private static KsUser ksUser(Call call) {
        for (String part : String.valueOf(call.header("Cookie")).split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("kuaishou.web.cp.api_st")) return byCookie.get(kv[1]);
        }
        return null;
    }

    private static Session session(Call call, String id) {
        Session s = sessions.get(id);
        if (s == null || s.appUserId != call.user().id) throw new Refusal("10001", "认证会话不存在");
        return s;
    }

    private static Map<String, Object> status(Session s) {
        KsUser u = s.user;
        String st = s.status();
        if (u == null || !st.equals("SUCCESS")) {
            return Apis.map("status", st, "expiresAt", s.expiresAt, "failureReason", st.equals("EXPIRED") ? "二维码已过期" : null);
        }
        return Apis.map("status", st, "expiresAt", s.expiresAt,
                "account", Apis.map("id", u.userId, "userId", u.userId, "nickName", u.nickName, "avatar", avatar(u), "fans", 0),
                "credential", Apis.map("accessToken", u.accessToken, "apiPh", u.apiPh, "cookie", u.cookie()));
    }

    private static List<JsonObject> list(Map<Long, List<JsonObject>> m, long userId) {
        return m.computeIfAbsent(userId, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** DELETE .../{id} of the user's own entries */
    private static Object delete(Map<Long, List<JsonObject>> m, Call call) {
        if (!call.method().equals("DELETE")) throw new Refusal("404", "no endpoint " + call.method() + " " + call.path());
        String id = call.path().substring(call.path().lastIndexOf('/') + 1);
        if (!list(m, call.user().id).removeIf(o -> o.get("id").getAsString().equals(id))) {
            throw new Refusal("10001", "记录不存在");
        }
        return null;
    }

    /** the app's KwaiApi.Account of a Kuaishou user */
    private static Map<String, Object> account(KsUser u) {
        return Apis.map("id", u.userId, "userId", u.userId, "accessToken", u.accessToken, "nickName", u.nickName,
                "fans", 0, "openid", String.valueOf(u.userId), "avatar", avatar(u), "appid", APP_ID);
    }

    private static String avatar(KsUser u) {
        return Apis.picture(u.nickName, 200, 200);
    }

    /** the QR code of its scan URL, a png in base64 */
    private static String qrPng(String key) throws Exception {
        Path png = Apis.qrPng("https://" + ID_HOST + "/qr/scan?key=" + key, 400, 400);
        return Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(png));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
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
