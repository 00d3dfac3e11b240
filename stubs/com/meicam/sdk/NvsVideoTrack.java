package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's video track (see NvsStreamingContext): clips one after another.
 * A picture is a clip too; appended without a range it lasts 4 s, as in the SDK.
 */
public class NvsVideoTrack {
    static final long IMAGE_DURATION = 4_000_000L;

    private final List<NvsVideoClip> clips = new ArrayList<>();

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
        boolean image = NvsStreamingContext.isImage(filePath);
        NvsAVFileInfo info = image ? null : NvsStreamingContext.getAVInfoFromFile(filePath, 0);
        if ((!image && info == null) || trimIn < 0 || trimOut <= trimIn) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, trimIn, trimOut, getDuration(), image,
                info != null && info.getAudioStreamCount() > 0);
        clips.add(clip);
        return clip;
    }

    public int getClipCount() {
        return clips.size();
    }

    public NvsVideoClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    /**
     * µs: the out point of the last clip.
     */
    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }
}
