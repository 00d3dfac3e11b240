package com.meicam.sdk;

import android.content.Context;
import android.media.MediaMetadataRetriever;

/**
 * Stand-in for the Meishe (Meicam) video SDK's NvsStreamingContext: the engine is native and
 * licensed, and no registry serves it. This stand-in renders, plays and compiles nothing, so the
 * callbacks it is given are never called, and with no licence check it can run it reports the SDK
 * as not authorised. What the platform can do it does: file info comes from Android's
 * MediaMetadataRetriever, and timelines keep the resolutions they are created with.
 */
public class NvsStreamingContext {

    public static class SdkVersion {
        public int majorVersion;
        public int minorVersion;
        public int revisionNumber;
    }

    public interface SeekingCallback {
    }

    public interface PlaybackCallback {
    }

    public interface PlaybackCallback2 {
    }

    public interface CompileCallback {
    }

    public interface CompileCallback2 {
    }

    public interface CompileCallback3 {
    }

    public interface HardwareErrorCallback {
    }

    private static NvsStreamingContext instance;

    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager();

    /**
     * The stand-in writes no log of its own.
     */
    public static void setSaveDebugMessagesToFile(boolean save) {
    }

    public static void setLogFilePath(String path) {
    }

    /**
     * Creates the process-wide context once; later calls return the same one.
     */
    public static synchronized NvsStreamingContext init(Context context, String licenseFilePath, int flags) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    /**
     * Null until init has run.
     */
    public static synchronized NvsStreamingContext getInstance() {
        return instance;
    }

    /**
     * All zero: no engine version stands behind this stand-in.
     */
    public SdkVersion getSdkVersion() {
        return new SdkVersion();
    }

    /**
     * Only the vendor's engine can verify a licence, so this one never counts as authorised.
     */
    public boolean isSdkAuthorised() {
        return false;
    }

    public void clearCachedResources(boolean asynchronous) {
    }

    public void setSeekingCallback(SeekingCallback callback) {
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
    }

    public void setCompileCallback(CompileCallback callback) {
    }

    public void setCompileCallback2(CompileCallback2 callback) {
    }

    public void setCompileCallback3(CompileCallback3 callback) {
    }

    public void setHardwareErrorCallback(HardwareErrorCallback callback) {
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational videoFps, NvsAudioResolution audioRes) {
        return new NvsTimeline(videoRes, videoFps, audioRes);
    }

    /**
     * Duration (µs) and first video stream size of a media file, or null when the platform cannot
     * read it.
     */
    public static NvsAVFileInfo getAVInfoFromFile(String path, int flags) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return null;
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            NvsSize size = width == null || height == null ? null
                    : new NvsSize(Integer.parseInt(width), Integer.parseInt(height));
            return new NvsAVFileInfo(Long.parseLong(duration) * 1000, size);
        } catch (Exception e) {
            return null;
        }
    }
}
