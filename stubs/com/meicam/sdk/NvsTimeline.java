package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's timeline (see NvsStreamingContext): it keeps the formats it was
 * created with, its video and audio tracks and its effects; no engine renders it, and
 * compileTimeline writes it out through ffmpeg.
 */
public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private final NvsRational videoFps;
    private final NvsAudioResolution audioRes;
    final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    /** µs: where a seek or playback left it. */
    long position;
    private final List<NvsTimelineVideoFx> videoFxs = new ArrayList<>();
    private final List<NvsTimelineCaption> captions = new ArrayList<>();

    NvsTimeline(NvsVideoResolution videoRes, NvsRational videoFps, NvsAudioResolution audioRes) {
        this.videoRes = videoRes;
        this.videoFps = videoFps;
        this.audioRes = audioRes;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes;
    }

    NvsRational getVideoFps() {
        return videoFps;
    }

    NvsAudioResolution getAudioRes() {
        return audioRes;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack();
        audioTracks.add(track);
        return track;
    }

    /**
     * A new empty track at index (the tracks from there on move up by one).
     */
    public NvsVideoTrack insertVideoTrack(int index) {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(Math.max(0, Math.min(index, videoTracks.size())), track);
        return track;
    }

    public int videoTrackCount() {
        return videoTracks.size();
    }

    /**
     * Null for an index the timeline has no track at.
     */
    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    public NvsAudioTrack getAudioTrackByIndex(int index) {
        return index >= 0 && index < audioTracks.size() ? audioTracks.get(index) : null;
    }

    public boolean removeVideoTrack(int index) {
        return index >= 0 && index < videoTracks.size() && videoTracks.remove(index) != null;
    }

    /**
     * From inPoint for duration (µs); any name is taken (and kept, not drawn).
     */
    public NvsTimelineVideoFx addBuiltinTimelineVideoFx(long inPoint, long duration, String videoFxName) {
        NvsTimelineVideoFx fx = new NvsTimelineVideoFx(videoFxName, inPoint, duration);
        videoFxs.add(fx);
        return fx;
    }

    /**
     * Null, as with every package that is not installed: the stand-in installs none (see
     * NvsAssetPackageManager).
     */
    public NvsTimelineVideoFx addPackagedTimelineVideoFx(long inPoint, long duration, String videoFxPackageId) {
        return null;
    }

    /**
     * From inPoint for duration (µs); kept, not drawn.
     */
    public NvsTimelineCaption addModularCaption(String captionText, long inPoint, long duration) {
        NvsTimelineCaption caption = new NvsTimelineCaption(captionText, inPoint, duration);
        captions.add(caption);
        return caption;
    }

    /**
     * Null: the caption that followed the removed one is not looked up.
     */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        captions.remove(caption);
        return null;
    }

    public NvsTimelineVideoFx getFirstTimelineVideoFx() {
        return videoFxs.isEmpty() ? null : videoFxs.get(0);
    }

    /**
     * Null after the last one.
     */
    public NvsTimelineVideoFx getNextTimelineVideoFx(NvsTimelineVideoFx videoFx) {
        int index = videoFxs.indexOf(videoFx);
        return index >= 0 && index + 1 < videoFxs.size() ? videoFxs.get(index + 1) : null;
    }

    public boolean removeTimelineVideoFx(NvsTimelineVideoFx videoFx) {
        return videoFxs.remove(videoFx);
    }

    /**
     * µs: the longest of its tracks.
     */
    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        for (NvsAudioTrack track : audioTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }
}
