/*
 * Lets the user pick a time range of a video and then either returns only the range, returns the
 * original path untouched, or re-encodes the range into a new mp4. onCreate reads the intent
 * extras, copies the time limits into VideoTrimmerUtil's static fields and hands the video to the
 * trimmer view. The compose button runs trimVideo, which builds an NvsTimeline sized from the
 * source stream and compiles it. The compile callback then finishes the activity with the output
 * path. Callbacks are cleared before registering and on destroy, because they live on the shared
 * NvsStreamingContext instance rather than on this activity.
 */
package com.calvirix.videotrim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calvirix.common.ui.LoadingDialogHolder;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 *
 * 视频裁剪界面，可自定义相应选项
 * */
public class VideoTrimActivity extends AppCompatActivity {

    // 输入参数
    public static final String ARG_STR_VIDEO_PATH = "videoPath";
    /**
     * Read only when ARG_STR_VIDEO_PATH is absent; either string is passed through Uri.parse.
     */
    public static final String ARG_STR_VIDEO_URI = "videoUri";
    /**
     * Both limits are in milliseconds; onCreate defaults them to 500 and 1800000.
     */
    public static final String ARG_LONG_MIN_TIME_LIMIT = "minTime";
    public static final String ARG_LONG_MAX_TIME_LIMIT = "maxTime";
    /**
     * Frames per second of the compiled timeline, 30 when not given.
     */
    public static final String ARG_INT_CUSTOM_FRAME_RATE = "customFrameRate";
    /**
     * When true, trimVideo returns only the start and end milliseconds and writes no file.
     */
    public static final String ARG_BOOL_ONLY_INFO_RESULT = "onlyInfoResult";
    /**
     * When true and the selection covers the whole video, the input path is returned instead of a
     * new file.
     */
    public static final String ARG_BOOL_NO_TRIM_IF_NO_CHANGED = "noTrimIfNoChanged";

    // 结果参数
    public static final String RES_STR_VIDEO_PATH = "trimVideoPath";
    public static final String RES_LONG_VIDEO_START_TRIM = "startTrim";
    public static final String RES_LONG_VIDEO_END_TRIM = "endTrim";

    // Views
    private VideoTrimmerView trimmerView;
    private LoadingDialogHolder loadingDialog;

    /**
     * Nulls both callback interfaces and the compile configuration on the shared context, so no
     * earlier listener keeps receiving compile events.
     */
    private void clearCompileCallbacks() {
        NvsStreamingContext.getInstance().setCompileConfigurations(null);
        NvsStreamingContext.getInstance().setCompileCallback(null);
        NvsStreamingContext.getInstance().setCompileCallback2(null);
    }

