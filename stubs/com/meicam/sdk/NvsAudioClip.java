package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's audio clip (see NvsStreamingContext): the part of a file between
 * trimIn and trimOut (µs of the file), heard from inPoint (µs of the timeline) at its speed and
 * volume gain; a looping clip starts the file again at its end, so its trimOut may lie past it.
 * With affectSibling, a change of its trim out point moves the clips after it on its track.
 */
public class NvsAudioClip {
    private final String filePath;
    private final long fileDuration;
    private final long trimIn;
    private long trimOut;
    long inPoint;
    /** The clips of its track. */
    List<NvsAudioClip> siblings = new ArrayList<>();
    double speed = 1;
    float leftVolume = 1;
    float rightVolume = 1;
    boolean loopAudio;

    NvsAudioClip(String filePath, long fileDuration, long trimIn, long trimOut, long inPoint) {
        this.filePath = filePath;
        this.fileDuration = fileDuration;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.inPoint = inPoint;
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

    /**
     * Past the end of the file only when the clip loops; not at or before trimIn. Returns the trim
     * out point the clip has then.
     */
    public long changeTrimOutPoint(long newTrimOutPoint, boolean affectSibling) {
        if (newTrimOutPoint > trimIn && (loopAudio || newTrimOutPoint <= fileDuration)) {
            long oldOut = getOutPoint();
            trimOut = newTrimOutPoint;
            long delta = affectSibling ? getOutPoint() - oldOut : 0;
            for (NvsAudioClip sibling : siblings) {
                if (sibling != this && sibling.inPoint > inPoint) {
                    sibling.inPoint += delta;
                }
            }
        }
        return trimOut;
    }

    public void setLoopAudio(boolean loopAudio) {
        this.loopAudio = loopAudio;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolume, rightVolume);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
    }
}
