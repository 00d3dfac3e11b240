// Part of the stand-in for the app's backend (stubs/server): one AI task of a user.
package server;

import com.google.gson.JsonObject;
import java.util.function.Function;

public final class Task {
    public final String id, type;
    public final long userId;
    public final JsonObject input;
    /** queued | running | done | failed */
    public volatile String status = "queued";
    public JsonObject result;
    public String error;
    public final long createdAt = System.currentTimeMillis();
    final Function<Task, JsonObject> producer;

    Task(String id, String type, long userId, JsonObject input, Function<Task, JsonObject> producer) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.input = input;
        this.producer = producer;
    }
}
