package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's video track (see NvsStreamingContext): clips in the order of their
 * in points, one after another or with gaps between them; they do not overlap. A picture is a clip
 * too; appended without a range it lasts 4 s, as in the SDK. Transitions are kept, not drawn.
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
        int index = 0;
        while (index < clips.size() && clips.get(index).getInPoint() < inPoint) {
            index++;
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, trimIn, trimOut, inPoint, image,
                info != null && info.getAudioStreamCount() > 0);
        return place(index, clip);
    }

    /**
     * The whole of another timeline as one clip at the end of the track (compileTimeline writes
     * that timeline first); null for an empty one.
     */
    public NvsVideoClip appendTimelineClip(NvsTimeline timeline) {
        if (timeline == null || timeline.getDuration() <= 0) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(null, 0, timeline.getDuration(), getDuration(), false, true);
        clip.timeline = timeline;
        return place(clips.size(), clip);
    }

    private NvsVideoClip place(int index, NvsVideoClip clip) {
        if ((index > 0 && clips.get(index - 1).getOutPoint() > clip.getInPoint())
                || (index < clips.size() && clips.get(index).getInPoint() < clip.getOutPoint())) {
            return null;
        }
        clips.add(index, clip);
        clip.siblings = clips;
        return clip;
    }

    /**
     * Applied on top of each clip's own gain.
     */
    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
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
     * µs: the out point of the last clip.
     */
    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }
}
