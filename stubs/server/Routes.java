// Part of the stand-in for the app's backend and the outside hosts (stubs/server): the endpoints by host,
// method and path. Paths have no leading slash and no base path ("user/userInfo"); a path ending in "*"
// answers every path that starts with what stands before the "*".
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Routes {
    /** the app's own server; outside hosts by name */
    static final String APP = "";
    private final String host;
    private final Map<String, Handler> table;

    Routes() {
        this(APP, new ConcurrentHashMap<>());
    }

    private Routes(String host, Map<String, Handler> table) {
        this.host = host;
        this.table = table;
    }

    public void get(String path, Handler h) {
        table.put(key(host, "GET", path), h);
    }

    public void post(String path, Handler h) {
        table.put(key(host, "POST", path), h);
    }

    public void any(String path, Handler h) {
        table.put(key(host, "*", path), h);
    }

    /** routes answered for an outside host, matched by the Host header (ports 80 and 443) */
    public Routes host(String host) {
        return new Routes(host.toLowerCase(), table);
    }

    Handler find(String host, String method, String path) {
        for (String m : new String[]{method, "*"}) {
            Handler h = table.get(key(host, m, path));
            if (h != null) return h;
        }
        for (int i = path.length(); i >= 0; i--) {
            if (i > 0 && i < path.length() && path.charAt(i - 1) != '/') continue;
            String prefix = path.substring(0, i) + "*";
            for (String m : new String[]{method, "*"}) {
                Handler h = table.get(key(host, m, prefix));
                if (h != null) return h;
            }
        }
        return null;
    }

    private static String key(String host, String method, String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return host + " " + method + " " + path;
    }
}
