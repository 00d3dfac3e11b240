// Part of the stand-in server's AI stand-in for the backend's text-to-speech: Debian's espeak-ng speaks each sentence
// of the text with its Mandarin voice (cmn), the sentences are joined with a pause between them, and ffmpeg turns
// the whole into an mp3 (44.1 kHz). The length follows the text; each line's times are where its sentence sounds.
package server.ai;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** Speech for a text, with one timed line per sentence. */
public final class Speech {
    public record Line(long startMs, long endMs, String text) {}

    public record Result(Path file, long durationMs, List<Line> lines) {}

    /** Silence between two sentences; longer than espeak's pause at a comma, so that recognition splits here. */
    private static final int GAP_MS = 600;
    /** A 16-bit sample louder than this is sound (about -40 dB). */
    private static final int QUIET = 300;

    private Speech() {
    }

    /** Splits after Chinese and Latin sentence punctuation and at newlines. */
    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("(?<=[。！？；…!?;])|(?<=\\.)(?=\\s|$)|\\R")) {
            if (s.strip().replaceAll("[\\p{P}\\s]", "").length() > 0) {
                out.add(s.strip());
            }
        }
        return out;
    }

    /** speed 1.0 is espeak's usual 175 words a minute. */
    public static Result speak(String text, double speed, Path outMp3) throws Exception {
        List<String> sentences = sentences(text == null ? "" : text);
        if (sentences.isEmpty()) {
            throw new IllegalArgumentException("no text to speak");
        }
        int rate = (int) Math.max(80, Math.min(450, Math.round(175 * (speed > 0 ? speed : 1))));
        Path dir = Files.createTempDirectory("speech");
        try {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            AudioFormat format = null;
            List<Line> lines = new ArrayList<>();
            for (String sentence : sentences) {
                Path txt = dir.resolve("s.txt");
                Path wav = dir.resolve("s.wav");
                Files.writeString(txt, sentence, StandardCharsets.UTF_8);
                Media.run(60, "espeak-ng", "-v", "cmn", "-s", String.valueOf(rate), "-f", txt.toString(),
                        "-w", wav.toString());
                byte[] b;
                try (AudioInputStream in = AudioSystem.getAudioInputStream(wav.toFile())) {
                    format = in.getFormat();
                    b = in.readAllBytes();
                }
                // keep only the sounding part (espeak-ng writes 16-bit little-endian mono)
                int first = 0;
                int last = b.length / 2 - 1;
                while (first <= last && Math.abs(sample(b, first)) < QUIET) {
                    first++;
                }
                while (last >= first && Math.abs(sample(b, last)) < QUIET) {
                    last--;
                }
                if (first > last) {
                    continue;
                }
                if (pcm.size() > 0) {
                    pcm.write(new byte[2 * (int) (format.getSampleRate() * GAP_MS / 1000)]);
                }
                long start = ms(pcm.size() / 2, format);
                pcm.write(b, 2 * first, 2 * (last - first + 1));
                lines.add(new Line(start, ms(pcm.size() / 2, format), sentence));
            }
            if (lines.isEmpty()) {
                throw new IOException("espeak-ng made no sound for: " + text);
            }
            Path all = dir.resolve("all.wav");
            pcm.write(new byte[2 * (int) (format.getSampleRate() * GAP_MS / 2000)]);   // a short tail of silence
            byte[] bytes = pcm.toByteArray();
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(bytes), format, bytes.length / 2),
                    AudioFileFormat.Type.WAVE, all.toFile());
            Media.run(120, "ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-y", "-i", all.toString(),
                    "-ar", "44100", "-ac", "1", "-c:a", "libmp3lame", "-b:a", "64k", outMp3.toString());
            return new Result(outMp3, Media.durationMs(outMp3), lines);
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    private static int sample(byte[] b, int i) {
        return (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8));
    }

    private static long ms(long samples, AudioFormat format) {
        return Math.round(samples * 1000.0 / format.getSampleRate());
    }
}
