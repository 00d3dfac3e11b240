// Part of the stand-in server's AI stand-in for the backend's speech recognition: ffmpeg's silencedetect splits the
// audio into timed lines (the sound between silences). Nothing here can recognise words, so each line's text is a
// plain numbered placeholder in the app's language ("第1句", "第2句", ...); only the timings come from the audio.
package server.ai;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Timed lines of an audio file. */
public final class Recognition {
    private static final Pattern SILENCE = Pattern.compile("silence_(start|end): (-?[0-9.]+)");

    private Recognition() {
    }

    public static List<Speech.Line> lines(Path audio) throws Exception {
        long total = Media.durationMs(audio);
        String log = Media.run(120, "ffmpeg", "-nostdin", "-hide_banner", "-i", audio.toString(),
                "-af", "silencedetect=noise=-35dB:d=0.5", "-f", "null", "-");
        List<Speech.Line> lines = new ArrayList<>();
        long start = 0;
        Matcher m = SILENCE.matcher(log);
        while (m.find()) {
            long at = Math.max(0, Math.round(Double.parseDouble(m.group(2)) * 1000));
            if (m.group(1).equals("start")) {
                add(lines, start, at);
                start = -1;
            } else {
                start = at;
            }
        }
        if (start >= 0) {
            add(lines, start, total);
        }
        return lines;
    }

    private static void add(List<Speech.Line> lines, long start, long end) {
        if (start >= 0 && end - start >= 100) {
            lines.add(new Speech.Line(start, end, "第" + (lines.size() + 1) + "句"));
        }
    }
}
