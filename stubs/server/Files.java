// Part of the stand-in for the app's backend (stubs/server): the files the server makes or takes (AI
// results, uploads), kept in a folder of its own and served at http://<app host>:8899/files/<name>.
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;
import java.util.UUID;

public final class Files {
    final Path dir;
    private final Qiniu qiniu;

    Files(Path dir) {
        this.dir = dir.toAbsolutePath().normalize();
        this.qiniu = new Qiniu(this);
    }

    /** a fresh file path in the server's folder, e.g. newPath(".mp3") */
    public Path newPath(String suffix) {
        return dir.resolve(UUID.randomUUID().toString().replace("-", "") + suffix);
    }

    /** the http URL at which the server serves that file */
    public String url(Path p) {
        StringBuilder sb = new StringBuilder(base());
        String rel = dir.relativize(p.toAbsolutePath().normalize()).toString().replace('\\', '/');
        for (String seg : rel.split("/")) {
            if (sb.charAt(sb.length() - 1) != '/') sb.append('/');
            sb.append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return sb.toString();
    }

    /** keeps an upload under a key; it is served at base() + key */
    public Path store(String key, byte[] bytes) {
        Path p = resolve(key);
        if (p == null) throw new Refusal("400", "bad key " + key);
        try {
            java.nio.file.Files.createDirectories(p.getParent());
            java.nio.file.Files.write(p, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }

    public Qiniu qiniu() {
        return qiniu;
    }

    /** the URL under which the files stand: a file's key follows it */
    String base() {
        return "http://" + StubServer.HOST + ":" + StubServer.PORT + "/files/";
    }

    /** the file of a key in the folder, or null when the key leaves the folder */
    Path resolve(String key) {
        Path p = dir.resolve(key).normalize();
        return p.startsWith(dir) && !p.equals(dir) ? p : null;
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.substring(n.lastIndexOf('.') + 1);
        return switch (ext) {
            case "json" -> "application/json; charset=utf-8";
            case "txt", "srt", "lrc" -> "text/plain; charset=utf-8";
            case "html" -> "text/html; charset=utf-8";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "mp3" -> "audio/mpeg";
            case "wav" -> "audio/wav";
            case "m4a", "aac" -> "audio/mp4";
            case "mp4" -> "video/mp4";
            default -> "application/octet-stream";
        };
    }
}
