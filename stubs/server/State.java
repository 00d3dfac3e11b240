// Part of the stand-in for the app's backend (stubs/server): the server's state in memory: users by phone,
// tokens, the SMS codes of the stand-in SMS gateway, the data file (data.json beside this file), the tasks.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {
    public final Tasks tasks = new Tasks();
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;

    State(Path dataFile) {
        JsonObject d = new JsonObject();
        try {
            d = JsonParser.parseString(java.nio.file.Files.readString(dataFile)).getAsJsonObject();
        } catch (Exception e) {
            StubServer.log("data file " + dataFile + " not read: " + e);
        }
        data = d;
    }

    public String sendSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        StubServer.log("the stand-in SMS gateway: code " + code + " for " + phone + " (" + type + ")");
        return code;
    }

    public boolean takeSmsCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    public User login(String phone) {
        User u = byPhone.computeIfAbsent(phone, p -> new User(ids.incrementAndGet(), p));
        synchronized (u) {
            if (u.token != null) byToken.remove(u.token);
            u.token = UUID.randomUUID().toString().replace("-", "");
            byToken.put(u.token, u);
        }
        return u;
    }

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public void logout(User u) {
        synchronized (u) {
            if (u.token != null) byToken.remove(u.token);
            u.token = null;
        }
    }

    /** Deletes the account: its token stops working and its phone logs in as a new user. */
    public void delete(User u) {
        logout(u);
        byPhone.remove(u.phone, u);
    }

    public JsonElement data(String name) {
        JsonElement e = data.get(name);
        return e == null ? null : e.deepCopy();
    }
}
