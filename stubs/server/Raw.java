// Part of the stand-in for the app's backend and the outside hosts (stubs/server): a reply sent as it is,
// outside the app's envelope (outside hosts' own formats, files).
package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class Raw {
    final String contentType;
    final byte[] bytes;
    final Path file;
    final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
    int status = 200;

    private Raw(String contentType, byte[] bytes, Path file) {
        this.contentType = contentType;
        this.bytes = bytes;
        this.file = file;
    }

    public static Raw json(Object o) {
        return new Raw("application/json; charset=utf-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
    }

    public static Raw bytes(String contentType, byte[] b) {
        return new Raw(contentType, b, null);
    }

    public static Raw file(Path p) {
        return new Raw(Files.contentType(p.getFileName().toString()), null, p);
    }

    /** adds a response header */
    public Raw header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** the HTTP status (200 unless set) */
    public Raw status(int status) {
        this.status = status;
        return this;
    }
}
