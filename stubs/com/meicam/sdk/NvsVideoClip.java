package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's video clip (see NvsStreamingContext): a file (or, for a timeline
 * clip, another timeline) placed on a video track, the part of it between trimIn and trimOut (µs of
 * the file) showing from inPoint to outPoint (µs of the timeline), at its speed and volume gain.
 * Its effects and wrap mode are kept, not drawn.
 */
public class NvsVideoClip {
    private final String filePath;
    private long trimIn;
    private long trimOut;
    long inPoint;
    NvsVideoTrack track;
    /** µs: how long the file is; the longest for a picture */
    long fileDuration = Long.MAX_VALUE;
    /** The nested timeline of a timeline clip (filePath null), else null. */
    NvsTimeline timeline;
    final boolean image;
    final boolean hasAudio;
    double speed = 1;
    float leftVolume = 1;
    float rightVolume = 1;
    private final List<NvsVideoFx> fxs = new ArrayList<>();
    private final NvsAudioFx audioVolumeFx = new NvsAudioFx();
    private NvsVideoFx propertyVideoFx;
    private boolean imageMotionAnimationEnabled = true;
    private int imageMotionMode;
    private float pan;
    private float scan;
    private NvsColor sourceBackgroundColor;
    private int clipWrapMode;

    NvsVideoClip(String filePath, long trimIn, long trimOut, long inPoint, boolean image, boolean hasAudio) {
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.inPoint = inPoint;
        this.image = image;
        this.hasAudio = hasAudio;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    /**
     * The trimmed part lasts (trimOut - trimIn) / speed on the timeline.
     */
    public long getOutPoint() {
        return inPoint + (long) ((trimOut - trimIn) / speed);
    }

    /**
     * A speed that is not a positive number leaves the clip as it was. The pitch is kept either
     * way (ffmpeg's atempo).
     */
    public void changeSpeed(double speed, boolean keepAudioPitch) {
        if (speed > 0 && !Double.isInfinite(speed)) {
            this.speed = speed;
        }
    }

    public void changeSpeed(double speed) {
        changeSpeed(speed, true);
    }

    /**
     * Shows the file from newTrimIn (µs of the file) on, from the same in point; with
     * affectSibling the clips after it move by as much as its out point does, else they stay (a
     * shorter clip leaves a gap; a longer one that would reach the next clip is refused). A point
     * not before the trim out is refused. Returns the trim in the clip has then.
     */
    public long changeTrimInPoint(long newTrimIn, boolean affectSibling) {
        if (newTrimIn >= 0 && newTrimIn < trimOut) {
            long oldOut = getOutPoint(), oldTrimIn = trimIn;
            trimIn = newTrimIn;
            if (track != null && !track.moveAfter(this, getOutPoint() - oldOut, affectSibling)) {
                trimIn = oldTrimIn;
            }
        }
        return trimIn;
    }

    /**
     * As changeTrimInPoint, for where the clip's part of the file ends (µs of the file; after the
     * trim in, and not past the end of the file or of a timeline clip's timeline unless a wrap
     * mode says what shows there). Returns the trim out the clip has then.
     */
    public long changeTrimOutPoint(long newTrimOut, boolean affectSibling) {
        long end = timeline != null ? timeline.getDuration() : fileDuration;
        if (newTrimOut > trimIn && (newTrimOut <= end || clipWrapMode != 0)) {
            long oldOut = getOutPoint(), oldTrimOut = trimOut;
            trimOut = newTrimOut;
            if (track != null && !track.moveAfter(this, getOutPoint() - oldOut, affectSibling)) {
                trimOut = oldTrimOut;
            }
        }
        return trimOut;
    }

    /**
     * Kept, not applied (see changeTrimOutPoint).
     */
    public int getClipWrapMode() {
        return clipWrapMode;
    }

    public void setClipWrapMode(int clipWrapMode) {
        this.clipWrapMode = clipWrapMode;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolume, rightVolume);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
    }

    /**
     * Any name is taken (and kept, not drawn).
     */
    public NvsVideoFx appendBuiltinFx(String fxName) {
        NvsVideoFx fx = new NvsVideoFx(fxName);
        fxs.add(fx);
        return fx;
    }

    /**
     * Null until enablePropertyVideoFx(true).
     */
    public NvsVideoFx getPropertyVideoFx() {
        return propertyVideoFx;
    }

    public void enablePropertyVideoFx(boolean enable) {
        propertyVideoFx = !enable ? null : propertyVideoFx != null ? propertyVideoFx : new NvsVideoFx("");
    }

    public NvsAudioFx getAudioVolumeFx() {
        return audioVolumeFx;
    }

    public boolean isImageMotionAnimationEnabled() {
        return imageMotionAnimationEnabled;
    }

    public void setImageMotionAnimationEnabled(boolean enabled) {
        imageMotionAnimationEnabled = enabled;
    }

    /**
     * A picture's motion (kept, not drawn).
     */
    public void setImageMotionMode(int mode) {
        imageMotionMode = mode;
    }

    /**
     * How far a picture of another shape is panned and scanned to fill the timeline (kept, not drawn).
     */
    public void setPanAndScan(float pan, float scan) {
        this.pan = pan;
        this.scan = scan;
    }

    /**
     * Always 1: the stand-in keeps no opacity of a clip.
     */
    public float getOpacity() {
        return 1;
    }

    public void setSourceBackgroundColor(NvsColor color) {
        sourceBackgroundColor = color;
    }
}
