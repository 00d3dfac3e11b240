// Part of the stand-in for the app's backend (stubs/server): the server's state in memory: users by phone and
// by e-mail address (with a salted hash of the password), tokens, the SMS codes of the stand-in SMS gateway, the
// data file (data.json beside this file), the tasks.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {
    public final Tasks tasks = new Tasks();
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byEmail = new ConcurrentHashMap<>();
    /** e-mail address -> salt and hash of the password, "salt:hash" */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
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
        return newToken(byPhone.computeIfAbsent(phone, p -> new User(ids.incrementAndGet(), p, null)));
    }

    /**
     * The user of an e-mail address, registered with that password at its first login; null when the password
     * is not the one it was registered with. Issues a new token.
     */
    public User loginByEmail(String email, String password) {
        String key = email.toLowerCase();
        synchronized (passwords) {
            String stored = passwords.get(key);
            if (stored == null) {
                byte[] seed = new byte[8];
                random.nextBytes(seed);
                String salt = HexFormat.of().formatHex(seed);
                passwords.put(key, salt + ":" + hash(salt, password));
                byEmail.put(key, new User(ids.incrementAndGet(), null, email));
            } else {
                int colon = stored.indexOf(':');
                if (!stored.substring(colon + 1).equals(hash(stored.substring(0, colon), password))) return null;
            }
        }
        return newToken(byEmail.get(key));
    }

    /** Binds a phone to the user; false when another user holds it. */
    public boolean bindPhone(User u, String phone) {
        synchronized (byPhone) {
            User holder = byPhone.putIfAbsent(phone, u);
            if (holder != null && holder != u) return false;
            synchronized (u) {
                if (u.phone != null && !u.phone.equals(phone)) byPhone.remove(u.phone, u);
                u.phone = phone;
            }
            return true;
        }
    }

    private User newToken(User u) {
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

    /** Deletes the account: its token stops working and its phone or e-mail address logs in as a new user. */
    public void delete(User u) {
        logout(u);
        if (u.phone != null) byPhone.remove(u.phone, u);
        if (u.email != null && byEmail.remove(u.email.toLowerCase(), u)) passwords.remove(u.email.toLowerCase());
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(sha.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonElement data(String name) {
        JsonElement e = data.get(name);
        return e == null ? null : e.deepCopy();
    }
}
