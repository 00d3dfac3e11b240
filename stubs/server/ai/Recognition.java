// Part of the stand-in server's AI stand-in for the backend's speech recognition: ffmpeg's silencedetect splits the
// audio into timed lines (the sound between silences). Nothing here can recognise words, so each line's text is a
// plain numbered placeholder in the app's language ("第1句", "第2句", ...); only the timings come from the audio.
// Speakers are told apart by pitch: each line's median pitch (autocorrelation of its voiced frames); when the
// highest is over 1.3 times the lowest, the lines split into a lower and a higher voice, else one speaker.
package server.ai;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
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

    /**
     * The speaker of each line, "1" for the voice heard first, "2" for the other one (if there are two).
     */
    public static List<String> speakers(Path audio, List<Speech.Line> lines) throws Exception {
        Path pcm = Files.createTempFile("speakers", ".pcm");
        try {
            Media.run(120, "ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-y", "-i", audio.toString(),
                    "-ac", "1", "-ar", String.valueOf(RATE), "-f", "s16le", pcm.toString());
            ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(pcm)).order(ByteOrder.LITTLE_ENDIAN);
            short[] samples = new short[bytes.remaining() / 2];
            bytes.asShortBuffer().get(samples);
            double[] pitch = new double[lines.size()];
            double low = Double.MAX_VALUE, high = 0;
            for (int i = 0; i < lines.size(); i++) {
                pitch[i] = pitch(samples, (int) (lines.get(i).startMs() * RATE / 1000),
                        (int) Math.min(samples.length, lines.get(i).endMs() * RATE / 1000));
                if (pitch[i] > 0) {
                    low = Math.min(low, pitch[i]);
                    high = Math.max(high, pitch[i]);
                }
            }
            double split = high > low * 1.3 ? Math.sqrt(low * high) : Double.MAX_VALUE;
            List<String> out = new ArrayList<>();
            Boolean firstHigh = null;
            for (double p : pitch) {
                boolean isHigh = p >= split;
                if (firstHigh == null && p > 0) {
                    firstHigh = isHigh;
                }
                out.add(isHigh == (firstHigh != null && firstHigh) ? "1" : "2");
            }
            return out;
        } finally {
            Files.deleteIfExists(pcm);
        }
    }

    private static final int RATE = 16000;

    /** Hz: the median over the voiced 40 ms frames (80 to 400 Hz); 0 when none is voiced. */
    private static double pitch(short[] s, int from, int to) {
        int frame = RATE / 25, minLag = RATE / 400, maxLag = RATE / 80;
        List<Double> found = new ArrayList<>();
        for (int f = Math.max(0, from); f + frame + maxLag <= to; f += frame) {
            double energy = 0;
            for (int i = f; i < f + frame; i++) {
                energy += (double) s[i] * s[i];
            }
            if (energy / frame < 300 * 300) {
                continue;
            }
            double best = 0;
            int bestLag = 0;
            for (int lag = minLag; lag <= maxLag; lag++) {
                double c = 0, e2 = 0;
                for (int i = f; i < f + frame; i++) {
                    c += (double) s[i] * s[i + lag];
                    e2 += (double) s[i + lag] * s[i + lag];
                }
                double r = c / Math.sqrt(energy * e2 + 1);
                if (r > best) {
                    best = r;
                    bestLag = lag;
                }
            }
            if (best > 0.6) {
                found.add((double) RATE / bestLag);
            }
        }
        if (found.isEmpty()) {
            return 0;
        }
        double[] sorted = found.stream().mapToDouble(Double::doubleValue).toArray();
        Arrays.sort(sorted);
        return sorted[sorted.length / 2];
    }

    private static void add(List<Speech.Line> lines, long start, long end) {
        if (start >= 0 && end - start >= 100) {
            lines.add(new Speech.Line(start, end, "第" + (lines.size() + 1) + "句"));
        }
    }
}
