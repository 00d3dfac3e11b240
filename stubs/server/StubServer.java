// The stand-in for the app's backend and the outside hosts it calls (stubs/server): one JDK HTTP server on
// 127.0.0.1:8899 for the app (SERVER_HOST, base path /test/), and on ports 80 and 443 (TLS) for the outside
// hosts, which the JVM resolves to 127.0.0.1 through stubs/server/hosts (-Djdk.net.hosts.file) and which
// are told apart by the Host header. Answers in the app's envelope; its log lines start with "[server] ".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class StubServer {
    /** the app's server port */
    public static final int PORT = 8899;
    /** the app's server host name (the manifest's SERVER_HOST), resolved to 127.0.0.1 by the hosts file */
    public static final String HOST = "api-test.server.example";
    private static final Set<String> APP_HOSTS = Set.of(HOST, "127.0.0.1", "localhost");
    private static volatile StubServer instance;

    public final State state;
    public final Files files;
    final Routes routes = new Routes();
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(Path home, Path filesDir) {
        state = new State(home.resolve("data.json"));
        files = new Files(filesDir);
        routes.get("files/*", call -> {
            Path p = files.resolve(call.path().substring("files/".length()));
            if (p == null || !java.nio.file.Files.isRegularFile(p)) throw new Refusal("404", "no file " + call.path());
            return Raw.file(p);
        });
        files.qiniu().register(routes);
        for (Api api : server.api.Apis.all()) api.register(routes);
    }

    /** runs the server alone, in the foreground, until killed */
    public static void main(String[] args) throws InterruptedException {
        if (startIfNeeded() == null) return;
        Thread.currentThread().join();
    }

    /** starts the server in this JVM unless something already answers on port 8899; null when another process serves */
    public static synchronized StubServer startIfNeeded() {
        if (instance != null) return instance;
        if (answers()) {
            log("another process already answers at http://" + HOST + ":" + PORT + "/, using it");
            return null;
        }
        try {
            Path home = home();
            Path dir = java.nio.file.Files.createTempDirectory("stub-server-files");
            StubServer s = new StubServer(home, dir);
            // started from a daemon thread, the servers' dispatcher threads are daemons too: they don't keep the JVM alive
            Thread starter = new Thread(() -> s.bind(home), "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            if (s.servers.isEmpty()) return null;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> delete(dir)));
            instance = s;
            return s;
        } catch (IOException | InterruptedException e) {
            log("not started: " + e);
            return null;
        }
    }

    /** the instance started in this JVM, or null */
    public static StubServer get() {
        return instance;
    }

    /** prints "[server] " + line */
    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void bind(Path home) {
        listen(PORT, null);
        listen(80, null);
        try {
            Path keystore = Path.of(System.getProperty("javax.net.ssl.trustStore", home.resolve("../../target/stub-server.p12").toString()))
                    .toAbsolutePath().normalize();
            Tls.ensure(home.resolve("hosts"), keystore);
            listen(443, new HttpsConfigurator(Tls.context(keystore)));
        } catch (Exception e) {
            log("port 443 not served: " + e);
        }
    }

    private void listen(int port, HttpsConfigurator tls) {
        try {
            InetSocketAddress at = new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port);
            HttpServer s;
            if (tls == null) {
                s = HttpServer.create(at, 50);
            } else {
                HttpsServer https = HttpsServer.create(at, 50);
                https.setHttpsConfigurator(tls);
                s = https;
            }
            s.createContext("/", ex -> handle(ex, port == PORT));
            s.setExecutor(executor);
            s.start();
            servers.add(s);
            log("listening on 127.0.0.1:" + port + (tls == null ? "" : " (TLS)") + (port == PORT ? " for the app" : " for the outside hosts"));
        } catch (IOException e) {
            log("port " + port + " not served: " + e);
        }
    }

    /** stops listening (a test's own call) */
    public static synchronized void stop() {
        if (instance == null) return;
        for (HttpServer s : instance.servers) s.stop(0);
        instance = null;
    }

    private void handle(HttpExchange ex, boolean appPort) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = hostOf(ex);
            boolean app = appPort || APP_HOSTS.contains(host);
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (app && path.startsWith("test/")) path = path.substring(5);
            String method = ex.getRequestMethod();
            log("-> " + method + " " + host + ex.getRequestURI() + summary(ex.getRequestHeaders().getFirst("Content-Type"), body));
            Handler h = routes.find(app ? Routes.APP : host, method, path);
            Object out;
            int status = 200;
            try {
                if (h == null) {
                    status = 404;
                    throw new Refusal("404", "no endpoint " + method + " " + host + "/" + path);
                }
                out = h.handle(new Call(ex, body, state, path));
            } catch (Refusal r) {
                if ("404".equals(r.code)) status = 404;
                out = envelope(r.code, r.getMessage(), r.data);
            } catch (Exception | LinkageError e) {
                status = 500;
                log("endpoint " + path + " failed: " + e);
                e.printStackTrace(System.out);
                out = envelope("500", String.valueOf(e), null);
            }
            if (!(out instanceof Raw)) out = out instanceof Envelope ? out : envelope("10000", "success", out);
            send(ex, status, out instanceof Envelope env ? env.raw : (Raw) out);
        }
    }

    private record Envelope(Raw raw) {
    }

    private static Envelope envelope(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonElement d = data instanceof JsonElement e ? e : Json.GSON.toJsonTree(data);
        o.add("data", d);
        return new Envelope(Raw.json(o));
    }

    private static void send(HttpExchange ex, int status, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        raw.headers.forEach(ex.getResponseHeaders()::set);
        if (status == 200) status = raw.status;
        long length = raw.file != null ? java.nio.file.Files.size(raw.file) : raw.bytes.length;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : length == 0 ? -1 : length);
        if (!head && length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                if (raw.file != null) java.nio.file.Files.copy(raw.file, out);
                else out.write(raw.bytes);
            }
        }
        log("<- " + status + (raw.file != null ? " file " + raw.file.getFileName() + " (" + length + " bytes)" : summary(raw.contentType, raw.bytes)));
    }

    private static String summary(String contentType, byte[] body) {
        if (body == null || body.length == 0) return "";
        String t = contentType == null ? "" : contentType.toLowerCase();
        if (!(t.contains("json") || t.contains("text") || t.contains("urlencoded"))) {
            return " [" + (t.isEmpty() ? "body" : t.split(";")[0]) + ", " + body.length + " bytes]";
        }
        String s = new String(body, StandardCharsets.UTF_8).replaceAll("\\s+", " ");
        return " " + (s.length() > 300 ? s.substring(0, 300) + "..." : s);
    }

    /** the host name asked for: the Host header without port */
    static String hostOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) return "127.0.0.1";
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        return h.toLowerCase();
    }

    /** whether something already answers HTTP at the app's server address */
    private static boolean answers() {
        String host = HOST;
        try {
            InetAddress.getByName(HOST);
        } catch (UnknownHostException e) {
            host = "127.0.0.1"; // no hosts file in this JVM
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + ":" + PORT + "/test/").openConnection();
            c.setConnectTimeout(500);
            c.setReadTimeout(2000);
            c.setRequestProperty("Host", HOST + ":" + PORT);
            c.getResponseCode();
            c.disconnect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** the folder of the server's sources (stubs/server): data.json and hosts stand there */
    static Path home() {
        String prop = System.getProperty("server.home");
        if (prop != null) return Path.of(prop).toAbsolutePath();
        Path here = Path.of("stubs/server").toAbsolutePath();
        if (java.nio.file.Files.isDirectory(here)) return here;
        try { // target/classes -> ../../stubs/server
            Path classes = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = classes; p != null; p = p.getParent()) {
                if (java.nio.file.Files.isDirectory(p.resolve("stubs/server"))) return p.resolve("stubs/server");
            }
        } catch (Exception ignored) {
            // no code source
        }
        return here;
    }

    private static void delete(Path dir) {
        try (Stream<Path> s = java.nio.file.Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // left in the temp folder
        }
    }
}
