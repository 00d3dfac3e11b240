// Part of the stand-in for the app's backend (stubs/server): the main module's MainApi: the courses (sestory/xt*)
// and cases (aestore/ae*) with their tag tabs, the live rooms (app/hostList/), the feedback (user/feedback/), the
// diagnosis reports (user/logcollect/), the system messages of a user (feed/*), and the bare base address that
// MainProviderImpl.detectHost probes. Courses, cases, live rooms and the notices every user gets are data.json's
// courseTags, courses, caseTags, cases, liveRooms and notices; their covers and videos are drawn by the server.
// A feedback is answered by a message to its user. Its qiniu/token is served by TransferFileInterface, its
// redemptioncode/redempt by AiLoginApi.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import server.Api;
import server.Call;
import server.Refusal;
import server.Routes;
import server.StubServer;
import server.User;
import server.ai.Pictures;
import server.ai.Video;

final class MainApi implements Api {
    /** a user's messages (MsgBean), the data file's notices first */
    private final Map<Long, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        // GET <SERVER_HOST>: detectHost keeps that address once it answers 2xx
        routes.get("", call -> null);
        // BasePageBean<MsgCount {count, msg_type}>: the user's unread messages
        routes.post("feed/msgCount/", call -> {
            long unread = messagesOf(call.user()).stream().filter(m -> "0".equals(m.get("is_read"))).count();
            return Apis.page(List.of(Apis.map("count", String.valueOf(unread), "msg_type", "1")), 1, 10);
        });
        // form {type, page_index, page_size}: BasePageBean<MsgBean>, newest first
        routes.post("feed/msgList/", call -> {
            List<Map<String, Object>> all = new ArrayList<>(messagesOf(call.user()));
            java.util.Collections.reverse(all);
            return Apis.page(all, Apis.intParam(call, "page_index", 1), Apis.intParam(call, "page_size", 20));
        });
        // form {id, type}: the message is read
        routes.post("feed/msgRead/", call -> {
            String id = Apis.required(call, "id");
            Map<String, Object> m = messagesOf(call.user()).stream().filter(x -> id.equals(x.get("id"))).findFirst()
                    .orElseThrow(() -> new Refusal("10001", "消息不存在"));
            m.put("is_read", "1");
            return null;
        });
        // form {type, content, user_message (the e-mail address)}: kept, and answered by a message
        routes.post("user/feedback/", call -> {
            User u = call.user();
            String content = Apis.required(call, "content"), mail = Apis.required(call, "user_message");
            StubServer.log("feedback of user " + u.id + " (" + mail + "): " + content);
            String quote = content.length() > 20 ? content.substring(0, 20) + "…" : content;
            addMessage(u, "反馈已收到", "您的反馈「" + quote + "」已收到，我们会尽快处理并回复到 " + mail + "。");
            return null;
        });
        // JSON {platform_type, content, files: [keys of the uploads]}: a diagnosis report, kept
        routes.post("user/logcollect/", call -> {
            User u = call.userOrNull();
            String content = Apis.required(call, "content");
            JsonElement files = call.json().get("files");
            int n = files != null && files.isJsonArray() ? files.getAsJsonArray().size() : 0;
            StubServer.log("diagnosis report of " + (u == null ? "a guest" : "user " + u.id) + " with " + n + " file(s): " + files);
            return null;
        });
        // form {page_index, page_size}: BasePageBean<TagBean>
        routes.post("sestory/xtTagList/", call -> tags(call, "courseTags"));
        routes.post("aestore/aeTagList/", call -> tags(call, "caseTags"));
        // form {tag, page_index, page_size}: BasePageBean<SchoolListBean> of the tag
        routes.post("sestory/xtList/", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : ofTag(call, "courses")) {
                String title = c.get("title").getAsString();
                out.add(Apis.map("id", c.get("id").getAsString(), "title", title, "content", c.get("content").getAsString(),
                        "tag", c.get("tag").getAsString(), "image1", Apis.picture(title, 360, 640), "url", video(title)));
            }
            return Apis.page(out, Apis.intParam(call, "page_index", 1), Apis.intParam(call, "page_size", 20));
        });
        // form {tag, page_index, page_size}: BasePageBean<CaseListBean> of the tag; a case with a template has a source_url
        routes.post("aestore/aeList/", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : ofTag(call, "cases")) {
                String title = c.get("title").getAsString();
                int w = c.get("width").getAsInt(), h = c.get("height").getAsInt();
                out.add(Apis.map("id", c.get("id").getAsString(), "title", title, "desc", c.get("desc").getAsString(),
                        "pre_img_url", Apis.picture(title, w, h), "pre_img_w", String.valueOf(w), "pre_img_h", String.valueOf(h),
                        "pre_video_url", video(title), "source_url", c.get("template").getAsBoolean() ? video(title + " 模板") : "",
                        "is_need_pay", "0", "user_name", c.get("author").getAsString(),
                        "user_image", Apis.picture(c.get("author").getAsString(), 120, 120), "order_num", c.get("id").getAsString()));
            }
            return Apis.page(out, Apis.intParam(call, "page_index", 1), Apis.intParam(call, "page_size", 20));
        });
        // form {page_index, page_size}: BasePageBean<LiveRoomBean>; link is the host's Douyin id
        routes.post("app/hostList/", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject r : Apis.objects(Apis.data("liveRooms"))) {
                String name = r.get("name").getAsString();
                out.add(Apis.map("id", r.get("id").getAsString(), "name", name, "desc", r.get("desc").getAsString(),
                        "img_url", Apis.picture(name, 200, 200), "link", r.get("douyinId").getAsString(),
                        "oid", r.get("douyinId").getAsString(), "order_num", r.get("id").getAsString()));
            }
            return Apis.page(out, Apis.intParam(call, "page_index", 1), Apis.intParam(call, "page_size", 20));
        });
        RealtimeLogSocket.startOnce();
    }

    private static Map<String, Object> tags(Call call, String name) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : Apis.objects(Apis.data(name))) {
            out.add(Apis.map("id", t.get("id").getAsString(), "name", t.get("name").getAsString(), "order_num",
                    t.get("id").getAsString(), "type", "1"));
        }
        return Apis.page(out, Apis.intParam(call, "page_index", 1), Apis.intParam(call, "page_size", 20));
    }

    private static List<JsonObject> ofTag(Call call, String name) {
        String tag = Apis.required(call, "tag");
        return Apis.objects(Apis.data(name)).stream().filter(o -> o.get("tag").getAsString().equals(tag)).toList();
    }

    /** a 2-second portrait video of the title, made once per server */
    private static String video(String title) {
        return Apis.madeOnce("main video " + title, () -> Video.make(
                List.of(Pictures.draw(title, 360, 640, Apis.server().files.newPath(".png"))), null, 2, 360, 640,
                Apis.server().files.newPath(".mp4")));
    }

    private List<Map<String, Object>> messagesOf(User u) {
        return messages.computeIfAbsent(u.id, id -> {
            List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
            for (JsonObject n : Apis.objects(Apis.data("notices"))) {
                list.add(message(u, list.size() + 1, n.get("title").getAsString(), n.get("content").getAsString()));
            }
            return list;
        });
    }

    private void addMessage(User u, String title, String content) {
        List<Map<String, Object>> list = messagesOf(u);
        list.add(message(u, list.size() + 1, title, content));
    }

    private static Map<String, Object> message(User u, int n, String title, String content) {
        return new ConcurrentHashMap<>(Apis.map("id", u.id + "-" + n, "title", title, "content", content,
                "create_time", Apis.time(System.currentTimeMillis()), "msg_type", "1", "user_id", String.valueOf(u.id),
                "is_read", "0", "is_push", "0", "img", "", "param", "", "param_type", ""));
    }
}
