/*
 * Probes media files for size, duration and audio presence, and runs FFmpeg commands that
 * watermark images or videos, extract a mono audio track and grab a cover frame. fromFile tries
 * MediaMetadataRetriever first and falls back to FFprobe, copying content URIs to a cache file
 * before probing them. getDurationMp chains the Meicam SDK, MediaPlayer and then fromFile until
 * one of them yields a duration. The FFmpeg helpers block the calling thread and report only
 * whether FFmpeg returned success. extraceAudioAsync moves extraction to an IO thread and hands
 * the result back on the main thread.
 */
package com.calvirix.common;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.calvirix.common.tools.UriExtUtils;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class Medias {
    /**
     * Probe results. When probing fails, all fields are 0 or false, so a zero width, height and
     * duration is the failure signal.
     */
    public static class Info {
        private final int width;
        private final int height;
        private final long durationUs;
        private final boolean audio;

        private Info(int width, int height, long duration, boolean audio) {
            this.width = width;
            this.height = height;
            this.durationUs = duration;
            this.audio = audio;
        }

        public long getDurationUs() {
            return durationUs;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasAudio() {
            return audio;
        }

        @NonNull
        @Override
        public String toString() {
            return "Medias{w=" + width + ", h=" + height + ", d=" + durationUs + ", a=" + audio + "}";
        }
    }

    /**
     * Returns 0 when the SDK yields no info, and getDurationMp treats that 0 as the cue to try
     * MediaPlayer.
     */
    private static long durationOfFile(String path) {
        NvsAVFileInfo info = NvsStreamingContext.getAVInfoFromFile(path, 0);
        return info == null ? 0 : info.getDuration() / 1000;
    }

    /**
     * Runs extraction on the calling thread, which is an IO thread when reached through
     * extraceAudioAsync, then posts the boolean outcome to the Android main thread.
     */
    private static void extractAudioThenDeliver(String srcPath, String dstPath, java.util.function.Consumer callback) {
        boolean result = extractAudio(srcPath, dstPath);
        AndroidSchedulers.mainThread().scheduleDirect(() -> deliverResult(callback, result));
    }

    public static Info fromFile(String srcPath) {
        String path = srcPath;
        if (path == null || path.trim().isEmpty()) return new Info(0, 0, 0, false);
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        Info info;

        try (MediaMetadataRetriever mmr = new MediaMetadataRetriever()) {
            // content and file URIs need the Context overload. Any other string, including a plain
            // filesystem path, is passed as it is.
            if ("content".equals(scheme) || "file".equals(scheme)) {
                mmr.setDataSource(Utils.getApp(), uri);
            } else {
                mmr.setDataSource(path);
            }

            String w = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String d = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);

            // A missing metadata key gives null, for example width on an audio-only file. parseInt
            // then throws, which sends control to the FFprobe fallback. Duration arrives in
            // milliseconds, so "2500" becomes 2500000 us.
            info = new Info(Integer.parseInt(w), Integer.parseInt(h), 1000 * Long.parseLong(d), "yes".equals(hasAudio));
        } catch (Throwable t) {
            // Fall back to FFprobe; content URIs are copied to a local cache file first
            if ("content".equals(uri.getScheme())) {
                File file = UriExtUtils.copyUri2Cache(uri);
                path = file == null ? null : file.getAbsolutePath();
            }

            // A failed cache copy leaves path null, and the zero Info is returned without trying
            // FFprobe.
            if (path == null) return new Info(0, 0, 0, false);

            try {
                MediaInformation mi = FFprobe.getMediaInformation(path);
                if (mi == null) return new Info(0, 0, 0, false);

                String duration = mi.getDuration();
                // These stay "0" when no video stream exists. If there are several video streams,
                // the last one's size wins.
                String width = "0", height = "0";
                boolean hasAudio = false;

                for (StreamInformation si : mi.getStreams()) {
                    if (si.getType().equals("audio")) hasAudio = true;
                    if (si.getType().equals("video")) {
                        width = si.getStringProperty("width");
                        height = si.getStringProperty("height");
                    }
                }

                // FFprobe reports the duration in seconds as text, so "2.5" gives 1E06 * 2.5 =
                // 2500000 us. A null duration or size string makes parsing throw and ends in the
                // zero Info below.
                info = new Info(Integer.parseInt(width), Integer.parseInt(height),
                        (long) (1E06 * Float.parseFloat(duration)), hasAudio);
            } catch (Throwable t2) {
                LogUtils.wTag("Medias", "fromFile fallback failed: " + path, t2);
                info = new Info(0, 0, 0, false);
            }
        }

        LogUtils.dTag("Medias", "fromFile() ret: " + info + " -> " + path);
        return info;
    }

    public static long getDurationMp(String srcPath) {
        if (srcPath == null || srcPath.trim().isEmpty()) return 0;

        // The result is in milliseconds. MediaPlayer is reached only when the SDK gives 0, and
        // fromFile only when MediaPlayer throws.
        long duration = durationOfFile(srcPath);
        if (duration != 0) return duration;

        MediaPlayer mp = new MediaPlayer();

        try {
            Uri uri = Uri.parse(srcPath);
            String scheme = uri.getScheme();

            if ("content".equals(scheme) || "file".equals(scheme)) {
                mp.setDataSource(Utils.getApp(), uri);
            } else {
                mp.setDataSource(srcPath);
            }

            mp.prepare();
            return mp.getDuration();
        } catch (Throwable t) {
            LogUtils.wTag("Medias", "getDurationMp fallback: " + srcPath, t);

            try {
                // Divides fromFile's microseconds by 1000 to match MediaPlayer's millisecond unit.
                return fromFile(srcPath).getDurationUs() / 1000;
            } catch (Throwable t2) {
                LogUtils.wTag("Medias", "getDurationMp failed: " + srcPath, t2);
                return 0;
            }

        } finally {
            // The player is released on every path, including the return after prepare. Errors
            // from release are ignored so they cannot replace the returned duration.
            try {
                mp.release();
            } catch (Throwable t3) {
            }
        }
    }

    /**
     * Draws the watermark text over the image. -y overwrites an existing dstPath.
     */
    public static boolean aigcImage(String srcPath, String dstPath) {
        return FFmpeg.execute(new String[]{"-hide_banner", "-i", srcPath, "-vf", getAigcVideoFilter(), "-y",
                dstPath}) == Config.RETURN_CODE_SUCCESS;
    }

    /**
     * The filter forces the video to be re-encoded, while -c:a copy passes the audio stream
     * through without re-encoding.
     */
    public static boolean aigcVideo(String srcPath, String dstPath) {
        return FFmpeg.execute(new String[]{"-hide_banner", "-i", srcPath, "-vf", getAigcVideoFilter(), "-c:a", "copy", "-y",
                dstPath}) == Config.RETURN_CODE_SUCCESS;
    }

    /**
     * A null callback is skipped, so the async call still performs the extraction.
     */
    private static void deliverResult(java.util.function.Consumer callback, boolean result) {
        if (callback != null) callback.accept(result);
    }

    /**
     * Returns at once. The Consumer receives true only when FFmpeg reported success.
     */
    public static void extraceAudioAsync(String srcPath, String dstPath, java.util.function.Consumer<Boolean> callback) {
        Schedulers.io().scheduleDirect(() -> extractAudioThenDeliver(srcPath, dstPath, callback));
    }

    /**
     * -vn drops the video, and the audio is downmixed to one channel at 16000 Hz and 48 kbit/s.
     * The call blocks until FFmpeg finishes.
     */
    public static boolean extractAudio(String srcPath, String dstPath) {
        return FFmpeg.execute(new String[]{"-hide_banner", "-i", srcPath, "-vn", "-ac", "1", "-ar", "16000", "-b:a", "48k",
                "-y", dstPath}) == Config.RETURN_CODE_SUCCESS;
    }

    /**
     * -ss 0 together with -frames 1 writes only the first frame as a single image file.
     */
    public static boolean genCoverPath(String srcPath, String dstPath) {
        return FFmpeg.execute(new String[]{"-ss", "0", "-i", srcPath, "-frames", "1", "-f", "image2", "-y",
                dstPath}) == Config.RETURN_CODE_SUCCESS;
    }

    /**
     * The text sits 10 px from the right and bottom edges. Alpha 0.5+0.5*sin(2*PI*t) swings
     * between 0 and 1 once per second of media time, e.g. 1 at t=0.25 and 0 at t=0.75. The font
     * file path comes from CommonKVOwner.
     */
    public static String getAigcVideoFilter() {
        return String.format("drawtext=font=default:text='%s':fontsize=30:fontfile='%s':fontcolor=white@0.8:x=w-text_w-10:y=h-text_h-10:shadowcolor=black:shadowx=2:shadowy=2:alpha='0.5+0.5*sin(2*PI*t)'",
                "AI Generated", CommonKVOwner.INSTANCE.getAigcFont());
    }
}
