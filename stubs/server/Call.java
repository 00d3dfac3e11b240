// Part of the stand-in for the app's backend and the outside hosts (stubs/server): one request as the
// endpoints read it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {
    private final HttpExchange exchange;
    private final byte[] body;
    private final State state;
    private final String path;
    private Map<String, String> query, form;
    private JsonObject json;
    private Map<String, Multipart> parts;

    Call(HttpExchange exchange, byte[] body, State state, String path) {
        this.exchange = exchange;
        this.body = body;
        this.state = state;
        this.path = path;
    }

    /** the path without leading slash and base path, e.g. "user/userInfo" */
    public String path() {
        return path;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** from the query string, a urlencoded form or a flat JSON body (first found), or null */
    public String param(String name) {
        if (query == null) query = decode(exchange.getRequestURI().getRawQuery());
        if (query.containsKey(name)) return query.get(name);
        String type = contentType();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            if (form == null) form = decode(new String(body, StandardCharsets.UTF_8));
            if (form.containsKey(name)) return form.get(name);
        }
        if (type.startsWith("multipart/")) {
            Multipart p = part(name);
            if (p != null && p.filename() == null) return p.string();
        }
        JsonElement e = json().get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** the JSON body (an empty object when none) */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON
            }
        }
        return json;
    }

    public byte[] body() {
        return body;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** the host name asked for (the Host header without port) */
    public String host() {
        return StubServer.hostOf(exchange);
    }

    /** the user of the `token` header; refuses with 10003 when it is missing or unknown */
    public User user() {
        User u = userOrNull();
        if (u == null) throw new Refusal("10003", "请先登录");
        return u;
    }

    public User userOrNull() {
        return state.byToken(header("token"));
    }

    /** a part of a multipart/form-data body, or null */
    public Multipart part(String name) {
        if (parts == null) parts = Multipart.parse(header("Content-Type"), body);
        return parts.get(name);
    }

    private String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase();
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }
}
