// Part of the stand-in server's AI stand-in (the backend's media handling): ffprobe measures media, and run()
// starts the served tools (ffmpeg, ffprobe, espeak-ng) for the other stand-ins here.
package server.ai;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Length of an audio or video file, read by ffprobe; and the runner of the outside tools. */
public final class Media {
    private Media() {
    }

    public static long durationMs(Path media) throws Exception {
        String out = run(60, "ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", media.toString()).trim();
        try {
            return Math.round(Double.parseDouble(out) * 1000);
        } catch (NumberFormatException e) {
            throw new IOException("ffprobe gave no duration for " + media + ": " + tail(out));
        }
    }

    /** Runs a tool and returns its output (stdout and stderr together); fails with the output's tail. */
    static String run(long timeoutSeconds, String... cmd) throws IOException, InterruptedException {
        File log = File.createTempFile("tool", ".log");
        try {
            Process p;
            try {
                p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log)
                        .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            } catch (IOException e) {
                throw new IOException(cmd[0] + " is missing (Debian package " + (cmd[0].startsWith("ff") ? "ffmpeg"
                        : cmd[0]) + "): " + e.getMessage(), e);
            }
            if (!p.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IOException(cmd[0] + " took longer than " + timeoutSeconds + " s: " + tail(read(log)));
            }
            String out = read(log);
            if (p.exitValue() != 0) {
                throw new IOException(cmd[0] + " failed (exit " + p.exitValue() + "): " + tail(out));
            }
            return out;
        } finally {
            log.delete();
        }
    }

    static String run(long timeoutSeconds, List<String> cmd) throws IOException, InterruptedException {
        return run(timeoutSeconds, cmd.toArray(new String[0]));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static String tail(String s) {
        s = s.trim();
        return s.length() > 1500 ? "..." + s.substring(s.length() - 1500) : s;
    }
}
