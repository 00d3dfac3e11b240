// Part of the stand-in for the app's backend (stubs/server): the API implementations the server registers, and
// the few helpers they share (a JSON object from pairs, one page of a list, files made once per server, QR codes).
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import server.Api;
import server.Call;
import server.Files;
import server.Refusal;
import server.StubServer;
import server.ai.Pictures;

public final class Apis {
    private static final Map<Files, Map<String, String>> made = new ConcurrentHashMap<>();

    private Apis() {
    }

    public static List<Api> all() {
        return List.of(new AppApi(), new AIApi(), new MainApi(), new TransferFileInterface(), new TtsApi(),
                new VoiceActorApi(), new Audio2TextInterface(), new VideoToScriptApi(), new JikeApi(),
                new AiLoginApi(), new AccountApi(), new PayApi(), new StaticImages(),
                new ImageTransVideoInterface(), new ImageTransVideoCDNApi(), new KwaiOpenApi(),
                new OriginalAssistantAIApi(), new PandaAnimCDNApi(),
                new VideoRecreationInterface(), new SpreadApi(),
                new AIMusicInterface(),
                new DigitalHumanApi(),
                new VideoCommentaryAIApi(), new BytedanceApi(),
                new HighBurningInterface(), new KwaiVideoApi(),
                new AiOneClickFilmApi(), new AiCopywritingApi(), new AiImageToImageApi(), new AiAccountApi(),
                new KwaiApi());
    }

    static StubServer server() {
        StubServer s = StubServer.get();
        if (s == null) throw new IllegalStateException("the stand-in server is not running in this JVM");
        return s;
    }

    /** an entry of data.json */
    static JsonElement data(String name) {
        JsonElement e = server().state.data(name);
        if (e == null) throw new IllegalStateException("data.json has no entry " + name);
        return e;
    }

    /** a JSON object from name/value pairs (null values are left out) */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** one page of a list as DataList / PageBean read it: {totalCount, pageNum, list} */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        List<Object> list = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + pageSize; i++) list.add(all.get(i));
        return map("totalCount", all.size(), "pageNum", pageNum, "list", list);
    }

    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : (JsonArray) array) out.add(e.getAsJsonObject());
        return out;
    }

    static int intParam(Call call, String name, int def) {
        String v = call.param(name);
        try {
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Refusal("10001", "参数" + name + "有误");
        }
    }

    static String required(Call call, String name) {
        String v = call.param(name);
        if (v == null || v.isBlank()) throw new Refusal("10001", "缺少参数" + name);
        return v.strip();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** the URL of a file made once per server under a name (previews, pictures of config entries) */
    static String madeOnce(String name, Callable<Path> maker) {
        Files files = server().files;
        Map<String, String> urls = made.computeIfAbsent(files, f -> new ConcurrentHashMap<>());
        String url = urls.get(name);
        if (url == null) {
            try {
                url = files.url(maker.call());
            } catch (Exception e) {
                throw new IllegalStateException("making " + name + ": " + e.getMessage(), e);
            }
            urls.put(name, url);
        }
        return url;
    }

    /** a picture with the text on it, at that size */
    static String picture(String text, int width, int height) {
        return madeOnce("picture " + width + "x" + height + " " + text,
                () -> Pictures.draw(text, width, height, server().files.newPath(".png")));
    }

    /** a QR code of the text, at that size */
    static String qrCode(String text, int width, int height) {
        return madeOnce("qr " + width + "x" + height + " " + text, () -> qrPng(text, width, height));
    }

    /** a png file of the QR code of the text (UTF-8), at that size */
    static Path qrPng(String text, int width, int height) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
        Path out = server().files.newPath(".png");
        MatrixToImageWriter.writeToPath(m, "png", out);
        return out;
    }
}
