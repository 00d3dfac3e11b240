package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's audio track (see NvsStreamingContext): audio files, whole or a
 * part of each, appended after the last or added at a given point of the timeline.
 */
public class NvsAudioTrack {
    private final List<NvsAudioClip> clips = new ArrayList<>();

    public NvsAudioClip appendClip(String filePath) {
        return addClip(filePath, getDuration());
    }

    /**
     * Null when the file cannot be read.
     */
    public NvsAudioClip addClip(String filePath, long inPoint) {
        return addClip(filePath, inPoint, 0, Long.MAX_VALUE);
    }

    /**
     * The part between trimIn and trimOut (µs of the file, trimOut at most its end); null when the
     * file cannot be read or the range is empty.
     */
    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAVFileInfo info = NvsStreamingContext.getAVInfoFromFile(filePath, 0);
        long end = info == null ? 0 : Math.min(trimOut, info.getDuration());
        if (end <= trimIn || trimIn < 0 || inPoint < 0) {
            return null;
        }
        NvsAudioClip clip = new NvsAudioClip(filePath, info.getDuration(), trimIn, end, inPoint);
        clips.add(clip);
        clip.siblings = clips;
        return clip;
    }

    public void removeAllClips() {
        clips.clear();
    }

    public int getClipCount() {
        return clips.size();
    }

    public NvsAudioClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    /**
     * µs: the latest out point of its clips.
     */
    public long getDuration() {
        long end = 0;
        for (NvsAudioClip clip : clips) {
            end = Math.max(end, clip.getOutPoint());
        }
        return end;
    }
}
