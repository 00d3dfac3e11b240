// Part of the stand-in server's AI stand-in for the backend's video re-creation (de-weight): ffmpeg mirrors the
// video, shifts it (a slight crop, scaled back), blurs the marked areas (subtitles to remove) and keeps its audio,
// as an H.264 + AAC mp4.
package server.ai;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A re-created video from an uploaded one. */
public final class Rework {
    private Rework() {
    }

    /** areas are {left, top, right, bottom} as fractions of the frame */
    public static Path make(Path video, boolean mirror, boolean shift, List<float[]> areas, Path outMp4) throws Exception {
        StringBuilder f = new StringBuilder("[0:v]setsar=1");
        if (mirror) f.append(",hflip");
        if (shift) f.append(",crop=trunc(iw*0.94/2)*2:trunc(ih*0.94/2)*2:iw*0.02:ih*0.04,scale=trunc(iw/0.94/2)*2:trunc(ih/0.94/2)*2");
        f.append("[v0]");
        int n = 0;
        for (float[] a : areas) {
            float w = a[2] - a[0], h = a[3] - a[1];
            if (!(w > 0.01f && h > 0.01f)) continue;
            f.append(String.format(Locale.ROOT, ";[v%d]split[m%d][s%d];[s%d]crop=iw*%.4f:ih*%.4f:iw*%.4f:ih*%.4f,gblur=sigma=12[b%d];"
                    + "[m%d][b%d]overlay=W*%.4f:H*%.4f[v%d]", n, n, n, n, w, h, a[0], a[1], n, n, n, a[0], a[1], n + 1));
            n++;
        }
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-y",
                "-i", video.toString(), "-filter_complex", f.toString(), "-map", "[v" + n + "]", "-map", "0:a?",
                "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "128k",
                "-movflags", "+faststart", outMp4.toString()));
        Media.run(300, cmd);
        return outMp4;
    }
}
