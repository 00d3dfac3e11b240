/*
 * Holds static sizes for the trim strip and runs thumbnail extraction off the main thread. The
 * sizes are computed once from screen width and dp values, and the activity overwrites the time
 * limits. shootVideoThumbInBackground resolves the video to a path string and probes one thumbnail
 * to choose a size of at most 128*255 pixels. It then schedules extractThumbnails on RxJava's io
 * scheduler, which delivers frames one at a time through the callback on that background thread.
 * When MediaMetadataRetriever throws, a fallback delivers every index again through
 * BitmapUtils.getVideoThumb.
 */
package com.calvirix.videotrim;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class VideoTrimmerUtil {
    private static final String TAG = "VideoTrimmerUtil";
    /**
     * Number of thumbnails spanning the strip; VideoTrimmerAdapter also divides by it for item
     * width.
     */
    public static int MAX_COUNT_RANGE = 8;  //seekBar的区域内一共有多少张图片
    public static int RECYCLER_VIEW_PADDING;
    public static int VIDEO_FRAMES_WIDTH;        //裁剪的区域宽度
    public static int VIDEO_MAX_TIME = 60;          //裁剪的最大时间
    /**
     * Initialized once as 60000 from the default of 60 and not updated when VIDEO_MAX_TIME changes
     * later, so callers set both fields.
     */
    public static long MAX_SHOOT_DURATION = VIDEO_MAX_TIME * 1000L;          //裁剪的最大时间
    public static long VIDEO_MIN_TIME = 3 * 1000L;  //裁剪的最小时间
    private static final int screenWidth = ScreenUtils.getScreenWidth();
    private static final int frameThumbWidth; //缩略图大小
    private static final int frameHeight;
    private static final ArrayList<String> pendingTasks = new ArrayList<>();
    private static boolean cancelRequested = false;

    static {
        RECYCLER_VIEW_PADDING = SizeUtils.dp2px(35);
        // Example: on a 1080 px wide screen with 35 dp equal to 105 px, the strip is 870 px and
        // each thumbnail slot is 870 / 8 = 108 px.
        VIDEO_FRAMES_WIDTH = screenWidth - RECYCLER_VIEW_PADDING * 2;
        frameThumbWidth = (screenWidth - RECYCLER_VIEW_PADDING * 2) / MAX_COUNT_RANGE;
        frameHeight = SizeUtils.dp2px(50);
    }

    public static boolean isLoading = true;

    /**
     * Note the argument order: the end position comes before the start. extractCount must be at
     * least 2, because both paths divide the range by extractCount - 1.
     */
    private static void extractThumbnails(Context context, Uri uri, long endPositionMs, long startPositionMs,
            int extractCount, int width, int height,
            SingleCallback<Bitmap, Integer> callback, String uriStr) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            Bitmap bitmap = null;
            // Example: 0 to 10000 ms with 11 frames gives a 1000 ms step, and the last frame lands
            // exactly on the end position.
            long extractMs = (endPositionMs - startPositionMs) / (extractCount - 1);

            for (long i = 0; i < extractCount; i++) {

                // The retriever takes microseconds, so milliseconds are multiplied by 1000.
                long timeUs = (startPositionMs + extractMs * i) * 1000;
                Bitmap frame;
                // From API 27 the frame is scaled while decoding; older versions decode a full
                // frame and scale it afterwards.
                if (Build.VERSION.SDK_INT >= 27) {
                    frame = retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
                    if (frame == null) {
                        // When no frame is found at the closest sync point, the preceding sync
                        // point is tried.
                        frame = retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC, width, height);
                    }
                } else {

                    frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                    }
                    if (frame != null) {
                        try {
                            // bitmap keeps the last scaled frame, so a later failed read can reuse
                            // it.
                            bitmap = Bitmap.createScaledBitmap(frame, width, height, false);
                            frame = bitmap;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 取帧失败时沿用上一张缩放后的缩略图
                        frame = bitmap;
                    }
                }

                // The cancel flag is checked after decoding and before delivery, and it is reset
                // on read, so it stops only the current run and that index's frame is not
                // delivered.
                if (cancelRequested) {
                    cancelRequested = false;
                    break;
                }

                callback.onSingleCallback(frame, (int) i);

            }
            retriever.release();
        } catch (Throwable e) {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
            long extractMs = (endPositionMs - startPositionMs) / (extractCount - 1);

            for (long i = 0; i < extractCount; i++) {
                long timeFrame = startPositionMs + extractMs * i;
                // The millisecond time is passed as a float number of seconds.
                Bitmap bitmap = BitmapUtils.getVideoThumb(uriStr, timeFrame / 1000f, width, height);

                if (bitmap != null) {
                    callback.onSingleCallback(bitmap, (int) i);
                } else {
                    // A frame at 0.1f stands in when none is found at the requested time.
                    callback.onSingleCallback(BitmapUtils.getVideoThumb(uriStr, 0.1f, width, height), (int) i);
                }
            }
        }

    }

    public static void shootVideoThumbInBackground(final Context context, final Uri videoUri, final int totalThumbsCount, final long startPosition,
            final long endPosition, final SingleCallback<Bitmap, Integer> callback) {
        Log.w(TAG, "shootVideoThumbInBackground: " + videoUri);

        // Scheme-less strings and existing file paths are used as they are. Other URIs are
        // resolved to a file path when possible.
        File uriFile = videoUri.getScheme() == null || new File(videoUri.toString()).exists() ? null : UriUtils.uri2File(videoUri);
        String uriStr = uriFile != null ? uriFile.getAbsolutePath() : videoUri.toString();
        // This thumbnail is used only to learn the frame size and is recycled below.
        Bitmap bitmap = BitmapUtils.getVideoThumb(uriStr);
        if (bitmap == null) {
            bitmap = BitmapUtils.getVideoThumb(uriStr, 0.1f);
        }

        // Defaults to 136x240 when no probe frame could be read.
        int width = bitmap != null ? bitmap.getWidth() : 136;
        int height = bitmap != null ? bitmap.getHeight() : 240;

        // Both sides are halved until the area is at most 32640 pixels, e.g. 1080x1920 becomes
        // 540x960, then 270x480, then 135x240 (32400).
        int n = 128 * 255;
        while (true) {
            if (width * height > n) {
                width /= 2;
                height /= 2;
            } else {
                break;
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        String id = String.valueOf(System.currentTimeMillis());
        pendingTasks.add(id);
        final int thumbWidth = width;
        final int thumbHeight = height;
        // Final copies let the lambda capture the computed size; start and end are reordered to
        // match extractThumbnails' parameters.
        Runnable runnable = () -> extractThumbnails(context, videoUri, endPosition, startPosition, totalThumbsCount, thumbWidth, thumbHeight, callback, uriStr);
        // scheduleDirect makes this method return at once, while extraction and the callbacks run
        // on an io thread.
        Schedulers.io().scheduleDirect(runnable);
    }

}
