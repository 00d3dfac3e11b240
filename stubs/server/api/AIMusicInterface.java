// Part of the stand-in for the app's backend (stubs/server): the app's AIMusicInterface (AI songs: generate, then the
// user's songs page by page). A song costs data.json's taskPrices.aiMusicPrice coins, taken when it is asked for; a
// user whose coins don't cover it is refused with 10009 (no VIP: the app offers the VIP) or 10007 (a VIP: the app
// opens the coin page). Each list call moves the user's unfinished songs on a step (queued -> running -> done); at
// done server.ai.Music makes the song, as long as the asked duration, and Texts its lyrics from the prompt.
package server.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.Api;
import server.Refusal;
import server.Routes;
import server.Task;
import server.User;
import server.ai.Music;
import server.ai.Texts;

final class AIMusicInterface implements Api {
    static final String TYPE = "aiMusic";

    @Override
    public void register(Routes routes) {
        // body {title, prompt, params: a JSON text of {gender, duration, genre, mood}}; answers the new song's id
        routes.post("aiMusic/generate", call -> {
            User u = call.user();
            String prompt = Apis.required(call, "prompt");
            JsonObject params = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(String.valueOf(call.param("params")));
                if (e.isJsonObject()) params = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // no options: a song of the default length
            }
            int price = Apis.data("taskPrices").getAsJsonObject().get("aiMusicPrice").getAsInt();
            synchronized (u) {
                PayApi.expire(u);
                if (PayApi.coins(u) < price) throw new Refusal(u.vipLevel > 0 ? "10007" : "10009", "积分不足");
                double fromFloat = Math.min(u.floatCoins, price);
                u.floatCoins -= fromFloat;
                u.foreverCoins -= price - fromFloat;
            }
            JsonObject input = new JsonObject();
            input.addProperty("title", call.param("title") == null ? "" : call.param("title"));
            input.addProperty("prompt", prompt);
            input.addProperty("duration", text(params, "duration") == null ? 60 : Math.max(1,
                    (int) Double.parseDouble(text(params, "duration"))));
            for (String name : new String[]{"gender", "genre", "mood"}) input.addProperty(name, text(params, name));
            Task t = Apis.server().state.tasks.create(u, TYPE, input, AIMusicInterface::song);
            return List.of(t.id);
        });
        // DataList<ResponseTaskDetail>: the user's songs, newest first, by id and status when asked
        routes.get("aiMusic/list", call -> {
            User u = call.user();
            String id = call.param("id"), status = call.param("status");
            List<Object> out = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(u, TYPE)) {
                if (id != null && !id.isBlank() && !id.equals(t.id)) continue;
                if (t.status.equals("queued") || t.status.equals("running")) Apis.server().state.tasks.poll(u, t.id);
                Map<String, Object> detail = detail(t);
                if (status == null || status.isBlank() || status.equals(String.valueOf(detail.get("status")))) {
                    out.add(detail);
                }
            }
            return Apis.page(out, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
    }

    /** status 0 making, 1 done, 2 failed (as the task centre reads it) */
    private static Map<String, Object> detail(Task t) {
        int status = switch (t.status) {
            case "done" -> 1;
            case "failed" -> 2;
            default -> 0;
        };
        Map<String, Object> m = Apis.map("id", Long.parseLong(t.id), "seqNo", t.id,
                "title", t.input.get("title").getAsString(), "status", status, "gmtCreateStr", Apis.time(t.createdAt),
                "prompt", t.input.get("prompt").getAsString());
        if (status == 1) {
            for (String name : new String[]{"url", "captions", "lyrics"}) m.put(name, t.result.get(name).getAsString());
        }
        return m;
    }

    /** the song, its lyrics, and their lines spread evenly over it ({utterances: [{start_time, end_time, text}]}) */
    private static JsonObject song(Task t) {
        try {
            int seconds = t.input.get("duration").getAsInt();
            String prompt = t.input.get("prompt").getAsString();
            Path mp3 = Music.make(prompt, text(t.input, "genre"), text(t.input, "mood"), seconds,
                    Apis.server().files.newPath(".mp3"));
            String[] lines = Texts.compose(prompt, Math.max(8, seconds / 2)).split("(?<=[。.])\\s*");
            List<Object> utterances = new ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                utterances.add(Apis.map("start_time", (long) i * seconds * 1000 / lines.length,
                        "end_time", (long) (i + 1) * seconds * 1000 / lines.length, "text", lines[i]));
            }
            JsonObject result = new JsonObject();
            result.addProperty("url", Apis.server().files.url(mp3));
            result.addProperty("captions", new Gson().toJson(Apis.map("utterances", utterances)));
            result.addProperty("lyrics", String.join("\n", lines));
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
