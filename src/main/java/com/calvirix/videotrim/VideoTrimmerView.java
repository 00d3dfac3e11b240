/*
 * Video trimming control built from three parts: a VideoView preview, a horizontal RecyclerView of
 * thumbnails and a RangeBar with two handles drawn over it. initVideoByURI must run first: it
 * resolves the file, reads the length and fixes msPerPx so that the strip spans one window. It
 * also sets the handles to the whole strip and starts filling thumbnails, which are added on the
 * main thread. Handle drags and strip scrolls both go through onRangeChanged, which turns pixel
 * positions plus the scroll into leftMs and rightMs. While playing, positionUpdater reads that
 * range every 100 ms; getCutVideoInfo hands it out.
 */
package com.calvirix.videotrim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;

import java.io.File;
import java.util.Locale;

/**
 * 视频裁剪控件：上方预览播放，下方缩略图条和左右两个把手选取片段。
 * The strip shows at most VideoTrimmerUtil.MAX_SHOOT_DURATION at a time (a longer video scrolls);
 * the handles keep at least VideoTrimmerUtil.VIDEO_MIN_TIME between them.
 */
public class VideoTrimmerView extends FrameLayout {

    /**
     * The chosen range (ms), the video's length (ms), its file and the folder for the cut file.
     */
    public static class VideoCutInfo {
        private final long startMs;
        private final long endMs;
        private final long allMs;
        private final String inputFile;
        private final String outputDir;

        /**
         * Built by getCutVideoInfo from the view's current range and file.
         */
        VideoCutInfo(long startMs, long endMs, long allMs, String inputFile, String outputDir) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.allMs = allMs;
            this.inputFile = inputFile;
            this.outputDir = outputDir;
        }

        public long getStartMs() {
            return startMs;
        }

        public long getEndMs() {
            return endMs;
        }

        public long getAllMs() {
            return allMs;
        }

        public String getInputFile() {
            return inputFile;
        }

