/*
 * Holds one video clip's placement in a layout: its file path, the source frame bounds, the target
 * layoutRect, and trim, audio, flip and rotation settings. init() probes the file through
 * FfmpegTools and fills in srcRect, duration and audio presence. It derives srcRect from the
 * decoded frame size only when none was supplied. When metadata is null it falls back to
 * VideoCropFfmpegTools and the video info. offset and scale move and resize layoutRect in place
 * and do nothing while it is null. Every other member is a plain accessor, and path must be set
 * before init runs.
 */
package com.calvirix.editor.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.calvirix.architecture.tools.ActivityStack;
import com.calvirix.editor.utils.FfmpegTools;
import com.calvirix.editor.utils.VideoCropFfmpegTools;

public class VideoLayoutInfo extends LayoutInfo {

    private Rect layoutRect;//截取的区域
    private String path;//原路径
    private FfmpegTools.VideoMetadataInfo metadataInfo;//源信息
    /**
     * Source frame bounds in display orientation; when a constructor leaves it null, init() builds
     * it from the probed frame size.
     */
    private Rect srcRect;
    /**
     * Clip length in seconds, written by init() as milliseconds divided by 1000, so 12500 ms
     * becomes 12.5.
     */
    private float durationS;
    private int avAudioVolume = 100;//默认100
    private Bitmap bitmapAlbum;//缩略图
    private boolean hasAudio;
    private int fps;
    private float startS;
    private float endS;
    private RectF layoutDstRate;
    private RectF layoutRectF;
    private boolean canMove = false;
    private int gravity = 1; //对齐方式
    private int index;
    private int isHorizontal_reversal = -1;
    private int isVertical_reversal = -1;
    private int rotate = 0; //旋转角度

    public VideoLayoutInfo() {
    }

    /**
     * Every probe here reads path, so it must already be set. The video info probe uses the top
     * activity from ActivityStack as its context and runs at most once. It is fetched for srcRect
     * only when none was given, and fetched again on the fallback branch only if it is still null.
     */
    public void init() {
        metadataInfo = FfmpegTools.getVideoMetadataInfo(path);
        FfmpegTools.FfmpegVideoInfo videoInfo = null;
        if (srcRect == null) {
            videoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), path);
            int width = videoInfo.getWidth(), height = videoInfo.getHeight();
            // A rotation of 90 or 270 (270 % 180 is 90) means the frame is displayed sideways, so
            // a 1920x1080 frame tagged 90 yields srcRect 0,0,1080,1920.
            if (metadataInfo != null && metadataInfo.getRotation() % 180 == 90) {//横竖相反
                width = videoInfo.getHeight();
                height = videoInfo.getWidth();
            }
            srcRect = new Rect(0, 0, width, height);
        }
        if (metadataInfo != null) {
            durationS = metadataInfo.getDurationMs() / 1000f;
            hasAudio = metadataInfo.isHasAudio();
        } else {
            // Without metadata, duration comes from VideoCropFfmpegTools and audio presence from
            // the video info.
            durationS = VideoCropFfmpegTools.INSTANCE.getDurationMs(path) / 1000f;
            if (videoInfo == null)
                videoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), path);
            hasAudio = videoInfo.hasAudio();
        }
    }

    /**
     * Shifts all four edges of the stored Rect, which is the object passed to the constructor or
     * setter; a null layoutRect is a no-op.
     */
    @Override
    public void offset(int offsetX, int offsetY) {
        if (layoutRect == null)
            return;
        layoutRect.offset(offsetX, offsetY);
    }

    /**
     * Scales each edge about the origin rather than about the rect's center, and each compound
     * assignment truncates back to int, so left 15 at scale 0.5 becomes 7.
     */
    @Override
    public void scale(float scale) {
        if (layoutRect == null)
            return;
        layoutRect.left *= scale;
        layoutRect.top *= scale;
        layoutRect.right *= scale;
        layoutRect.bottom *= scale;
    }

    /**
     * Leaves srcRect null so that init() derives it from the video file.
     */
    public VideoLayoutInfo(String path, Rect layoutRect) {
        this(path, null, layoutRect);
    }

    public VideoLayoutInfo(String path, Rect srcRect, Rect layoutRect) {
        this.path = path;
        this.srcRect = srcRect;
        this.layoutRect = layoutRect;
    }


    public int getAvAudioVolume() {
        return avAudioVolume;
    }

    public Bitmap getBitmapAlbum() {
        return bitmapAlbum;
    }

    public float getDurationS() {
        return durationS;
    }

    public float getEndS() {
        return endS;
    }

    public int getFps() {
        return fps;
    }

    public int getGravity() {
        return gravity;
    }

    public int getIndex() {
        return index;
    }

    public int getIsHorizontal_reversal() {
        return isHorizontal_reversal;
    }

    public int getIsVertical_reversal() {
        return isVertical_reversal;
    }

    public RectF getLayoutDstRate() {
        return layoutDstRate;
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    public RectF getLayoutRectF() {
        return layoutRectF;
    }

    @Override
    public String getPath() {
        return path;
    }

    public int getRotate() {
        return rotate;
    }

    @Override
    public Rect getSrcRect() {
        return srcRect;
    }

    public float getStartS() {
        return startS;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setAudioVolume(int audioVolume) {
        this.avAudioVolume = audioVolume;
    }

    public void setBitmapAlbum(Bitmap bitmapAlbum) {
        this.bitmapAlbum = bitmapAlbum;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setDurationS(float durationS) {
        this.durationS = durationS;
    }

    public void setEndS(float endS) {
        this.endS = endS;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsHorizontal_reversal(int isHorizontal_reversal) {
        this.isHorizontal_reversal = isHorizontal_reversal;
    }

    public void setIsVertical_reversal(int isVertical_reversal) {
        this.isVertical_reversal = isVertical_reversal;
    }

    public void setLayoutDstRate(RectF layoutDstRate) {
        this.layoutDstRate = layoutDstRate;
    }

    public void setLayoutRect(Rect layoutRect) {
        this.layoutRect = layoutRect;
    }

    public void setLayoutRectF(RectF layoutRectF) {
        this.layoutRectF = layoutRectF;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setSrcRect(Rect srcRect) {
        this.srcRect = srcRect;
    }

    public void setStartS(float startS) {
        this.startS = startS;
    }

    /**
     * Prints source, layout, metadata, timing, volume, thumbnail, audio and fps; layout rates,
     * gravity, index, flip flags and rotation are not included.
     */
    @Override
    public String toString() {
        return "VideoLayoutInfo{" +
                "path='" + path + '\'' +
                ", srcRect=" + srcRect +
                ", layoutRect=" + layoutRect +
                ", metadataInfo=" + metadataInfo +
                ", durationS=" + durationS +
                ", avAudioVolume=" + avAudioVolume +
                ", bitmapAlbum=" + bitmapAlbum +
                ", hasAudio=" + hasAudio +
                ", fps=" + fps +
                ", startS=" + startS +
                ", endS=" + endS +
                '}';
    }
}
