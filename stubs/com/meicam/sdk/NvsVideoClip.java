package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's video clip (see NvsStreamingContext): a file placed on a video
 * track, the part of it between trimIn and trimOut (µs of the file) showing from inPoint to
 * outPoint (µs of the timeline), at its speed and volume gain. Its effects are kept, not drawn.
 */
public class NvsVideoClip {
    private final String filePath;
    private final long trimIn;
    private long trimOut;
    long inPoint;
    /** The nested timeline of a timeline clip (filePath null), else null. */
    NvsTimeline timeline;
    /** The clips of its track, in order. */
    List<NvsVideoClip> siblings = new ArrayList<>();
    final boolean image;
    final boolean hasAudio;
    double speed = 1;
    float leftVolume = 1;
    float rightVolume = 1;
    private final List<NvsVideoFx> fxs = new ArrayList<>();
    private final NvsAudioFx audioVolumeFx = new NvsAudioFx();
    private NvsVideoFx propertyVideoFx;
    private boolean imageMotionAnimationEnabled = true;
    private NvsColor sourceBackgroundColor;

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
     * Not at or before trimIn, nor past the end of a timeline clip's timeline; with affectSibling
     * the clips after it move by the change. Returns the trim out point the clip has then.
     */
    public long changeTrimOutPoint(long newTrimOutPoint, boolean affectSibling) {
        if (newTrimOutPoint <= trimIn || (timeline != null && newTrimOutPoint > timeline.getDuration())) {
            return trimOut;
        }
        long oldOut = getOutPoint();
        trimOut = newTrimOutPoint;
        long delta = affectSibling ? getOutPoint() - oldOut : 0;
        for (NvsVideoClip sibling : siblings) {
            if (sibling != this && sibling.inPoint > inPoint) {
                sibling.inPoint += delta;
            }
        }
        return trimOut;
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

    public void setImageMotionAnimationEnabled(boolean enabled) {
        imageMotionAnimationEnabled = enabled;
    }

    public void setSourceBackgroundColor(NvsColor color) {
        sourceBackgroundColor = color;
    }
}
