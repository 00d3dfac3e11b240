package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Meishe (Meicam) video SDK's NvsStreamingContext: the engine is native and
 * licensed, and no registry serves it. This stand-in renders nothing: a live window shows its
 * background colour only, and playback is a clock on the main thread that moves the timeline's
 * position from start to end in real time (PlaybackCallback2 hears it, PlaybackCallback hears the
 * end and the stop; a pause keeps the position reached); seeking sets the position (SeekingCallback
 * hears it). A timeline grab is the frame of its first video track there. With no licence check it can run it reports the SDK as
 * not authorised. What the platform can do it does: file info comes from
 * Android's MediaMetadataRetriever (on the JVM, where that reads nothing, from an "ffprobe" program
 * on the PATH), and timelines keep the resolutions and tracks they are given.
 * compileTimeline writes the timeline through an "ffmpeg" program on the PATH (Debian's ffmpeg;
 * where there is none, an Android device, the compile fails): the clips of its first video track
 * in order (a timeline clip is that timeline, written the same way first; a clip shorter than a
 * frame is left out), each between its trim in and out at its speed, from its in point (black before it
 * where the track has a gap), scaled to fit the timeline's size (black bars where the shapes
 * differ) at its frame rate, with their own sound at their and the track's volume gain, mixed with the clips of
 * its audio tracks at their in points, speeds and volume gains (a looping clip repeats its file);
 * from startTime to endTime, at the height set by setCustomCompileVideoHeight (else the
 * timeline's), H.264 and AAC at the encoder's default quality. Further video tracks, effects
 * (volume key frames too), captions, stickers and transitions are not drawn or applied, and the
 * bitrate grade and compile configurations are not read. Progress,
 * finished and failed go to the compile callbacks on the main thread, as the SDK calls them.
 */
public class NvsStreamingContext {

    public static class SdkVersion {
        public int majorVersion;
        public int minorVersion;
        public int revisionNumber;
    }

    public interface SeekingCallback {
        void onSeekingTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {
    }

    public interface CompileCallback3 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled, int errorCode, String errorString, int flags);
    }

    public interface HardwareErrorCallback {
        void onHardwareError(int errorType, String stringInfo);
    }

    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;

    public static final int STREAMING_ENGINE_STATE_PLAYBACK = 3;

    public static final int STREAMING_ENGINE_STATE_COMPILE = 5;

    /** the ffmpeg process of the compile under way, null when none runs */
    private volatile Process compiling;

    private static NvsStreamingContext instance;

    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile CompileCallback compileCallback;

    private volatile CompileCallback3 compileCallback3;

    private int customCompileVideoHeight;

    private SeekingCallback seekingCallback;

    private PlaybackCallback playbackCallback;

    private PlaybackCallback2 playbackCallback2;

    /** the timeline playing, from playFrom (µs) at the clock's playClock (ms) until playEnd (µs) */
    private NvsTimeline playing;

    private long playFrom;

    private long playEnd;

    private long playClock;

    /** whether pausePlayback stopped a playback that no playback or seek has followed yet */
    private boolean paused;

    private final Runnable playbackTick = this::playbackTick;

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
        seekingCallback = callback;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        if (timeline == null || liveWindow == null) {
            return false;
        }
        liveWindow.timeline = timeline;
        liveWindow.invalidate();
        return true;
    }

    /**
     * µs; while the timeline plays, where its clock stands now.
     */
    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        if (timeline != null && timeline == playing) {
            return Math.min(playEnd, playFrom + (SystemClock.uptimeMillis() - playClock) * 1000);
        }
        return timeline == null ? 0 : timeline.position;
    }

    /**
     * Stops a playback and moves the timeline to the time (µs, within the timeline); the seeking
     * callback hears it on the main thread.
     */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timeline == null) {
            return false;
        }
        stopPlayback();
        paused = false;
        long position = Math.max(0, Math.min(timestamp, timeline.getDuration()));
        timeline.position = position;
        mainHandler.post(() -> {
            SeekingCallback callback = seekingCallback;
            if (callback != null) {
                callback.onSeekingTimelinePosition(timeline, position);
            }
        });
        return true;
    }

    /**
     * Plays from startTime to endTime (µs; a negative or later end is the timeline's end); false
     * when that range is empty.
     */
    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode,
            boolean preload, int flags) {
        if (timeline == null) {
            return false;
        }
        stopPlayback();
        paused = false;
        long end = endTime < 0 ? timeline.getDuration() : Math.min(endTime, timeline.getDuration());
        if (startTime < 0 || startTime >= end) {
            return false;
        }
        playing = timeline;
        playFrom = startTime;
        playEnd = end;
        playClock = SystemClock.uptimeMillis();
        timeline.position = startTime;
        mainHandler.post(playbackTick);
        return true;
    }

    /**
     * Keeps the position reached.
     */
    public void pausePlayback() {
        paused = playing != null;
        stopPlayback();
    }

    /**
     * Compiling while a compile runs, playing while a playback runs, else stopped (the stand-in
     * seeks at once, so it is never seen seeking).
     */
    public int getStreamingEngineState() {
        if (compiling != null) {
            return STREAMING_ENGINE_STATE_COMPILE;
        }
        return playing != null ? STREAMING_ENGINE_STATE_PLAYBACK : STREAMING_ENGINE_STATE_STOPPED;
    }

    /**
     * Stops the playback and ends the compile under way (it reports a failure); the flags are not
     * read.
     */
    public void stop(int flags) {
        stopPlayback();
        Process process = compiling;
        if (process != null) {
            process.destroy();
        }
    }

    public boolean isPlaybackPaused() {
        return paused;
    }

    private void playbackTick() {
        NvsTimeline timeline = playing;
        if (timeline == null) {
            return;
        }
        long position = getTimelineCurrentPosition(timeline);
        timeline.position = position;
        if (playbackCallback2 != null) {
            playbackCallback2.onPlaybackTimelinePosition(timeline, position);
        }
        if (position < playEnd) {
            mainHandler.postDelayed(playbackTick, 40);
            return;
        }
        if (playbackCallback != null) {
            playbackCallback.onPlaybackEOF(timeline);
        }
        stopPlayback();
    }

    private void stopPlayback() {
        NvsTimeline timeline = playing;
        if (timeline == null) {
            return;
        }
        timeline.position = getTimelineCurrentPosition(timeline);
        playing = null;
        mainHandler.removeCallbacks(playbackTick);
        if (playbackCallback != null) {
            playbackCallback.onPlaybackStopped(timeline);
        }
    }

    /**
     * The frame of the first video track's clip at the time (µs), in the timeline's size times the
     * proxy scale (the picture fitted in, black around it); black where no clip stands; null
     * without a timeline.
     */
    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long timestamp, NvsRational proxyScale) {
        NvsVideoResolution res = timeline == null ? null : timeline.getVideoRes();
        if (res == null) {
            return null;
        }
        float proxy = proxyScale == null || proxyScale.num <= 0 || proxyScale.den <= 0 ? 1 : proxyScale.num / (float) proxyScale.den;
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(res.imageWidth * proxy)),
                Math.max(1, Math.round(res.imageHeight * proxy)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        for (int i = 0; track != null && i < track.getClipCount(); i++) {
            NvsVideoClip clip = track.getClipByIndex(i);
            if (timestamp < clip.getInPoint() || timestamp >= clip.getOutPoint()) {
                continue;
            }
            long time = clip.getTrimIn() + (long) ((timestamp - clip.getInPoint()) * clip.speed);
            Bitmap frame = clip.timeline != null ? grabImageFromTimeline(clip.timeline, time, null)
                    : clip.image ? BitmapFactory.decodeFile(clip.getFilePath())
                    : createVideoFrameRetriever(clip.getFilePath()).getFrameAtTime(time, 0);
            if (frame != null && frame.getWidth() > 0 && frame.getHeight() > 0) {
                float scale = Math.min(out.getWidth() / (float) frame.getWidth(), out.getHeight() / (float) frame.getHeight());
                float w = frame.getWidth() * scale, h = frame.getHeight() * scale;
                float left = (out.getWidth() - w) / 2, top = (out.getHeight() - h) / 2;
                canvas.drawBitmap(frame, null, new RectF(left, top, left + w, top + h), null);
            }
            break;
        }
        return out;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(CompileCallback2 callback) {
    }

    public void setCompileCallback3(CompileCallback3 callback) {
        compileCallback3 = callback;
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
     * A playback of it stops without a callback.
     */
    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline != null && timeline == playing) {
            playing = null;
            mainHandler.removeCallbacks(playbackTick);
        }
        return timeline != null;
    }

    public NvsVideoFrameRetriever createVideoFrameRetriever(String filePath) {
        return new NvsVideoFrameRetriever(filePath);
    }

    /**
     * Not read (see the class comment).
     */
    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
    }

    public void setCustomCompileVideoHeight(int height) {
        customCompileVideoHeight = height;
    }

    /**
     * Starts writing the timeline from startTime to endTime (µs) into outputFilePath and returns
     * true; false, with no callback, when there is nothing to write.
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
            int videoResolutionGrade, int videoBitrateGrade, int flags) {
        if (timeline == null || outputFilePath == null || endTime <= startTime
                || timeline.videoTracks.isEmpty() || timeline.videoTracks.get(0).getClipCount() == 0) {
            return false;
        }
        new Thread(() -> compile(timeline, startTime, endTime, outputFilePath), "NvsCompile").start();
        return true;
    }

    /**
     * As the one above; the configurations are not read (see the class comment).
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
            int videoResolutionGrade, int videoBitrateGrade, Hashtable<String, Object> compileConfigurations, int flags) {
        return compileTimeline(timeline, startTime, endTime, outputFilePath, videoResolutionGrade, videoBitrateGrade, flags);
    }

    private void compile(NvsTimeline timeline, long startTime, long endTime, String outputFilePath) {
        long durationUs = endTime - startTime;
        String lastLine = "";
        int code;
        try {
            List<String> command = compileCommand(timeline, startTime, endTime, outputFilePath);
            new File(outputFilePath).delete();
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            compiling = process;
            process.getOutputStream().close();
            int progress = -1;
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("out_time_us=") || line.startsWith("out_time_ms=")) {
                    long us;
                    try {
                        us = Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    int p = (int) Math.max(0, Math.min(100, us * 100 / durationUs));
                    if (p > progress) {
                        progress = p;
                        final int value = p;
                        mainHandler.post(() -> {
                            CompileCallback callback = compileCallback;
                            if (callback != null) {
                                callback.onCompileProgress(timeline, value);
                            }
                        });
                    }
                } else if (!line.contains("=")) {
                    lastLine = line;
                }
            }
            code = process.waitFor();
        } catch (Exception e) {
            code = -1;
            lastLine = String.valueOf(e.getMessage());
        }
        compiling = null;
        final boolean ok = code == 0 && new File(outputFilePath).length() > 0;
        final int errorCode = ok ? 0 : 1;
        final String errorString = ok ? null : lastLine;
        mainHandler.post(() -> {
            CompileCallback callback = compileCallback;
            if (callback != null) {
                if (ok) {
                    callback.onCompileFinished(timeline);
                } else {
                    callback.onCompileFailed(timeline);
                }
            }
            CompileCallback3 callback3 = compileCallback3;
            if (callback3 != null) {
                callback3.onCompileCompleted(timeline, false, errorCode, errorString, 0);
            }
        });
    }

    private List<String> compileCommand(NvsTimeline timeline, long startTime, long endTime, String outputFilePath)
            throws Exception {
        NvsVideoResolution res = timeline.getVideoRes();
        int height = customCompileVideoHeight > 0 ? customCompileVideoHeight : res.imageHeight;
        int width = Math.max(2, (int) ((long) res.imageWidth * height / res.imageHeight) / 2 * 2);
        height = Math.max(2, height / 2 * 2);
        NvsRational fps = timeline.getVideoFps();
        String rate = fps == null || fps.num <= 0 || fps.den <= 0 ? "30" : fps.num + "/" + fps.den;
        NvsAudioResolution audioRes = timeline.getAudioRes();
        int sampleRate = audioRes != null && audioRes.sampleRate > 0 ? audioRes.sampleRate : 44100;
        String layout = audioRes != null && audioRes.channelCount == 1 ? "mono" : "stereo";
        String audioFormat = "aresample=" + sampleRate + ",aformat=sample_fmts=fltp:channel_layouts=" + layout;

        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
        StringBuilder graph = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        NvsVideoTrack track = timeline.videoTracks.get(0);
        int input = 0;
        long end = 0;
        // a clip shorter than a frame shows none, and ffmpeg's concat refuses a part without frames: its time
        // goes to the gap before the next clip
        long frameUs = fps == null || fps.num <= 0 || fps.den <= 0 ? 1_000_000L / 30 : 1_000_000L * fps.den / fps.num;
        int segments = 0;
        for (int c = 0; c < track.getClipCount(); c++) {
            NvsVideoClip clip = track.getClipByIndex(c);
            if (clip.getOutPoint() - clip.getInPoint() < frameUs) {
                continue;
            }
            int i = segments++;
            String length = seconds(clip.getTrimOut() - clip.getTrimIn());
            String shown = seconds(clip.getOutPoint() - clip.getInPoint());
            long gap = clip.getInPoint() - end;
            end = clip.getOutPoint();
            String file = clip.timeline == null ? clip.getFilePath() : nested(clip.timeline);
            if (clip.image) {
                command.addAll(List.of("-loop", "1", "-framerate", rate, "-t", length, "-i", file));
            } else {
                command.addAll(List.of("-ss", seconds(clip.getTrimIn()), "-t", length, "-i", file));
            }
            graph.append(String.format(Locale.ROOT, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                    + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,setpts=(PTS-STARTPTS)/%s,fps=%s,format=yuv420p,"
                    + "trim=duration=%s,setpts=PTS-STARTPTS,tpad=start_duration=%s[v%d];",
                    input, width, height, width, height, clip.speed, rate, shown, seconds(gap), i));
            if (clip.hasAudio) {
                graph.append(String.format(Locale.ROOT, "[%d:a]%s,%s,%s,apad,atrim=duration=%s,asetpts=PTS-STARTPTS,adelay=%d:all=1[a%d];",
                        input, audioFormat, tempo(clip.speed), gain(clip.leftVolume * track.leftVolume,
                        clip.rightVolume * track.rightVolume, layout), shown, gap / 1000, i));
            } else {
                graph.append(String.format(Locale.ROOT, "anullsrc=r=%d:cl=%s,atrim=duration=%s[a%d];",
                        sampleRate, layout, seconds(gap + clip.getOutPoint() - clip.getInPoint()), i));
            }
            concat.append("[v").append(i).append("][a").append(i).append(']');
            input++;
        }
        graph.append(concat).append("concat=n=").append(segments).append(":v=1:a=1[vc][ac];");
        // amix takes its output's times from its first input, and has none once that has ended: so the track's own
        // sound comes first, padded with silence to the end, and the mix ends with it
        graph.append("[ac]apad=whole_dur=").append(seconds(endTime)).append("[ap];");
        StringBuilder mix = new StringBuilder("[ap]");
        int mixed = 1;
        for (NvsAudioTrack audioTrack : timeline.audioTracks) {
            for (int i = 0; i < audioTrack.getClipCount(); i++, input++, mixed++) {
                NvsAudioClip clip = audioTrack.getClipByIndex(i);
                command.addAll(List.of("-stream_loop", clip.loopAudio ? "-1" : "0", "-ss", seconds(clip.getTrimIn()),
                        "-t", seconds(clip.getTrimOut() - clip.getTrimIn()), "-i", clip.getFilePath()));
                graph.append(String.format(Locale.ROOT, "[%d:a]%s,%s,%s,adelay=%d:all=1[b%d];", input, audioFormat,
                        tempo(clip.speed), gain(clip.leftVolume, clip.rightVolume, layout), clip.getInPoint() / 1000, mixed));
                mix.append("[b").append(mixed).append(']');
            }
        }
        graph.append(mix).append(mixed > 1 ? "amix=inputs=" + mixed + ":duration=first:dropout_transition=0:normalize=0"
                : "anull").append("[aout];");
        // the video track may end before the audio: black after its last clip, to the end
        graph.append("[vc]tpad=stop=-1,trim=duration=").append(seconds(endTime)).append("[vout]");
        command.addAll(List.of("-filter_complex", graph.toString(), "-map", "[vout]", "-map", "[aout]",
                "-ss", seconds(startTime), "-t", seconds(endTime - startTime),
                "-r", rate, "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-ar", String.valueOf(sampleRate), "-movflags", "+faststart", outputFilePath));
        return command;
    }

    /**
     * A timeline clip's timeline, written whole to a temporary file.
     */
    private String nested(NvsTimeline timeline) throws Exception {
        File file = File.createTempFile("nvs-timeline-", ".mp4");
        file.deleteOnExit();
        Process process = new ProcessBuilder(compileCommand(timeline, 0, timeline.getDuration(), file.getPath()))
                .redirectErrorStream(true).start();
        process.getOutputStream().close();
        String lastLine = "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        for (String line; (line = reader.readLine()) != null; ) {
            if (!line.contains("=")) {
                lastLine = line;
            }
        }
        if (process.waitFor() != 0) {
            throw new IllegalStateException("the nested timeline could not be written: " + lastLine);
        }
        return file.getPath();
    }

    /**
     * ffmpeg's atempo takes 0.5 to 100 at a time: a slower speed is a chain of them.
     */
    private static String tempo(double speed) {
        StringBuilder chain = new StringBuilder();
        for (; speed < 0.5; speed /= 0.5) {
            chain.append("atempo=0.5,");
        }
        for (; speed > 100; speed /= 100) {
            chain.append("atempo=100,");
        }
        return chain.append("atempo=").append(speed).toString();
    }

    private static String gain(float left, float right, String layout) {
        return "mono".equals(layout) ? "volume=" + (left + right) / 2
                : String.format(Locale.ROOT, "pan=stereo|c0=%s*c0|c1=%s*c1", left, right);
    }

    private static String seconds(long us) {
        return String.format(Locale.ROOT, "%.6f", us / 1_000_000.0);
    }

    /**
     * By the file's extension, or, for a name without one of those, by what ffprobe reads: a
     * picture has a video stream and no duration.
     */
    static boolean isImage(String path) {
        if (hasImageExtension(path)) {
            return true;
        }
        NvsAVFileInfo info = path == null || !new File(path).isFile() ? null : ffprobeInfo(path);
        return info != null && info.getDuration() == 0 && info.getVideoStreamDimension(0) != null;
    }

    private static boolean hasImageExtension(String path) {
        String p = path == null ? "" : path.toLowerCase(Locale.ROOT);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp") || p.endsWith(".bmp");
    }

    /**
     * Duration (µs), first video stream size and rotation and the number of audio streams of a
     * media file (a path or a file: uri), or null when neither the platform nor ffprobe can read
     * it. A picture has its size and no duration.
     */
    public static NvsAVFileInfo getAVInfoFromFile(String path, int flags) {
        if (path != null && path.startsWith("file:")) {
            path = android.net.Uri.parse(path).getPath();
        }
        if (hasImageExtension(path)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            return bounds.outWidth <= 0 || bounds.outHeight <= 0 ? null
                    : new NvsAVFileInfo(0, new NvsSize(bounds.outWidth, bounds.outHeight), 0, 0);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                NvsSize size = width == null || height == null ? null
                        : new NvsSize(Integer.parseInt(width), Integer.parseInt(height));
                boolean audio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
                return new NvsAVFileInfo(Long.parseLong(duration) * 1000, size,
                        quarterTurns(rotation == null ? 0 : Integer.parseInt(rotation)), audio ? 1 : 0);
            }
        } catch (Exception e) {
            // the platform cannot read it: try ffprobe
        }
        return ffprobeInfo(path);
    }

    private static NvsAVFileInfo ffprobeInfo(String path) {
        MediaInformation info = path == null || !new File(path).isFile() ? null : FFprobe.getMediaInformation(path);
        if (info == null || (info.getDuration() == null && !info.getStreams().stream()
                .anyMatch(s -> "video".equals(s.getType())))) {
            return null;
        }
        try {
            NvsSize size = null;
            int rotation = 0;
            int audioStreams = 0;
            for (StreamInformation stream : info.getStreams()) {
                if ("audio".equals(stream.getType())) {
                    audioStreams++;
                } else if ("video".equals(stream.getType()) && size == null) {
                    size = new NvsSize(Integer.parseInt(stream.getStringProperty("width")),
                            Integer.parseInt(stream.getStringProperty("height")));
                    rotation = rotation(stream);
                }
            }
            // a still picture has no duration
            long duration = info.getDuration() == null ? 0 : Math.round(Double.parseDouble(info.getDuration()) * 1_000_000);
            return new NvsAVFileInfo(duration, size, quarterTurns(rotation), audioStreams);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clockwise degrees: the rotate tag, or the display matrix (which ffprobe gives anticlockwise).
     */
    private static int rotation(StreamInformation stream) throws Exception {
        String tags = stream.getStringProperty("tags");
        if (tags != null && new JSONObject(tags).has("rotate")) {
            return Integer.parseInt(new JSONObject(tags).getString("rotate"));
        }
        String sideData = stream.getStringProperty("side_data_list");
        JSONArray list = sideData == null ? new JSONArray() : new JSONArray(sideData);
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).has("rotation")) {
                return -list.getJSONObject(i).getInt("rotation");
            }
        }
        return 0;
    }

    private static int quarterTurns(int degrees) {
        return ((degrees % 360 + 360) % 360) / 90;
    }
}