        public String getOutputDir() {
            return outputDir;
        }
    }

    private final VideoView videoView;
    private final ImageView playView;
    private final RecyclerView framesView;
    private final ImageView positionIcon;
    private final TextView shootTip;
    private final TextView totalDuration;
    private final RangeBar rangeBar;
    private final VideoTrimmerAdapter adapter;
    /**
     * Main-thread handler that runs positionUpdater and delivers thumbnails to the adapter;
     * onDetachedFromWindow clears everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String inputFile;
    private long durationMs;
    /**
     * Milliseconds per strip pixel, 1 until a video is loaded; if the window were 10 000 ms and
     * the strip 1 000 px, it would be 10.
     */
    private float msPerPx = 1f;
    /**
     * Milliseconds scrolled off the left edge of the strip, added to every handle position.
     */
    private long scrollMs;
    /**
     * Range start and end in ms from the start of the video, set only by onRangeChanged.
     */
    private long leftMs;
    private long rightMs;

    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            // A handle moved past the playhead also counts as out of range, so the next tick
            // restarts from leftMs.
            int position = videoView.getCurrentPosition();
            // Playback loops inside the chosen range.
            if (position >= rightMs || position < leftMs) {
                videoView.seekTo((int) leftMs);
                videoView.start();
                position = (int) leftMs;
            }
            // Marker x is the playhead's distance from the visible strip start, e.g. position 12
            // 000, scrollMs 10 000, msPerPx 10 gives 200 px.
            positionIcon.setTranslationX((position - scrollMs) / msPerPx);
            handler.postDelayed(this, 100);
        }
    };

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        videoView = findViewById(R.id.video_loader);
        playView = findViewById(R.id.icon_video_play);
        framesView = findViewById(R.id.video_frames_recyclerView);
        positionIcon = findViewById(R.id.positionIcon);
        shootTip = findViewById(R.id.video_shoot_tip);
        totalDuration = findViewById(R.id.video_total_duration);
        framesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new VideoTrimmerAdapter(context);
        framesView.setAdapter(adapter);
        // Created in code and stretched over seekBarLayout; it calls back into this view through
        // owner.
        rangeBar = new RangeBar(context, this);
        ((LinearLayout) findViewById(R.id.seekBarLayout)).addView(rangeBar,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        framesView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll offset is capped so that the window never runs past the end, e.g. 30 000
                // ms with a 10 000 ms window allows at most 20 000; it is never negative.
                scrollMs = Math.min((long) (recyclerView.computeHorizontalScrollOffset() * msPerPx),
                        Math.max(0, durationMs - (long) (rangeBar.stripWidth * msPerPx)));
                // Passed as finished, so a playing video jumps to the new start right away.
                onRangeChanged(false, true);
            }
        });
        playView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                onVideoPause();
            } else {
                // Play always restarts from leftMs rather than resuming where the video paused.
                videoView.seekTo((int) leftMs);
                videoView.start();
                playView.setVisibility(View.GONE);
                handler.post(positionUpdater);
            }
        });
    }

    /**
     * Loads the video (a file path, file:// or content:// uri): the preview, the strip of frames
     * and a range over the whole video, or its first MAX_SHOOT_DURATION when it is longer.
     */
    public void initVideoByURI(Uri uri) {
        // A scheme-less uri, or one whose text is an existing path, is used as a path; otherwise
        // it is converted, and if that yields null the uri text is kept.
        File uriFile = uri.getScheme() == null || new File(uri.toString()).exists() ? null : UriUtils.uri2File(uri);
        inputFile = uriFile != null ? uriFile.getAbsolutePath() : uri.toString();
        NvsAVFileInfo info = NvsStreamingContext.getAVInfoFromFile(inputFile, 0);
        // Meishe reports µs; an unreadable file leaves the length 0.
        durationMs = info == null ? 0 : info.getDuration() / 1000;
        long windowMs = Math.min(durationMs, VideoTrimmerUtil.MAX_SHOOT_DURATION);
        // Math.max(1, …) keeps msPerPx above zero for a zero-length video.
        msPerPx = Math.max(1, windowMs) * 1f / VideoTrimmerUtil.VIDEO_FRAMES_WIDTH;
        // One thumb per eighth of the window, e.g. a video three windows long has 24.
        int thumbCount = durationMs <= VideoTrimmerUtil.MAX_SHOOT_DURATION ? VideoTrimmerUtil.MAX_COUNT_RANGE
                : (int) (durationMs * 1f / VideoTrimmerUtil.MAX_SHOOT_DURATION * VideoTrimmerUtil.MAX_COUNT_RANGE);
        framesView.addItemDecoration(new SpacesItemDecoration2(VideoTrimmerUtil.RECYCLER_VIEW_PADDING, thumbCount));
        // The minimum gap is capped at the strip width, so a video shorter than VIDEO_MIN_TIME
        // pins both handles to the ends.
        rangeBar.setRange(0, VideoTrimmerUtil.VIDEO_FRAMES_WIDTH,
                Math.min(VideoTrimmerUtil.VIDEO_MIN_TIME / msPerPx, VideoTrimmerUtil.VIDEO_FRAMES_WIDTH));
        scrollMs = 0;
        onRangeChanged(false, true);
        totalDuration.setText(String.format(Locale.getDefault(), "总时长 %s秒", seconds(durationMs)));
        videoView.setVideoURI(uri);

        // Spacing that places the first fallback frame at 0 and the last at durationMs, e.g. 24
        // thumbs over 30 000 ms are 1 304 ms apart.
        final long step = thumbCount > 1 ? durationMs / (thumbCount - 1) : 0;
        final int thumbHeight = SizeUtils.dp2px(50);
        VideoTrimmerUtil.shootVideoThumbInBackground(getContext(), uri, thumbCount, 0, durationMs, (bitmap, index) -> {
            // A frame the platform could not decode is taken from the Meishe frame grabber.
            Bitmap frame = bitmap != null ? bitmap
                    : BitmapUtils.getVideoThumb(inputFile, index * step / 1000f, thumbHeight, thumbHeight);
            // A frame that fails both ways is skipped, so the strip can hold fewer thumbs than
            // thumbCount.
            if (frame != null) {
                // Posting keeps adapter changes on the main thread whichever thread calls back.
                handler.post(() -> adapter.addBitmaps(frame));
            }
        });
    }

    /**
     * Also works when nothing is playing: it still stops the updater and shows the play button.
     */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        handler.removeCallbacks(positionUpdater);
        playView.setVisibility(View.VISIBLE);
    }

    /**
     * Only describes the cut, creating the video_trim cache folder; no file is written here.
     */
    public VideoCutInfo getCutVideoInfo() {
        File dir = new File(PathUtils.getInternalAppCachePath(), "video_trim");
        dir.mkdirs();
        return new VideoCutInfo(leftMs, rightMs, durationMs, inputFile, dir.getAbsolutePath());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Also drops pending thumbnail posts, so no bitmap reaches the adapter after detach.
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }

    /**
     * From the handles (and the strip's scroll) to the range in ms. A drag that would make the
     * range shorter than the minimum is stopped there, and told so when the finger lifts.
     */
    void onRangeChanged(boolean refused, boolean finished) {
        // Example: scrollMs 5 000, left 100 px and msPerPx 10 give 6 000 ms; the cap keeps both
        // ends within the video.
        leftMs = Math.min(durationMs, scrollMs + Math.round(rangeBar.left * msPerPx));
        rightMs = Math.min(durationMs, scrollMs + Math.round(rangeBar.right * msPerPx));
        shootTip.setText(String.format(Locale.getDefault(), "已选取 %s秒", seconds(rightMs - leftMs)));
        if (finished) {
            if (refused) {
                ToastUtils.showShort("裁剪的视频不能短于" + seconds(VideoTrimmerUtil.VIDEO_MIN_TIME) + "秒");
            }
            // A paused preview keeps its frame; only playback is moved to the new start.
            if (videoView.isPlaying()) {
                videoView.seekTo((int) leftMs);
            }
        }
    }

    private static String seconds(long ms) {
        // Whole seconds print bare, e.g. 3000 as "3", others with one decimal and a dot, e.g. 3400
        // as "3.4".
        return ms % 1000 == 0 ? String.valueOf(ms / 1000) : String.format(Locale.ROOT, "%.1f", ms / 1000f);
    }

    /**
     * The two handles over the strip, drawn with the area outside the range shaded. Positions are
     * px from the start of the strip, which begins RECYCLER_VIEW_PADDING from the left.
     */
    static class RangeBar extends View {
        private final VideoTrimmerView owner;
        private final Drawable leftHandle;
        private final Drawable rightHandle;
        private final Paint shade = new Paint();
        private final Paint border = new Paint();
        private final int handleWidth = SizeUtils.dp2px(12);
        private final int offset = VideoTrimmerUtil.RECYCLER_VIEW_PADDING;
        /**
         * Also read by the scroll listener to size the window; setRange overwrites it.
         */
        float stripWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH;
        /**
         * Handle positions in px from the strip start, read by onRangeChanged.
         */
        float left;
        float right;
        /**
         * Smallest gap between the handles in px.
         */
        private float minDistance;
        /**
         * 0 when no handle is held, 1 for the left one, 2 for the right one.
         */
        private int dragging;
        /**
         * Stays set for the rest of a gesture once the limit is hit; it is cleared on the next
         * touch down.
         */
        private boolean refused;

        RangeBar(Context context, VideoTrimmerView owner) {
            super(context);
            this.owner = owner;
            leftHandle = ContextCompat.getDrawable(context, R.drawable.video_trim_icon_video_thumb_handle_left);
            rightHandle = ContextCompat.getDrawable(context, R.drawable.video_trim_icon_video_thumb_handle_right);
            shade.setColor(0x99000000);
            border.setColor(0xFFFFFFFF);
            border.setStrokeWidth(SizeUtils.dp2px(2));
        }

        void setRange(float left, float right, float minDistance) {
            // The right end doubles as the strip width, which then caps the right handle.
            this.stripWidth = right;
            this.left = left;
            this.right = right;
            this.minDistance = minDistance;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Shift from strip coordinates to view coordinates, since the strip starts offset px
            // in.
            float l = offset + left;
            float r = offset + right;
            canvas.drawRect(0, 0, l, getHeight(), shade);
            canvas.drawRect(r, 0, getWidth(), getHeight(), shade);
            canvas.drawLine(l, 0, r, 0, border);
            canvas.drawLine(l, getHeight(), r, getHeight(), border);
            // The handles sit outside the range: the left one ends at l and the right one starts
            // at r.
            leftHandle.setBounds((int) l - handleWidth, 0, (int) l, getHeight());
            leftHandle.draw(canvas);
            rightHandle.setBounds((int) r, 0, (int) r + handleWidth, getHeight());
            rightHandle.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Converted to strip coordinates so it compares directly with left and right.
            float x = event.getX() - offset;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The nearer handle, if the touch is within two handle widths of it.
                    float toLeft = Math.abs(x - left);
                    float toRight = Math.abs(x - right);
                    dragging = Math.min(toLeft, toRight) > handleWidth * 2 ? 0 : toLeft < toRight ? 1 : 2;
                    refused = false;
                    // Returning false on a miss means this view gets no further events for that
                    // gesture.
                    return dragging != 0;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    if (dragging == 1) {
                        // Clamped to 0 … right − minDistance, e.g. right 500, minDistance 100 and
                        // a finger at 450 put left at 400 and mark the drag refused.
                        left = Math.max(0, Math.min(x, right - minDistance));
                        refused |= x > right - minDistance;
                    } else if (dragging == 2) {
                        // Mirror of the left case, bounded by the strip width at the top.
                        right = Math.min(stripWidth, Math.max(x, left + minDistance));
                        refused |= x < left + minDistance;
                    }
                    boolean finished = event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (finished) {
                        dragging = 0;
                    }
                    invalidate();
                    // Reported on every move so that the selected length tracks the finger; the
                    // toast and seek wait for the lift.
                    owner.onRangeChanged(refused, finished);
                    return true;
                default:
                    return false;
            }
        }
    }
}
