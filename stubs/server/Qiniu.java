// Part of the stand-in for Qiniu's object storage (stubs/server): the upload token that the Qiniu Android
// SDK reads (accessKey:sign:base64url(put policy with scope "bucket:key" and deadline)), the region query it
// makes (https://uc.qbox.me/v2/query?ak=..&bucket=.., answered with up hosts that the hosts file sends here)
// and its form upload (multipart token, key, file -> {"key","hash"}). An uploaded key is served at prefix + key.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Qiniu {
    /** an upload token and the URL prefix under which the uploaded key is served */
    public record Token(String token, String prefix) {
    }

    static final String ACCESS_KEY = "stand-in-access-key";
    static final String BUCKET = "stand-in";
    /** the up hosts named in the region query (each is in stubs/server/hosts) */
    private static final String[][] UP_HOSTS = {
            {"acc", "upload.qiniup.com"}, {"src", "up.qiniup.com"}, {"old_acc", "upload.qbox.me"}, {"old_src", "up.qbox.me"}};
    private final byte[] secretKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final Files files;

    Qiniu(Files files) {
        this.files = files;
    }

    /** a token for uploading one key (null: any key of the bucket), valid for an hour */
    public Token token(String key) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", key == null ? BUCKET : BUCKET + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return new Token(ACCESS_KEY + ":" + sign(encoded) + ":" + encoded, files.base());
    }

    /** the URL prefix under which uploaded keys are served */
    public String prefix() {
        return files.base();
    }

    void register(Routes routes) {
        routes.host("uc.qbox.me").get("v2/query", call -> {
            JsonObject up = new JsonObject();
            for (String[] h : UP_HOSTS) {
                JsonArray main = new JsonArray();
                main.add(h[1]);
                JsonObject o = new JsonObject();
                o.add("main", main);
                o.add("backup", new JsonArray());
                up.add(h[0], o);
            }
            JsonObject zone = new JsonObject();
            zone.addProperty("ttl", 86400);
            zone.add("up", up);
            return Raw.json(zone).header("X-Reqid", reqId());
        });
        for (String[] h : UP_HOSTS) routes.host(h[1]).post("*", this::upload);
        routes.host("uplog.qbox.me").post("*", call -> Raw.bytes("text/plain", new byte[0]).header("X-Reqid", reqId()));
    }

    /** the form upload: multipart token, key, file */
    private Raw upload(Call call) {
        Multipart file = call.part("file");
        String token = call.param("token");
        String key = call.param("key");
        String scope = scope(token);
        if (file == null || scope == null) return error(401, "bad token or no file");
        String hash = etag(file.bytes());
        if (key == null) key = scope.contains(":") ? scope.substring(scope.indexOf(':') + 1) : hash;
        if (scope.contains(":") && !scope.equals(BUCKET + ":" + key)) return error(403, "key doesn't match token");
        files.store(key, file.bytes());
        StubServer.log("qiniu: stored " + key + " (" + file.bytes().length + " bytes), served at " + files.base() + key);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", hash);
        return Raw.json(out).header("X-Reqid", reqId());
    }

    /** the scope of a token this server signed and whose deadline hasn't passed, or null */
    private String scope(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(sign(parts[2]))) return null;
        try {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return policy.get("scope").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Raw error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return Raw.json(o).status(status).header("X-Reqid", reqId());
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: 0x16 + sha1 of the data up to 4 MB, else 0x96 + sha1 of the 4 MB blocks' sha1s */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest outer = MessageDigest.getInstance("SHA-1");
            int blocks = Math.max(1, (data.length + block - 1) / block);
            byte[] sha;
            for (int i = 0; i < blocks; i++) {
                MessageDigest d = MessageDigest.getInstance("SHA-1");
                d.update(data, i * block, Math.min(block, data.length - i * block));
                sha = d.digest();
                if (blocks == 1) return base64(concat((byte) 0x16, sha));
                outer.update(sha);
            }
            return base64(concat((byte) 0x96, outer.digest()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static String base64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String reqId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
