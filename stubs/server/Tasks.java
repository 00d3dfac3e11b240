// Part of the stand-in for the app's backend (stubs/server): AI tasks per user and type, with their history.
// A task moves queued -> running -> done over its polls; at done its producer makes the result, once.
package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class Tasks {
    private final Map<String, Task> byId = new ConcurrentHashMap<>();
    private final List<Task> all = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Task create(User u, String type, JsonObject input, Function<Task, JsonObject> producer) {
        Task t = new Task(String.valueOf(ids.incrementAndGet()), type, u.id, input == null ? new JsonObject() : input, producer);
        byId.put(t.id, t);
        synchronized (all) {
            all.add(0, t);
        }
        StubServer.log("task " + t.id + " (" + type + ") queued for user " + u.id);
        return t;
    }

    public Task poll(User u, String id) {
        Task t = id == null ? null : byId.get(id);
        if (t == null || t.userId != u.id) return null;
        synchronized (t) {
            switch (t.status) {
                case "queued" -> t.status = "running";
                case "running" -> {
                    try {
                        t.result = t.producer == null ? new JsonObject() : t.producer.apply(t);
                        t.status = "done";
                    } catch (RuntimeException e) {
                        t.error = String.valueOf(e.getMessage());
                        t.status = "failed";
                    }
                }
                default -> {
                    return t;
                }
            }
        }
        StubServer.log("task " + t.id + " (" + t.type + ") " + t.status + (t.error == null ? "" : ": " + t.error));
        return t;
    }

    public List<Task> list(User u, String type) {
        List<Task> out = new ArrayList<>();
        synchronized (all) {
            for (Task t : all) if (t.userId == u.id && (type == null || type.equals(t.type))) out.add(t);
        }
        return out;
    }
}