    /**
     * Order matters: debounce, pause playback, read the selection, take the early returns, and
     * only then build and compile a timeline.
     */
    private void trimVideo() {
        if (TimeCount.isFastClick()) {
            return;
        }

        // Playback is paused before the selection is read, so the preview stops while the result
        // is prepared.
        trimmerView.onVideoPause();

        VideoTrimmerView.VideoCutInfo videoCutInfo = trimmerView.getCutVideoInfo();

        // 只是返回截取信息，不做其他操作
        if(getIntent().getBooleanExtra(ARG_BOOL_ONLY_INFO_RESULT,false)){
            Intent intent = new Intent();
            intent.putExtra(RES_LONG_VIDEO_START_TRIM, videoCutInfo.getStartMs());
            intent.putExtra(RES_LONG_VIDEO_END_TRIM, videoCutInfo.getEndMs());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // 如果无修改则直接返回结果
        if(getIntent().getBooleanExtra(ARG_BOOL_NO_TRIM_IF_NO_CHANGED,false)){
            long startMs = videoCutInfo.getStartMs();
            long endMs = videoCutInfo.getEndMs();
            // The selection counts as unchanged only when it starts exactly at 0 and ends exactly
            // at getAllMs; anything else falls through to re-encoding.
            if(startMs ==0 && endMs == videoCutInfo.getAllMs()){
                Intent intent = new Intent();
                intent.putExtra(RES_STR_VIDEO_PATH, videoCutInfo.getInputFile());
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());
        String time = format.format(new Date());
        // A random integer from 0 to 99 is appended straight after the second-resolution
        // timestamp, so two trims started in the same second usually get different names.
        final String outputPath = videoCutInfo.getOutputDir() + "/trim-video-" + time + ((int) (Math.random() * 100)) + ".mp4";

        NvsAVFileInfo avFileInfo = NvsStreamingContext.getAVInfoFromFile(videoCutInfo.getInputFile(), 0);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (null == avFileInfo) {//不是视频文件
            finish();
            return;
        }

        int rotation = avFileInfo.getVideoStreamRotation(0);
        // Rotation codes 1 and 3 are the cases where width and height must be swapped for the
        // output frame.
        boolean reversal = (rotation == 1) || (rotation == 3);//宽高互换
        NvsSize nvsSizeOrigin = avFileInfo.getVideoStreamDimension(0);
        int width = nvsSizeOrigin.width;
        int height = nvsSizeOrigin.height;

        // Scales so the longer side becomes 1920 while keeping the aspect ratio, e.g. 3840x2160
        // gives scale 2 and 1920x1080, or 1080x1920 when swapped.
        if ((height > 1920.0f) || (width > 1920.0f)) {
            float scale = Math.max((height / 1920.0f), (width / 1920.0f));
            width = (int) (width / scale);
            height = (int) (height / scale);
            if (reversal) {
                int value = width;
                width = height;
                height = value;
            }
        } else if (reversal) {
            int value = width;
            width = height;
            height = value;
        }

        // Width is rounded down to a multiple of 4 and height to a multiple of 2, e.g. 1078x607
        // becomes 1076x606.
        width = (width / 4) * 4;
        height = (height / 2) * 2;
        NvsVideoResolution videoEditRes = createVideoResolution(width, height);

        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        // Audio is always set to 44100 Hz stereo, whatever the source has.
        audioEditRes.sampleRate = 44100;
        audioEditRes.channelCount = 2;

        int customFrameRate = getIntent().getIntExtra(ARG_INT_CUSTOM_FRAME_RATE, 30);
        NvsRational videoFps = new NvsRational(customFrameRate, 1);
        NvsTimeline timeline = NvsStreamingContext.getInstance().createTimeline(videoEditRes, videoFps, audioEditRes);
        NvsVideoTrack videoTrack = timeline.appendVideoTrack();
        // Trim points are in milliseconds and are multiplied by 1000 for the clip, e.g. 1500 ms
        // becomes 1500000.
        videoTrack.appendClip(videoCutInfo.getInputFile(), videoCutInfo.getStartMs() * 1000, videoCutInfo.getEndMs() * 1000);

        clearCompileCallbacks();
        NvsStreamingContext.getInstance().setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline timeline, int progress) {
                // The progress dialog text is refreshed with the percentage on every progress
                // event.
                loadingDialog.showProgressDialog(false, "视频裁剪中-" + progress + "%");
            }

            @Override
            public void onCompileFinished(NvsTimeline timeline) {
                loadingDialog.dismissProgressDialog();
                clearCompileCallbacks();
                NvsStreamingContext.getInstance().removeTimeline(timeline);
                Intent intent = new Intent();
                intent.putExtra(RES_STR_VIDEO_PATH, outputPath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCompileFailed(NvsTimeline nvsTimeline) {
                // On failure the dialog closes and the timeline is removed, but the activity stays
                // open and no result is set.
                loadingDialog.dismissProgressDialog();
                clearCompileCallbacks();
                NvsStreamingContext.getInstance().removeTimeline(nvsTimeline);
            }
        });
        NvsStreamingContext.getInstance().setCompileConfigurations(null);
        // The custom compile height is the timeline's own height, so the output keeps the size
        // computed above.
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.getVideoRes().imageHeight);
        // The whole timeline is compiled from 0 to its duration, which already equals the selected
        // range because the clip was trimmed when it was appended.
        NvsStreamingContext.getInstance().compileTimeline(timeline,
                0, timeline.getDuration(), outputPath,
                256, 2, 0);
    }

    private NvsVideoResolution createVideoResolution(int width, int height) {
        NvsVideoResolution videoRes = new NvsVideoResolution();
        videoRes.imageWidth = width;
        videoRes.imageHeight = height;
        // Pixel aspect ratio is fixed at 1:1.
        videoRes.imagePAR = new NvsRational(1, 1);
        return videoRes;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_trim_act_video_trim);
        loadingDialog = new LoadingDialogHolder(this, this);
        findViewById(R.id.close).setOnClickListener(v -> onCloseClicked(v));
        findViewById(R.id.compose).setOnClickListener(v -> onComposeClicked(v));

        long minVideoTime = getIntent().getLongExtra(ARG_LONG_MIN_TIME_LIMIT, 500);
        long maxVideoTime = getIntent().getLongExtra(ARG_LONG_MAX_TIME_LIMIT, 1800000);
        // These static fields are shared by every user of VideoTrimmerUtil and are set before the
        // trimmer view is initialized. VIDEO_MAX_TIME holds whole seconds (1800000 becomes 1800),
        // while MAX_SHOOT_DURATION keeps milliseconds.
        VideoTrimmerUtil.VIDEO_MIN_TIME = minVideoTime;
        VideoTrimmerUtil.VIDEO_MAX_TIME = (int) (maxVideoTime / 1000);
        VideoTrimmerUtil.MAX_SHOOT_DURATION = maxVideoTime;

        String videoPath = getIntent().getStringExtra(ARG_STR_VIDEO_PATH);
        String videoUri = getIntent().getStringExtra(ARG_STR_VIDEO_URI);

        trimmerView = findViewById(R.id.trimView);
        // A file path takes precedence over the URI string.
        trimmerView.initVideoByURI(Uri.parse(videoPath != null ? videoPath : videoUri));
    }

    @Override
    protected void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // Callbacks are cleared before super.onDestroy, so a compile that ends later does not call
        // into this destroyed activity.
        clearCompileCallbacks();
        super.onDestroy();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onComposeClicked(View view) {
        trimVideo();
    }
}
