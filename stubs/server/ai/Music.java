// Part of the stand-in server's AI stand-in for the backend's song making: ffmpeg plays a progression of four chords
// (three sine voices each, every chord struck and fading) for exactly the asked seconds, as an mp3. The key follows
// the prompt, the tempo the genre, major or minor the mood; the same input always gives the same song.
package server.ai;

import java.nio.file.Path;
import java.util.Locale;

/** A song of chords for a prompt, genre and mood. */
public final class Music {
    /** chord roots in semitones above the key, and whether each chord is minor */
    private static final int[] MAJOR_ROOTS = {0, 7, 9, 5}, MINOR_ROOTS = {0, 8, 3, 10};
    private static final boolean[] MAJOR_MINORS = {false, false, true, false}, MINOR_MINORS = {true, false, false, false};

    private Music() {
    }

    public static Path make(String prompt, String genre, String mood, int seconds, Path outMp3) throws Exception {
        if (seconds <= 0) {
            throw new IllegalArgumentException("no length for the song: " + seconds + " s");
        }
        int key = Math.floorMod(String.valueOf(prompt).hashCode(), 12);
        double chord = 1.5 + Math.floorMod(String.valueOf(genre).hashCode(), 5) * 0.25;
        boolean minor = (String.valueOf(mood).hashCode() & 1) == 1;
        int[] roots = minor ? MINOR_ROOTS : MAJOR_ROOTS;
        boolean[] minors = minor ? MINOR_MINORS : MAJOR_MINORS;
        String index = String.format(Locale.ROOT, "mod(floor(t/%.2f),4)", chord);
        StringBuilder voices = new StringBuilder();
        for (int voice = 0; voice < 3; voice++) {
            // the voice's frequency in each of the four chords: root, third, fifth
            StringBuilder f = new StringBuilder();
            for (int c = 0; c < 3; c++) {
                int semitones = key + roots[c] + (voice == 0 ? 0 : voice == 1 ? (minors[c] ? 3 : 4) : 7);
                f.append(String.format(Locale.ROOT, "if(eq(%s,%d),%.2f,", index, c, 220 * Math.pow(2, semitones / 12.0)));
            }
            int last = key + roots[3] + (voice == 0 ? 0 : voice == 1 ? (minors[3] ? 3 : 4) : 7);
            f.append(String.format(Locale.ROOT, "%.2f)))", 220 * Math.pow(2, last / 12.0)));
            voices.append(voice > 0 ? "+" : "").append("sin(2*PI*t*").append(f).append(')');
        }
        String envelope = String.format(Locale.ROOT, "min(1,mod(t,%1$.2f)/0.02)*exp(-1.2*mod(t,%1$.2f))*min(1,%2$d-t)",
                chord, seconds);
        Media.run(120, "ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "aevalsrc='0.2*(" + voices + ")*" + envelope + "':s=44100:d=" + seconds,
                "-c:a", "libmp3lame", "-b:a", "64k", outMp3.toString());
        return outMp3;
    }
}
