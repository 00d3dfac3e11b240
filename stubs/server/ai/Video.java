// Part of the stand-in server's AI stand-in for the backend's video generation: ffmpeg shows the pictures in turn,
// each for an equal share, with the audio if there is one, as long as the audio or the seconds asked, as an H.264 +
// AAC mp4 of the asked size.
package server.ai;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A video from pictures and audio. */
public final class Video {
    private Video() {
    }

    public static Path make(List<Path> pictures, Path audioOrNull, double seconds, int width, int height,
            Path outMp4) throws Exception {
        double length = audioOrNull != null ? Media.durationMs(audioOrNull) / 1000.0 : seconds;
        if (!(length > 0)) {
            throw new IllegalArgumentException("no length for the video: " + seconds + " s, audio " + audioOrNull);
        }
        int w = Math.max(2, width & ~1);
        int h = Math.max(2, height & ~1);
        int n = Math.max(1, pictures.size());
        String share = String.format(Locale.ROOT, "%.3f", length / n);
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-y"));
        StringBuilder filter = new StringBuilder();
        if (pictures.isEmpty()) {
            cmd.addAll(List.of("-f", "lavfi", "-t", share, "-i", "color=c=black:s=" + w + "x" + h + ":r=25"));
        }
        for (Path p : pictures) {
            cmd.addAll(List.of("-loop", "1", "-framerate", "25", "-t", share, "-i", p.toString()));
        }
        for (int i = 0; i < n; i++) {
            filter.append(String.format(Locale.ROOT, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                    + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[v%d];", i, w, h, w, h, i));
        }
        for (int i = 0; i < n; i++) {
            filter.append("[v").append(i).append(']');
        }
        filter.append("concat=n=").append(n).append(":v=1:a=0[v]");
        if (audioOrNull != null) {
            cmd.addAll(List.of("-i", audioOrNull.toString()));
        }
        cmd.addAll(List.of("-filter_complex", filter.toString(), "-map", "[v]"));
        if (audioOrNull != null) {
            cmd.addAll(List.of("-map", n + ":a", "-c:a", "aac", "-b:a", "128k"));
        }
        cmd.addAll(List.of("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                "-t", String.format(Locale.ROOT, "%.3f", length), "-movflags", "+faststart", outMp4.toString()));
        Media.run(300, cmd);
        return outMp4;
    }
}
