// Part of the stand-in for the outside host sami.bytedance.com (stubs/server): the video_commentary module's
// BytedanceApi, the SAMI vocal split. The query and the JSON body name the token (from shortplaytask/voiceToken),
// appkey, namespace MusicSourceSeparate and version; the body's payload (a JSON text) names the model,
// "2track_vocal" (the voice) or "2track_acc" (the accompaniment), and data is the audio in Base64. The answer is
// SAMI's own format: {task_id, namespace, data (the stem as Base64 mp3), payload, status_code 20000000,
// status_text}; a refusal has another status_code (this stand-in's: 40000001 token, 40000002 request, 50000001
// the split failed). The split is server.ai.Separation's.
package server.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.util.Base64;
import java.util.UUID;
import server.Api;
import server.Call;
import server.Files;
import server.Raw;
import server.Routes;
import server.StubServer;
import server.ai.Separation;

final class BytedanceApi implements Api {
    static final String APP_KEY = "stand-in-sami";
    static final String NAMESPACE = "MusicSourceSeparate";

    @Override
    public void register(Routes routes) {
        routes.host("sami.bytedance.com").post("api/v1/invoke", BytedanceApi::invoke);
    }

    private static Raw invoke(Call call) {
        String token = call.param("token"), appKey = call.param("appkey"), namespace = call.param("namespace");
        Long deadline = token == null ? null : VideoCommentaryAIApi.voiceTokens.get(token);
        if (deadline == null || deadline < System.currentTimeMillis() || !APP_KEY.equals(appKey)) {
            return answer(null, 40000001, "invalid token or appkey", null, null);
        }
        String model, format;
        byte[] audio;
        try {
            JsonObject payload = JsonParser.parseString(call.json().get("payload").getAsString()).getAsJsonObject();
            model = payload.get("model").getAsString();
            JsonObject info = payload.has("audio_info") ? payload.getAsJsonObject("audio_info") : new JsonObject();
            format = info.has("format") ? info.get("format").getAsString() : "mp3";
            audio = Base64.getMimeDecoder().decode(call.json().get("data").getAsString());
        } catch (RuntimeException e) {
            return answer(namespace, 40000002, "bad request: " + e.getMessage(), null, null);
        }
        if (!NAMESPACE.equals(namespace) || !(model.equals("2track_vocal") || model.equals("2track_acc"))
                || audio.length == 0 || !format.matches("[a-z0-9]+")) {
            return answer(namespace, 40000002, "bad request: namespace " + namespace + ", model " + model, null, null);
        }
        try {
            Files files = Apis.server().files;
            Path in = files.store("sami/" + UUID.randomUUID() + "." + format, audio);
            Separation.Result r = Separation.split(in, files.newPath(".mp3"), files.newPath(".mp3"));
            Path stem = model.equals("2track_vocal") ? r.vocals() : r.accompaniment();
            JsonObject out = new JsonObject();
            out.addProperty("model", model);
            out.addProperty("format", "mp3");
            return answer(namespace, 20000000, "OK", Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(stem)),
                    out.toString());
        } catch (Exception e) {
            StubServer.log("sami split failed: " + e);
            return answer(namespace, 50000001, "separation failed", null, null);
        }
    }

    private static Raw answer(String namespace, int code, String text, String data, String payload) {
        return Raw.json(Apis.map("task_id", UUID.randomUUID().toString(), "namespace", namespace, "data", data,
                "payload", payload, "status_code", code, "status_text", text));
    }
}
