package com.meicam.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's frame grabber (see NvsStreamingContext): a frame of a video file
 * from Android's MediaMetadataRetriever, or, where the platform decodes none (the JVM), from an
 * "ffmpeg" program on the PATH. Null when neither can.
 */
public class NvsVideoFrameRetriever {
    private final String filePath;

    NvsVideoFrameRetriever(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The frame at timeUs (µs) in its own size.
     */
    public Bitmap getFrameAtTime(long timeUs, int videoFrameHeightGrade) {
        return frame(timeUs, 0);
    }

    /**
     * The frame at timeUs (µs), scaled to the given height.
     */
    public Bitmap getFrameAtTimeWithCustomVideoFrameHeight(long timeUs, int videoFrameHeight) {
        return frame(timeUs, videoFrameHeight);
    }

    /**
     * Frees the retriever; this one holds nothing between frames.
     */
    public void release() {
    }

    private Bitmap frame(long timeUs, int height) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(filePath);
            Bitmap bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap != null) {
                return height <= 0 || bitmap.getHeight() == 0 ? bitmap : Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, bitmap.getWidth() * height / bitmap.getHeight()), height, true);
            }
        } catch (Exception e) {
            // the platform cannot read it: try ffmpeg
        }
        File png = null;
        try {
            png = File.createTempFile("nvs-frame", ".png");
            String scale = height > 0 ? "scale=-2:" + height : "null";
            // at or past the end there is no frame to seek to: the last one
            if (!ffmpeg(png, "-ss", String.valueOf(timeUs / 1_000_000.0), "-i", filePath, "-frames:v", "1", "-vf", scale)
                    && !ffmpeg(png, "-sseof", "-1", "-i", filePath, "-update", "1", "-vf", scale)) {
                return null;
            }
            return BitmapFactory.decodeFile(png.getAbsolutePath());
        } catch (Exception e) {
            return null;
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }

    private static boolean ffmpeg(File png, String... arguments) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(List.of(arguments));
        command.add(png.getAbsolutePath());
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        return process.waitFor() == 0 && png.length() > 0;
    }
}
