// Part of the stand-in server's AI stand-in for the backend's vocal separation: ffmpeg keeps the voice band
// (200 Hz to 3.5 kHz) of the audio as the vocals, and the accompaniment is the audio less those vocals; both
// mp3 (44.1 kHz) at the source's channel count. Only a plain filter split: music in that band stays with the voice.
package server.ai;

import java.nio.file.Path;

/** Vocals and accompaniment of an audio file. */
public final class Separation {
    public record Result(Path vocals, Path accompaniment) {}

    private Separation() {
    }

    public static Result split(Path audio, Path vocalsMp3, Path accompanimentMp3) throws Exception {
        if (Media.durationMs(audio) <= 0) {
            throw new IllegalArgumentException("no sound in " + audio);
        }
        Media.run(300, "ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-y", "-i", audio.toString(),
                "-filter_complex", "[0:a]aresample=44100,asplit[a][b];[b]highpass=f=200,lowpass=f=3500,asplit[v][w];"
                        + "[a][w]amix=inputs=2:weights=1 -1:normalize=0[r]",
                "-map", "[v]", "-c:a", "libmp3lame", "-b:a", "128k", vocalsMp3.toString(),
                "-map", "[r]", "-c:a", "libmp3lame", "-b:a", "128k", accompanimentMp3.toString());
        return new Result(vocalsMp3, accompanimentMp3);
    }
}
