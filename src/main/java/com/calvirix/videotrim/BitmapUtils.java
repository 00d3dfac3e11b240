/*
 * Grabs single video frames as Bitmaps through NvsStreamingContext. Each call creates a frame
 * retriever for the file, reads one frame at a timestamp given in seconds, and releases the
 * retriever in a finally block, so the retriever is freed even when the read throws.
 */
package com.calvirix.videotrim;

import android.graphics.Bitmap;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoFrameRetriever;

public class BitmapUtils {

    public static Bitmap getVideoThumb(String filePath) {
        // Uses timestamp 0 seconds, the start of the video.
        return getVideoThumb(filePath, 0f);
    }

    public static Bitmap getVideoThumb(String filePath, float sourceTimestamp) {
        NvsVideoFrameRetriever videoFrameRetriever = NvsStreamingContext.getInstance().createVideoFrameRetriever(filePath);
        try {
            // timestamp in seconds -> microseconds
            return videoFrameRetriever.getFrameAtTime((long) (sourceTimestamp * 1000) * 1000, 0);
        } finally {
            videoFrameRetriever.release();
        }
    }

    public static Bitmap getVideoThumb(String filePath, float sourceTimestamp, int width, int height) {
        NvsVideoFrameRetriever videoFrameRetriever = NvsStreamingContext.getInstance().createVideoFrameRetriever(filePath);
        try {
            // Seconds are cut to whole milliseconds before scaling, so 1.5004f becomes 1500 and
            // then 1,500,000 microseconds. The smaller of width and height is passed as the frame
            // height.
            return videoFrameRetriever.getFrameAtTimeWithCustomVideoFrameHeight((long) (sourceTimestamp * 1000) * 1000, Math.min(width, height));
        } finally {
            videoFrameRetriever.release();
        }
    }
}
