package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's audio track (see NvsStreamingContext): whole audio files, each
 * appended after the last or added at a given point of the timeline.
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
        NvsAVFileInfo info = NvsStreamingContext.getAVInfoFromFile(filePath, 0);
        if (info == null || info.getDuration() <= 0 || inPoint < 0) {
            return null;
        }
        NvsAudioClip clip = new NvsAudioClip(filePath, 0, info.getDuration(), inPoint);
        clips.add(clip);
        return clip;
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
