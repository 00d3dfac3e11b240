package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's timeline (see NvsStreamingContext): it keeps the formats it was
 * created with, its video and audio tracks, its effects, stickers and captions and the position
 * playback and seeking set; no engine renders it, and compileTimeline writes it out through ffmpeg.
 */
public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private final NvsRational videoFps;
    private final NvsAudioResolution audioRes;
    final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    private final List<NvsTimelineVideoFx> videoFxs = new ArrayList<>();
    private final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    private final List<NvsTimelineCaption> captions = new ArrayList<>();
    /** µs, where playback or seeking left it */
    long position;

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
     * A sticker of the package from inPoint for duration (µs); kept whether or not the package is
     * installed (it is not drawn either way).
     */
    public NvsTimelineAnimatedSticker addAnimatedSticker(long inPoint, long duration, String animatedStickerPackageId) {
        return addCustomAnimatedSticker(inPoint, duration, animatedStickerPackageId, null);
    }

    /**
     * As addAnimatedSticker, showing the picture of the image file.
     */
    public NvsTimelineAnimatedSticker addCustomAnimatedSticker(long inPoint, long duration, String animatedStickerPackageId,
            String customImagePath) {
        NvsTimelineAnimatedSticker sticker = new NvsTimelineAnimatedSticker(animatedStickerPackageId, inPoint, duration,
                customImagePath);
        stickers.add(sticker);
        return sticker;
    }

    /**
     * The sticker after the removed one, or null.
     */
    public NvsTimelineAnimatedSticker removeAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        int index = stickers.indexOf(sticker);
        if (index < 0) {
            return null;
        }
        stickers.remove(index);
        return index < stickers.size() ? stickers.get(index) : null;
    }

    /**
     * From inPoint for duration (µs); kept with its style, not drawn.
     */
    public NvsTimelineCaption addModularCaption(String text, long inPoint, long duration) {
        NvsTimelineCaption caption = new NvsTimelineCaption(text, inPoint, duration);
        captions.add(caption);
        return caption;
    }

    /**
     * Null when the timeline has no caption.
     */
    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    /**
     * The caption after the given one (in the order they were added), or null.
     */
    public NvsTimelineCaption getNextCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        return index >= 0 && index + 1 < captions.size() ? captions.get(index + 1) : null;
    }

    /**
     * Null when the timeline has no caption.
     */
    public NvsTimelineCaption getLastCaption() {
        return captions.isEmpty() ? null : captions.get(captions.size() - 1);
    }

    /**
     * The caption after the removed one, or null.
     */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        if (index < 0) {
            return null;
        }
        captions.remove(index);
        return index < captions.size() ? captions.get(index) : null;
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
