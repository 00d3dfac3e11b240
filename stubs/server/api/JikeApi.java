// Part of the stand-in for the outside host api.wxshares.com (and api.backend.example, the link-download
// module's name for it) (stubs/server): the app's JikeApi, which resolves a pasted share link to a video. The
// video is made here: a picture of the pasted text (server.ai.Pictures), the title spoken (server.ai.Speech),
// both put together by server.ai.Video, served by this server.
package server.api;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import server.Api;
import server.Files;
import server.Handler;
import server.Raw;
import server.Routes;
import server.ai.Pictures;
import server.ai.Speech;
import server.ai.Video;

final class JikeApi implements Api {
    private static final Pattern LINK = Pattern.compile("https?://[\\w.-]+(?:/[\\w\\-./?%&=+#~:@!$,;]*)?");

    @Override
    public void register(Routes routes) {
        // {code, msg, data: DownloadVideoLinkInfo {music, photo, title, url}}; no link in the text: data null
        Handler resolve = call -> {
            String text = call.param("url") == null ? "" : call.param("url").strip();
            Matcher m = LINK.matcher(text);
            if (!m.find()) {
                return Raw.json(Apis.map("code", "201", "msg", "未识别到分享链接"));
            }
            Map<String, Object> info = make(text, text.replace(m.group(), " ").replaceAll("\\s+", " ").strip());
            return Raw.json(Apis.map("code", "10000", "msg", "解析成功", "data", info));
        };
        routes.host("api.wxshares.com").get("api/qsy/as", resolve);
        routes.host("api.backend.example").get("api/qsy/as", resolve);
        routes.host("api.service.example").get("api/qsy/as", resolve); // digital_human's name for it
    }

    private static Map<String, Object> make(String text, String title) throws Exception {
        Files files = Apis.server().files;
        Path photo = Pictures.draw(text, 720, 1280, files.newPath(".jpg"));
        boolean spoken = !title.replaceAll("[\\p{P}\\p{S}\\s\\d]", "").isEmpty();
        Path music = spoken ? Speech.speak(title, 1.0, files.newPath(".mp3")).file() : null;
        Path video = Video.make(List.of(photo), music, 5, 720, 1280, files.newPath(".mp4"));
        return Apis.map("music", music == null ? "" : files.url(music), "photo", files.url(photo),
                "title", spoken ? title : null, "url", files.url(video));
    }
}
