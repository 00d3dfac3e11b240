package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's video track (see NvsStreamingContext): clips in the order of their
 * in points, one after another or with gaps between them; they do not overlap. A picture is a clip
 * too; appended without a range it lasts 4 s, as in the SDK; so is a whole other timeline.
 * Transitions are kept, not drawn.
 */
public class NvsVideoTrack {
    static final long IMAGE_DURATION = 4_000_000L;

    private final List<NvsVideoClip> clips = new ArrayList<>();
    private final List<String> transitions = new ArrayList<>();
    float leftVolume = 1;
    float rightVolume = 1;

    /**
     * The whole file; null when it cannot be read.
     */
    public NvsVideoClip appendClip(String filePath) {
        if (NvsStreamingContext.isImage(filePath)) {
            return appendClip(filePath, 0, IMAGE_DURATION);
        }
        NvsAVFileInfo info = NvsStreamingContext.getAVInfoFromFile(filePath, 0);
        return info == null ? null : appendClip(filePath, 0, info.getDuration());
    }

    /**
     * The part between trimIn and trimOut (µs of the file), placed at the end of the track; null
     * when the file cannot be read or the range is empty.
     */
    public NvsVideoClip appendClip(String filePath, long trimIn, long trimOut) {
        return addClip(filePath, getDuration(), trimIn, trimOut);
    }

    /**
     * The part between trimIn and trimOut (µs of the file), placed at inPoint (µs of the
     * timeline); null when the file cannot be read, the range is empty or another clip takes
     * that place.
     */
    public NvsVideoClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        boolean image = NvsStreamingContext.isImage(filePath);
        NvsAVFileInfo info = image ? null : NvsStreamingContext.getAVInfoFromFile(filePath, 0);
        if ((!image && info == null) || trimIn < 0 || trimOut <= trimIn || inPoint < 0) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, trimIn, trimOut, inPoint, image,
                info != null && info.getAudioStreamCount() > 0);
        if (info != null) {
            clip.fileDuration = info.getDuration();
        }
        return place(clip);
    }

    /**
     * The whole of another timeline as one clip at inPoint (µs; compileTimeline writes that
     * timeline first); null when it is empty or the place is taken.
     */
    public NvsVideoClip addTimelineClip(NvsTimeline timeline, long inPoint) {
        if (timeline == null || timeline.getDuration() <= 0 || inPoint < 0) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(null, 0, timeline.getDuration(), inPoint, false, true);
        clip.timeline = timeline;
        return place(clip);
    }

    /**
     * As addTimelineClip, at the end of the track.
     */
    public NvsVideoClip appendTimelineClip(NvsTimeline timeline) {
        return addTimelineClip(timeline, getDuration());
    }

    /**
     * Puts the clip in the order of in points; null when it would overlap another.
     */
    private NvsVideoClip place(NvsVideoClip clip) {
        int index = 0;
        while (index < clips.size() && clips.get(index).getInPoint() < clip.getInPoint()) {
            index++;
        }
        if ((index > 0 && clips.get(index - 1).getOutPoint() > clip.getInPoint())
                || (index < clips.size() && clips.get(index).getInPoint() < clip.getOutPoint())) {
            return null;
        }
        clips.add(index, clip);
        clip.track = this;
        return clip;
    }

    public void removeAllClips() {
        clips.clear();
        transitions.clear();
    }

    public int getClipCount() {
        return clips.size();
    }

    public NvsVideoClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    /**
     * The transition after the clip at srcClipIndex; "" for none.
     */
    public void setBuiltinTransition(int srcClipIndex, String transitionName) {
        while (transitions.size() <= srcClipIndex) {
            transitions.add("");
        }
        transitions.set(srcClipIndex, transitionName);
    }

    /**
     * A package's transition after the clip at srcClipIndex: none, as no package is installed
     * (see NvsAssetPackageManager).
     */
    public void setPackagedTransition(int srcClipIndex, String packageId) {
        setBuiltinTransition(srcClipIndex, "");
    }

    /**
     * The gain of the sound of all its clips, on top of each clip's own.
     */
    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
    }

    /**
     * After the out point of a clip moved by delta: with ripple the clips after it move as much;
     * without, false when it now reaches the next clip.
     */
    /**
     * Drops what the track shows between startTime and endTime (µs of the timeline): clips inside
     * go, a clip across a bound keeps its part outside (one across both becomes two; its effects
     * stay with the first part); without keepSpace the clips after endTime move back by the range.
     * False for an empty range.
     */
    public boolean removeRange(long startTime, long endTime, boolean keepSpace) {
        if (startTime < 0 || endTime <= startTime) {
            return false;
        }
        for (int i = clips.size() - 1; i >= 0; i--) {
            NvsVideoClip clip = clips.get(i);
            long in = clip.getInPoint();
            long out = clip.getOutPoint();
            if (out <= startTime || in >= endTime) {
                continue;
            }
            if (in >= startTime && out <= endTime) {
                clips.remove(i);
                if (i < transitions.size()) {
                    transitions.remove(i);
                }
                continue;
            }
            if (out > endTime) {
                long tailTrimIn = clip.getTrimIn() + (long) ((endTime - in) * clip.speed);
                if (in < startTime) {
                    NvsVideoClip tail = new NvsVideoClip(clip.getFilePath(), tailTrimIn, clip.getTrimOut(), endTime,
                            clip.image, clip.hasAudio);
                    tail.speed = clip.speed;
                    tail.fileDuration = clip.fileDuration;
                    tail.timeline = clip.timeline;
                    tail.track = this;
                    clips.add(i + 1, tail);
                } else {
                    clip.changeTrimInPoint(tailTrimIn, false);
                    clip.inPoint = endTime;
                    continue;
                }
            }
            clip.changeTrimOutPoint(clip.getTrimIn() + (long) ((startTime - in) * clip.speed), false);
        }
        if (!keepSpace) {
            for (NvsVideoClip clip : clips) {
                if (clip.getInPoint() >= endTime) {
                    clip.inPoint -= endTime - startTime;
                }
            }
        }
        return true;
    }

    boolean moveAfter(NvsVideoClip clip, long delta, boolean ripple) {
        int index = clips.indexOf(clip);
        if (!ripple) {
            return index + 1 >= clips.size() || clip.getOutPoint() <= clips.get(index + 1).getInPoint();
        }
        for (int i = index + 1; i < clips.size(); i++) {
            clips.get(i).inPoint += delta;
        }
        return true;
    }

    /**
     * µs: the out point of the last clip.
     */
    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }
}
