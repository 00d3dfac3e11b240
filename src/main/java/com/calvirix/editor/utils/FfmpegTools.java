/*
 * Builds ffmpeg argument arrays for editor jobs (subtitle burn-in, audio muxing,
 * blurred-background layouts, concat and looping) and runs them through mobile-ffmpeg, alongside
 * helpers for media metadata, asset copying and temp file names. Asynchronous jobs all go through
 * executeFFMPEGCmds, which chains one or more commands through executeCmd's AsyncTask and turns
 * ffmpeg statistics time into a weighted 0..1 progress on MovieGeneratorProgressCallback. Blocking
 * work (frame grabs, rotation probing) goes through runFfmpegSync on the calling thread instead.
 * The statistics and log callbacks and the font directory are registered on the static Config, so
 * each run replaces whatever an earlier run registered. Metadata comes from MediaMetadataRetriever
 * first, with MediaInfo and then MediaPlayer as fallbacks.
 */
package com.calvirix.editor.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calvirix.architecture.tools.ActivityStack;
import com.calvirix.common.Medias;
import com.calvirix.editor.bean.PicInVideoEditMaterials;
import com.calvirix.editor.bean.PicLayoutInfo;
import com.calvirix.editor.ffmpeg.ExecuteBinaryResponseHandler;
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供Ffmpeg的配置及命令的工具类，调用本地so提供的Ffmpeg命令
 */
public class FfmpegTools {

    public interface FfmpegExcuteCallback {
        void onFinish();

        void onFail();
    }

    // 获取视频信息的callback
    public interface IGetFfmpegVideoInfoCallback {
        void onSuccess(FfmpegVideoInfo info);
    }

    // 视频文件的信息
    public static class FfmpegVideoInfo {
        /**
         * hasVideo and hasAudio can only be switched to true through the setters, never back;
         * isH264 defaults to false unless setIsH264 is called.
         */
        private boolean hasVideo;
        private int     width;
        private int     height;
        private boolean hasAudio;
        /**
         * Seconds, e.g. 12.5 for a 12500 ms clip as getVideoInfo derives it.
         */
        private float   durationS;
        private float   startS;
        private boolean isH264;
        private int     fps;
        private int     rotation;      // 这里的视频的宽高是根据角度来计算的，可能和视频标记的宽高不一样
        /**
         * Set directly by getVideoInfo, which has the final say: it is false whenever the
         * resulting width or height is not positive.
         */
        private boolean success;       // 解析是否成功

        public float getDurationS() {
            return durationS;
        }

        public int getFps() {
            return fps;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }

        public float getStartS() {
            return startS;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasAudio() {
            return hasAudio;
        }

        public boolean hasVideo() {
            return hasVideo;
        }

        public boolean isH264() {
            return isH264;
        }

        public boolean isSucess() {
            return success;
        }

        public void setDimen(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setDurationS(float durationS) {
            this.durationS = durationS;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setHasAudio() {
            this.hasAudio = true;
        }

        public void setHasVideo() {
            this.hasVideo = true;
        }

        public void setIsH264(boolean isH264) {
            this.isH264 = isH264;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public void setStartS(float startS) {
            this.startS = startS;
        }

        @Override
        public String toString() {
            return "FfmpegVideoInfo{" + "hasVideo=" + hasVideo + ", width=" + width + ", height=" + height + ", hasAudio=" + hasAudio + ", durationS=" + durationS + ", startS=" + startS + ", isH264=" + isH264 + ", fps=" + fps + ", rotation=" + rotation + '}';
        }
    }

    /**
     * Immutable holder built only by getVideoMetadataInfo; unlike FfmpegVideoInfo its width and
     * height are not swapped for rotation.
     */
    public static class VideoMetadataInfo {

        private final int     videoWidth;
        private final int     videoHeight;
        private final int     durationMs;
        private final int     rotation;
        private final boolean hasAudio;

        public VideoMetadataInfo(int videoWidth, int videoHeight, int durationMs, int rotation, boolean hasAudio) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.durationMs = durationMs;
            this.rotation = rotation;
            this.hasAudio = hasAudio;
        }

        public int getDurationMs() {
            return durationMs;
        }

        public int getRotation() {
            return rotation;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public boolean isHasAudio() {
            return hasAudio;
        }

        @Override
        public String toString() {
            return "VideoMetadataInfo{" + "videoWidth=" + videoWidth + ", videoHeight=" + videoHeight + ", durationMs=" + durationMs + ", rotation=" + rotation + ", hasAudio=" + hasAudio + '}';
        }
    }

    /**
     * Joins the enabled filters with commas into one -vf chain, e.g. both enabled gives
     * "subtitles=<path>:force_style='Roboto',<aigc filter>". With neither enabled it returns an
     * empty string, which the callers test to pick the command variant without -vf.
     */
    private static String buildSubtitleFilter(String subtitlePath, boolean subtitleFilter, boolean useAigcFilter) {
        List<String> filters = new ArrayList<>();
        if (subtitleFilter) {
            filters.add("subtitles=" + subtitlePath + ":" + "force_style='Roboto'");
        }

        if (useAigcFilter) {
            filters.add(Medias.getAigcVideoFilter());
        }

        return TextUtils.join(",", filters);
    }

    /**
     * Copies an asset into saveDir only when the target is absent, so an existing file is kept as
     * is and its path is still returned. Any exception during open, read or write yields null.
     */
    public static String copyAssets(Context context, String fileName, String saveDir) {
        String outName = saveDir + "/" + fileName;

        File file = new File(saveDir);
        if (!file.exists()) {
            // mkdirs creates every missing parent, so saveDir may be several levels deep.
            file.mkdirs();
        }

        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            File outFile = new File(outName);
            if (!outFile.exists()) {
                myInput = context.getResources().getAssets().open(fileName);
                myOutput = new FileOutputStream(outName);
                byte[] buffer = new byte[1024 * 7];
                int length;
                // read returns -1 at end of stream, so the loop stops at end or on a zero-length
                // read.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                myInput.close();
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyAssets() is work. file existe!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseUtils.closeIOQuietly(myOutput, myInput);
        }

        return outName;
    }

    /**
     * Deletes the destination first because copyFile does nothing when the target already exists;
     * exceptions are printed and swallowed, so the caller gets no signal of failure.
     */
    public static void copyFileForce(String startPath, String endPath) {
        try {
            File file = new File(endPath);
            if (file.exists()) {
                file = new File(endPath);
                file.delete();
            }
            copyFile(startPath, endPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a still image into a clip of the given length: -loop 1 repeats the single input frame
     * endlessly at 30 fps and -t duration is what ends the output. The audio is encoded to AAC and
     * the image to H.264 in yuv420p.
     */
    public static void createSubVideo(Context context, String textPicPath, String subtilePath, boolean bSubtitle, String audioPath, float duration, String resultMovPath, boolean useAigcFilter, MovieGeneratorProgressCallback progressCallback) {
        Map<String, String> fontDirectoryTmp = new HashMap<>();
        fontDirectoryTmp.put("Roboto", "Roboto");
        // Maps the font name "Roboto" to the system font directory so the subtitles filter's
        // force_style='Roboto' can resolve it.
        Config.setFontDirectory(context, "/system/fonts", fontDirectoryTmp);
        String filter = buildSubtitleFilter(subtilePath, bSubtitle, useAigcFilter);
        // 构建FFmpeg命令：循环图片并合入音频
        String[] cmds = !TextUtils.isEmpty(filter) ? new String[]{"-r", "30", "-loop", "1", "-i", textPicPath, "-i", audioPath, "-t", duration + "", "-vf", filter,
                "-vcodec", "libx264", "-c:a", "aac", "-pix_fmt", "yuv420p", "-y", resultMovPath} : new String[]{"-r", "30", "-loop", "1", "-i", textPicPath, "-i", audioPath, "-t", duration + "",
                "-vcodec", "libx264", "-c:a", "aac", "-pix_fmt", "yuv420p", "-y", resultMovPath};
        // A single command with weight 1, so the reported progress is simply elapsed seconds
        // divided by duration.
        executeFFMPEGCmds(context, duration, new String[][]{cmds}, new Float[]{1f}, progressCallback);
    }

    /**
     * Replaces a video's audio with another file. Video comes from input 0 and audio from input 1,
     * and -shortest together with -t limits the output to both the shorter stream and duration.
     */
    public static void createVideoWithAudio(Context context, String videoPath, String audioPath, String subtilePath, boolean useSubtitle, float duration, String resultMovPath, boolean useAigcFilter, MovieGeneratorProgressCallback progressCallback) {

        Map<String, String> fontDirectoryTmp = new HashMap<>();
        fontDirectoryTmp.put("Roboto", "Roboto");
        Config.setFontDirectory(context, "/system/fonts", fontDirectoryTmp);
        String filter = buildSubtitleFilter(subtilePath, useSubtitle, useAigcFilter);

        // With a filter the video must be re-encoded (libx264, veryfast); without one the video
        // stream is copied untouched and only the audio is encoded to AAC.
        String[] cmds = !TextUtils.isEmpty(filter) ? new String[]{"-i", videoPath, "-i", audioPath, "-t", duration + "", "-vf", filter, "-map", "0:v:0", // 从第一个输入中选择视频流
                "-map", "1:a:0", // 从第二个输入中选择音频流
                "-vcodec", "libx264", "-preset", "veryfast", "-c:a", "aac", "-pix_fmt", "yuv420p", "-shortest", "-y", resultMovPath} : new String[]{"-i", videoPath, "-i", audioPath, "-t", duration + "", "-map", "0:v:0", // 从第一个输入中选择视频流
                "-map", "1:a:0", // 从第二个输入中选择音频流
                "-c:v", "copy", // 视频流不转码
                "-c:a", "aac", // 将音频流转码为 AAC 格式
                "-shortest", "-y", resultMovPath};
        executeFFMPEGCmds(context, duration, new String[][]{cmds}, new Float[]{1f}, progressCallback);
    }


    /**
     * Burns the subtitle file into the video, re-encoding to H.264 and AAC; duration is only used
     * to scale the progress.
     */
    public static void createVideoWithSubtitle(Context context, String videoPath, String subtitlePath, float duration, String resultPath, MovieGeneratorProgressCallback callback) {
        Map<String, String> fontDirectoryTmp = new HashMap<>();
        fontDirectoryTmp.put("Roboto", "Roboto");
        Config.setFontDirectory(context, "/system/fonts", fontDirectoryTmp);

        String videoFilter = "subtitles=" + subtitlePath + ":force_style='Roboto'"; // 构建 subtitles 滤镜
        String[] args = new String[]{"-i", videoPath, "-vf", videoFilter, "-vcodec", "libx264", "-c:a", "aac", "-pix_fmt", "yuv420p", "-y", resultPath};
        executeFFMPEGCmds(context, duration, new String[][]{args}, new Float[]{1f}, callback);
    }

    /**
     * Because -ss sits after -i, the seek is applied to the output: input is decoded from the
     * start and discarded up to startTime, then cutDuration seconds are kept. The progress divisor
     * is duration, not cutDuration.
     */
    public static void cutMusicAudio(Context context, String musicPath, float duration, String startTime, String cutDuration, String resultPath, MovieGeneratorProgressCallback callback) {
        executeFFMPEGCmds(context, duration, new String[][]{new String[]{"-i", musicPath, "-ss", startTime + "", "-t", cutDuration + "", "-y", resultPath}}, new Float[]{1f}, callback);
    }

    /**
     * Copies only when newPath does not exist yet; exceptions are printed and swallowed, and both
     * streams are closed quietly in finally even after a failure mid-copy.
     */
    private static void copyFile(String oldPath, String newPath) {
        InputStream is = null;
        FileOutputStream fs = null;
        try {
            File nfile = new File(newPath);
            if (!nfile.exists()) {
                is = new FileInputStream(oldPath);
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024 * 7];
                int byteRead = 0;
                while ((byteRead = is.read(buffer)) > 0) {
                    fs.write(buffer, 0, byteRead);
                }
                fs.close();
                is.close();
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyFile() is not work. file existe!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(fs, is);
        }
    }

    /**
     * Runs ffmpeg on the calling thread and blocks until it ends. It clears the global callbacks
     * first so a previous async run's handlers don't fire, then returns ffmpeg's log text, which
     * parseRotateTag reads; the return code is ignored.
     */
    private static String runFfmpegSync(String[] cmds) {
        Config.enableStatisticsCallback(null);
        Config.enableLogCallback(null);
        FFmpeg.execute(cmds);
        return Config.getLastCommandOutput();
    }

    /**
     * Runs one ffmpeg command on an AsyncTask and reports to responseHandler. onPreExecute runs on
     * the calling thread when execute is called, so onStart fires before ffmpeg starts. Progress
     * and the final result reach the handler through AsyncTask's post-execute hooks.
     */
    public static void executeCmd(String[] cmds, final ExecuteBinaryResponseHandler responseHandler) {
        new AsyncTask<String[], String, Integer>() {           // 使用异步任务来执行
            // finished is set on the worker thread once FFmpeg.execute returns; progress updates
            // still queued after that are dropped in onProgressUpdate.
            private boolean finished    = false;
            private boolean firstRecord = true;

            @Override
            protected Integer doInBackground(String[]... params) {
                String[] cmds = params[0];
                String joinedCmd = "";
                String delim = "&&&";
                // Joins the arguments with "&&&" and lets FFmpeg.execute split on that delimiter,
                // e.g. {"-i","a.mp4","-y","b.mp4"} becomes "-i&&&a.mp4&&&-y&&&b.mp4". An argument
                // containing "&&&" itself would be split apart.
                for (int k = 0; k < cmds.length; k++) {  // 把命令们组合成一条命令
                    joinedCmd += cmds[k];
                    if (k < cmds.length - 1) {
                        joinedCmd += delim;
                    }
                }
                int rc = FFmpeg.execute(joinedCmd, delim);
                finished = true;
                return rc;
            }

            @Override
            protected void onPreExecute() {
                FfmpegTools.logCommand(cmds);
                // Statistics arrive on ffmpeg's thread; publishProgress hands them to the main
                // thread as elapsed seconds in a string, e.g. a time of 5000 becomes "5.0".
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics newStatistics) {
                        if (firstRecord) {   // 略过第一个统计
                            firstRecord = false;
                            return;
                        }
                        publishProgress((newStatistics.getTime() / 1000f) + "");
                    }
                });

                Config.enableLogCallback(new LogCallback() {
                    // Per-command flag, so logFailedCommand runs at most once per command however
                    // many error lines ffmpeg emits.
                    boolean hasErrorLog = false;

                    @Override
                    public void apply(LogMessage message) {
                        if (message.getLevel() == Level.AV_LOG_ERROR) {// ffmpeg 运行出错时
                            if (!TextUtils.isEmpty(message.getText())) {
                                if (!hasErrorLog) {
                                    // 记录这次命令只记录一次
                                    hasErrorLog = true;
                                    logFailedCommand(cmds);
                                }
                                LogUtils.e("Ffmpeg操作失败信息：" + message.getText());
                                Log.e("合成信息，Ffmpeg操作失败信息", message.getText());
                            }
                        } else {
                            // Every non-error message is still written at error priority, which
                            // makes the whole ffmpeg log visible in logcat.
                            Log.e("合成信息", "" + message.getLevel() + "<<<<>>>" + message.getText());
                        }
                    }
                });
                responseHandler.onStart();
            }

            @Override
            protected void onProgressUpdate(String... values) {
                if (!finished) {
                    responseHandler.onProgress(values[0]);
                }
            }

            @Override
            protected void onPostExecute(Integer ret) {
                Log.e("ret", ret + "<<<<<<<<");
                // Only 0 counts as success; every other code, 255 included, ends in onFailure, and
                // the branches differ only in the order of clearing the statistics callback and
                // notifying.
                if (ret == 0) {  // 执行成功
                    responseHandler.onSuccess("");
                    Config.enableStatisticsCallback(null);
                } else if (ret == 255) { // (异常/取消)执行失败
                    Config.enableStatisticsCallback(null);
                    responseHandler.onFailure("");
                } else if (ret != 0) { // !=0执行失败
                    responseHandler.onFailure("");
                    Config.enableStatisticsCallback(null);
                }
            }
        }.execute(new String[][]{cmds});
    }

    /**
     * Runs cmds in order and maps them onto one progress range. Each entry gets the weight
     * percentList[i], and the weights should add up to 1. Null or empty entries are skipped, but
     * their weight is still added. cmds must have at least one entry and percentList must be as
     * long as cmds. milisec is the divisor for ffmpeg's elapsed seconds.
     */
    public static void executeFFMPEGCmds(final Context context, final float milisec, final String[][] cmds, final Float[] percentList, final MovieGeneratorProgressCallback callback) {
        int start = 0;
        // Finds the first non-null command so onBegin fires once, when that command starts. For
        // {null, a, b, c}, endp is 1.
        for (int k = 0; k < cmds.length; k++) {
            if (cmds[k] != null) {
                start = k;
                break;
            }
        }
        final int endp = start;
        final ExecuteBinaryResponseHandler responseHandler = new ExecuteBinaryResponseHandler() {
            // curIndex and basePercent belong to this one handler instance, which is passed on to
            // every executeCmd in the chain; that shared instance is what carries progress from
            // command to command.
            int     curIndex     = 0;
            float   basePercent  = 0;

            @Override
            public void onFailure(String s) {
                if (callback != null) {
                    // The chain stops here: no later command is started and onFinish is never
                    // called.
                    callback.onFail(-1);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onProgress(String progress) {
                if (callback != null) {
                    // Example: milisec 10, progress "5", curIndex 1 with weight 0.4 and
                    // basePercent 0.1 gives 0.1 + 0.5 * 0.4 = 0.3. The value is not clamped, so it
                    // can pass 1 if ffmpeg runs past milisec.
                    float value = Float.parseFloat(progress) / milisec;
                    callback.onProgress(basePercent + value * percentList[curIndex]);
                }
            }

            @Override
            public void onStart() {
                if (curIndex == endp && callback != null) {
                    callback.onBegin();
                }
            }

            @Override
            public void onSuccess(String s) {
                // On success, the finished command's weight is added to the base and reported,
                // e.g. with weights {0.1, 0.4, 0.2, 0.3}, after index 1 the base becomes 0.5. Then
                // the next command runs; when the last one is done, onFinish(null, 0) is called.
                if (curIndex < cmds.length - 1) {
                    basePercent += percentList[curIndex];
                    if (callback != null) {
                        callback.onProgress(basePercent);
                    }
                    curIndex++;
                    // Skipped slots recurse straight into onSuccess, so a run of nulls just adds
                    // their weights and moves on without starting ffmpeg.
                    if (cmds[curIndex] == null || cmds[curIndex].length == 0) {
                        onSuccess("");
                    } else {
                        FfmpegTools.executeCmd(cmds[curIndex], this);
                    }
                } else {
                    if (callback != null) {
                        callback.onFinish(null, 0);
                    }
                }
            }
        };
        // A null first slot (e.g. loopCombineVideoForCompose without a rotation step) is skipped
        // by a synthetic success, which adds weight 0 before the first real command starts.
        if (cmds[0] == null) {
            responseHandler.onSuccess("");
        } else {
            FfmpegTools.executeCmd(cmds[0], responseHandler);
        }
    }

    /**
     * Stream-copies only the video (-an drops audio) into a fixed file in the temp dir; each call
     * overwrites that file with -y, and it runs blocking.
     */
    private static String extractVideoStream(String path) {
        String tmpFile = getVideoEditTempDir() + "/onlyVideo.nut";
        runFfmpegSync(new String[]{"-i", path, "-an", "-vcodec", "copy", "-y", tmpFile});
        return tmpFile;
    }

    /**
     * Scans ffmpeg's text dump for a line starting "rotate", e.g. "    rotate          : 90" trims
     * and splits on ':' into two parts, giving 90. If several lines match, the last one wins;
     * without a match the result is 0. A non-numeric value throws NumberFormatException.
     */
    private static int parseRotateTag(String str) {
        int rotation = 0;
        String[] info = str.split("\n");
        for (String inf : info) {
            String trimmed = inf.trim();
            if (trimmed.startsWith("rotate")) {
                String[] rs = trimmed.split(":");
                if (rs.length == 2) {
                    rotation = Integer.parseInt(rs[1].trim());
                }
            }
        }
        return rotation;
    }

    /**
     *  (1) [0:v] crop={cw}:{ch}     裁剪
     *  (2) scale=-2:ih/10           缩小到输入高度的1/10
     *  (3) gblur=sigma=5            模糊化
     *  (4) scale={tw}:{th}          设置模糊背景画布的大小，得到 [vbg]
     *  (5) [0:v] scale={lw}:{lh}    缩放前景画面，得到 [ifv]
     *  (6) [vbg][ifv]overlay=(W-w)/2:(H-h)/2   前景居中叠加到模糊画布上，得到 [vout]
     *  (7) 有字幕时在 [vout] 上叠加字幕，得到 [vfinal]
     */
    public static void generateDeCompressResult(final Context context, final String srcMp4Path, final String inputMp3Path, final String outMp4Path, final boolean bSubtitle, final String subtitlePath, final int cw, final int ch, final int tw, final int th, final int lw, final int lh, final MovieGeneratorProgressCallback callback) {
        // The filter graph in the doc above is assembled below; mapOut picks which labelled output
        // is encoded, [vfinal] when subtitles are added and [vout] otherwise.
        String subtitleFilter = null;
        String cmdText = null;
        String mapOut = "[vout]";

        if (bSubtitle) {
            Map<String, String> fontDirectoryTmp = new HashMap<>();
            fontDirectoryTmp.put("Roboto", "Roboto");
            Config.setFontDirectory(context, "/system/fonts", fontDirectoryTmp);
            // Portrait or square canvases (th >= tw) get an explicit Fontsize=10; landscape ones
            // keep the filter's default size.
            if (th >= tw) {
                subtitleFilter = ";[vout]subtitles=" + subtitlePath + ":force_style='Roboto,Fontsize=10'[vfinal]";
            } else {
                subtitleFilter = ";[vout]subtitles=" + subtitlePath + ":force_style='Roboto'[vfinal]";
            }

            mapOut = "[vfinal]";
        }
        // Example with cw=720, ch=1280, tw=1080, th=1920, lw=1080, lh=608:
        // "[0:v]crop=720:1280,scale=-2:ih/10,gblur=sigma=5,scale=1080:1920[vbg];[0:v]scale=1080:608[ifv];[vbg][ifv]overlay=(W-w)/2:(H-h)/2[vout]".
        // The 1080x608 foreground is centred on a 1080x1920 blurred background.
        cmdText = "[0:v]crop=" + cw + ":" + ch + ",scale=-2:ih/10,gblur=sigma=5,scale=" + tw + ":" + th + "[vbg];[0:v]scale=" + lw + ":" + lh + "[ifv];[vbg][ifv]overlay=(W-w)/2:(H-h)/2[vout]" + (TextUtils.isEmpty(subtitleFilter) ? "" : subtitleFilter);

        // Audio is taken from the second input (1:a); the progress divisor is the fixed 176, not
        // the source length.
        executeFFMPEGCmds(context, 176, new String[][]{new String[]{"-i", srcMp4Path, "-i", inputMp3Path, "-filter_complex", cmdText, "-map", mapOut, "-map", "1:a", "-y", outMp4Path,}}, new Float[]{1f}, callback);
    }


    /**
     * 音频格式转换函数
     */
    public static void convertAudio(Context context, String originFile, float durationS, String targetFilePath, final MovieGeneratorProgressCallback callback) {
        // Output is mono (-ac 1), 16-bit signed samples, 44100 Hz; durationS only scales progress.
        executeFFMPEGCmds(context, durationS, new String[][]{new String[]{"-i", originFile, "-ac", "1", "-sample_fmt", "s16", "-ar", "44100", "-y", targetFilePath}}, new Float[]{1f}, callback);
    }

    /**
     * 反解压视频和音频合并为一个视频文件
     */
    public static void generatedecompressAudiomaterial(Context context, String cmdText, String outMp4Path, final MovieGeneratorProgressCallback callback) {
        // cmdText is a concat-demuxer list file, not a filter; -safe 0 lets it hold absolute
        // paths, and -c copy joins the entries without re-encoding, so they must share codecs.
        // This variant passes no -y.
        executeFFMPEGCmds(context, 176, new String[][]{new String[]{"-f", "concat", "-safe", "0", "-i", cmdText, "-c", "copy", outMp4Path}}, new Float[]{1f}, callback);

    }

    /**
     * 反解压视频和音频合并为一个视频文件
     */
    public static void generatedecompressmaterial(Context context, String cmdText, String outMp4Path, final MovieGeneratorProgressCallback callback) {
        // Same concat-demuxer stream copy as generatedecompressAudiomaterial, also without -y.
        executeFFMPEGCmds(context, 176, new String[][]{new String[]{"-f", "concat", "-safe", "0", "-i", cmdText, "-c", "copy", outMp4Path}}, new Float[]{1f}, callback);
    }


    /**
     * 执行FFMPEG：将图片放入视频中的指定位置
     */
    public static void addPicInVideo(final Context context, String cmdText, final ArrayList<PicLayoutInfo> picInVideoLayoutInfos, String movResultPath, float duration, final MovieGeneratorProgressCallback callback) {
        // The command is built by PicInVideoEditMaterials; progress is scaled by
        // materials.getDurationS(), while the duration argument only goes into building the
        // command.
        PicInVideoEditMaterials materials = new PicInVideoEditMaterials(cmdText, picInVideoLayoutInfos);
        String[][] ffmpegCmds = new String[][]{materials.getFfmpegCmds(movResultPath, duration)};
        executeFFMPEGCmds(context, materials.getDurationS(), ffmpegCmds, new Float[]{1f}, callback);

    }

    /**
     * 获取媒体文件的时长(毫秒)
     */
    public static int getDurationMs(String audioPath) {
        // Returns 0 for an empty path or when MediaPlayer throws IOException; the player is
        // released in every case.
        if (TextUtils.isEmpty(audioPath)) {
            return 0;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(audioPath);
            mp.prepare();
            return mp.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            mp.release();
        }
    }

    /**
     * 获取一个唯一的文件名，这个文件名当前目录不重复，另外因为很可能由于时间精度不够导致多个线程里文件名重复的时候，这里加了延迟判断，保证文件命名唯一
     */
    public static String getUniqueFileNameDelay() {
        // Sleeping 1 ms lets currentTimeMillis move on between calls on one thread; the random
        // suffix is 0..999 because of the int cast, e.g. "file_<millis>_417".
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "file_" + System.currentTimeMillis() + "_" + ((int) (Math.random() * 1000));    // file_时间_随机数(0-1000)
    }

    /**
     * 对视频截取第一帧
     */
    public static String getVideoFrameWithFfmpegInCurThread(String videoPath) {
        // Blocking frame grab at 0 s into a new .png in the cache dir; the path is returned even
        // if ffmpeg wrote nothing.
        String tmpFile = FileManager.newFileInOutCacheDir(".png");
        runFfmpegSync(new String[]{"-ss", "0", "-i", videoPath, "-frames", "1", "-f", "image2", "-y", tmpFile});
        return tmpFile;
    }

    // 获取视频的格式
    public static FfmpegVideoInfo getVideoInfo(Context context, String videoPath) {
        // Tries MediaMetadataRetriever first. Any missing key makes Integer.parseInt throw, which
        // leaves width and height at 0 and triggers the MediaInfo/MediaPlayer fallback below.
        FfmpegVideoInfo associatedFile = new FfmpegVideoInfo();
        // 先尝试一般的方法解析出来视频信息
        if (!FileUtils.isFileExists(videoPath)) {
            associatedFile.success = false;
            return associatedFile;
        }

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            String rotationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            associatedFile.rotation = Integer.parseInt(rotationStr);
            // For 90 or 270 degrees the stored size is swapped to the displayed size, e.g. stored
            // 1920x1080 with rotation 90 gives width 1080, height 1920.
            if (associatedFile.rotation % 180 == 90) {
                associatedFile.width = Integer.parseInt(heightStr);
                associatedFile.height = Integer.parseInt(widthStr);
            } else {
                associatedFile.width = Integer.parseInt(widthStr);
                associatedFile.height = Integer.parseInt(heightStr);
            }
            // Metadata duration is in milliseconds, e.g. "12500" becomes 12.5 s.
            associatedFile.durationS = Integer.parseInt(durationStr) / 1000f;
            associatedFile.success = true;
        } catch (
                Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (associatedFile.height <= 0 || associatedFile.width <= 0) {
            // 再用MediaInfo/MediaPlayer解析一番
            associatedFile = getVideoInfoFromMediaInfo(videoPath);
            associatedFile.success = true;
        }

        if (associatedFile.height <= 0 || associatedFile.width <= 0) {
            associatedFile.success = false;
        }
        return associatedFile;
    }

    /**
     * Tries MediaInfo and falls back to MediaPlayer. The fallback cannot report rotation or audio,
     * so it always claims rotation 0 and hasAudio true.
     */
    public static VideoMetadataInfo getVideoMetadataInfo(String videoPath) {

        MediaInfo mediaInfo = new MediaInfo(videoPath);
        if (mediaInfo.prepare()) {
            int videoHeight = mediaInfo.vHeight;
            int videoWidth = mediaInfo.vWidth;
            int rotation = (int) mediaInfo.vRotateAngle;
            // MediaInfo's duration is in seconds, e.g. 12.5 becomes 12500 ms.
            int durationMs = (int) (mediaInfo.vDuration * 1000);
            boolean haveAudio = mediaInfo.isHaveAudio();
            return new VideoMetadataInfo(videoWidth, videoHeight, durationMs, rotation, haveAudio);
        } else {
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(videoPath);
                // Only IOException is caught; after one, the getters below are still called on the
                // unprepared player.
                mp.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            int durationMs = mp.getDuration();
            mp.release();
            return new VideoMetadataInfo(videoWidth, videoHeight, durationMs, 0, true);
        }
    }

    // MediaInfo解析视频信息，失败时用MediaPlayer解析
    private static FfmpegVideoInfo getVideoInfoFromMediaInfo(String videoPath) {
        FfmpegVideoInfo infor = new FfmpegVideoInfo();
        MediaInfo MI = new MediaInfo(videoPath);

        if (MI.prepare()) {
            infor.rotation = (int) MI.vRotateAngle;
            // Stored size turned to the shown size, as getVideoInfo gives it
            boolean turned = infor.rotation % 180 == 90;
            infor.width = turned ? MI.vHeight : MI.vWidth;
            infor.height = turned ? MI.vWidth : MI.vHeight;
            infor.durationS = MI.vDuration;
        } else {
            // When MediaInfo fails, rotation stays 0 and the player's size is used unswapped.
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(videoPath);
                mp.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            infor.width = mp.getVideoWidth();
            infor.height = mp.getVideoHeight();
            infor.durationS = mp.getDuration() / 1000f;
            mp.release();


        }
        return infor;
    }

    // 获取视频的旋转角度
    private static int getVideoRotation(String videoPath) {
        // First copies out the video stream alone, then runs "-i" on it with no output file;
        // ffmpeg still prints the stream metadata before stopping, and parseRotateTag reads the
        // rotate tag from that printed text.
        String tmp = extractVideoStream(videoPath);
        String[] cmd = new String[]{"-i", tmp};
        return parseRotateTag(runFfmpegSync(cmd));
    }

    /**
     * Logs the full command joined with spaces, then a MediaInfo summary for each argument that
     * looks like a media path. Those are the arguments that the separator pattern splits into two
     * or more pieces, that are not images, and that do not follow "-y" (the output).
     */
    private static void logCommand(String[] cmd) {
        if (cmd != null) {
            StringBuffer sb = new StringBuffer();
            ArrayList<String> inputFiles = new ArrayList<String>();
            String lastCmd = null;
            for (String c : cmd) {
                sb.append(" ");
                sb.append(c);
                if (!TextUtils.isEmpty(c)) {
                    String[] paths = c.split("\\\\" + File.separator);
                    if (paths.length >= 2) {
                        if (!ImageUtils.isImage(c) && !"-y".equals(lastCmd)) { // 加入inputfile，图片的不分析详情，非图片的输出文件的名称也不要记录了
                            inputFiles.add(c);
                        }
                    }
                }
                lastCmd = c;
            }
            sb.append("\n");
            LogUtils.e("Ffmpeg合成命令：" + sb.toString());
            if (inputFiles.size() > 0) {
                StringBuffer sb2 = new StringBuffer();
                for (String inputFile : inputFiles) {
                    String mediainfoShort = MediaInfo.checkFile(inputFile);
                    sb2.append(mediainfoShort);
                    sb2.append("\n");
                }
                LogUtils.e("Ffmpeg输入文件信息：\n" + sb2.toString());
            }
        }
    }

    /**
     * Same as logCommand but with a different log label; it is called from the error log callback,
     * once per command. It splits on the plain separator, so "a/b.mp4" counts as a path.
     */
    private static void logFailedCommand(String[] cmd) {
        if (cmd != null) {
            StringBuffer sb = new StringBuffer();
            ArrayList<String> inputFiles = new ArrayList<String>();
            String lastCmd = null;
            for (String c : cmd) {
                sb.append(" ");
                sb.append(c);
                if (!TextUtils.isEmpty(c)) {
                    String[] paths = c.split("\\" + File.separator);
                    if (paths.length >= 2) {
                        if (!ImageUtils.isImage(c) && !"-y".equals(lastCmd)) { // 加入inputfile，图片的不分析详情，非图片的输出文件的名称也不要记录了
                            inputFiles.add(c);
                        }
                    }
                }
                lastCmd = c;
            }
            sb.append("\n");
            LogUtils.e("Ffmpeg失败命令：" + sb.toString());
            if (inputFiles.size() > 0) {
                StringBuffer sb2 = new StringBuffer();
                for (String inputFile : inputFiles) {
                    String mediainfoShort = MediaInfo.checkFile(inputFile);
                    sb2.append(mediainfoShort);
                    sb2.append("\n");
                }
                LogUtils.e("Ffmpeg输入文件信息：\n" + sb2.toString());
            }
        }
    }

    // 构建将视频循环拼接并裁剪到目标时长的命令
    public static String[][] loopCombineVideoForCompose(String originFile, float targetDurationS, String destFile) {
        // Returns one command when no change of length is needed, otherwise four slots: optional
        // rotate, convert to MPEG-TS, optional concat, trim. The null slots are skipped by
        // executeFFMPEGCmds, which needs four matching weights. All temp outputs use fixed names
        // in the cache dir and are overwritten with -y.
        String rotateFile = null;
        String[] rotateComd = null;
        // getVideoRotation blocks on ffmpeg twice, so this method must not run on the main thread.
        int orientation = getVideoRotation(originFile);    // 取出视频的旋转角度
        FfmpegVideoInfo associatedFile = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), originFile);
        float durationS = associatedFile.getDurationS();   // 赋值视频的时长
        boolean isH264Ffmpeg = associatedFile.isH264();
        if (orientation != 0) {
            String suffix = originFile.substring(originFile.lastIndexOf("."));
            rotateFile = getVideoEditTempDir() + "/rotate" + suffix;
            String oSizeStr = associatedFile.getWidth() + "x" + associatedFile.getHeight();
            // 旋转的原理，是基于overlay，黑色底片作为主输入
            if (orientation % 180 == 90 && associatedFile.getRotation() % 180 != 90) {   // 对于90度且宽高未按角度交换时，交换宽高，保证不会切掉图像
                oSizeStr = associatedFile.getHeight() + "x" + associatedFile.getWidth();
            }
            // Builds an empty canvas of the source size with nullsrc and overlays the retimed
            // video at 0,0; re-encoding through this filter bakes the display size into the new
            // stream.
            String rotateFilter = ("nullsrc=size=" + oSizeStr) + " [base];";
            rotateFilter += "[0:v]setpts=PTS-STARTPTS [pts];[base][pts] overlay=0:0";

            rotateComd = new String[]{"-i", originFile, "-vf", rotateFilter, "-vcodec", "libx264", "-acodec", "copy", "-preset", "veryfast", "-t", "" + durationS, "-y", rotateFile};
            // The rotated file is always re-encoded with libx264, so the H.264 re-encode branch
            // below is not needed for it.
            isH264Ffmpeg = true;
        } else {
            rotateComd = null;
        }
        // Exact float comparison: only an identical duration takes the single stream-copy path,
        // which still reads the rotated file when rotation was applied.
        if (targetDurationS == durationS) {   // 同样的时长
            String[] cmds = new String[]{"-i", originFile, "-c", "copy", "-y", destFile};
            if (orientation != 0) {
                cmds[1] = rotateFile;
            }
            return new String[][]{cmds};
        } else {    // 循环拼接视频
            String tsFile = getVideoEditTempDir() + "/srcTs.ts";
            // The h264_mp4toannexb filter rewrites H.264 into the start-code form MPEG-TS needs,
            // which lets the .ts segments be joined byte-wise with the concat protocol.
            String[] cmd1 = new String[]{"-i", originFile, "-c", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", tsFile};
            if (orientation != 0) {
                cmd1 = new String[]{"-i", rotateFile, "-c", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", tsFile};
            }
            if (!isH264Ffmpeg) {
                // 对于非H264格式，进行编码为H264，边编码，边拆成ts
                cmd1 = new String[]{"-i", originFile, "-vcodec", "libx264", "-preset", "veryfast", "-acodec", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", tsFile};
                if (orientation != 0) {
                    cmd1 = new String[]{"-i", rotateFile, "-vcodec", "libx264", "-preset", "veryfast", "-acodec", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", tsFile};
                }
            }
            // Example: a 4 s source and 10 s target give ceil(2.5) = 3 copies, i.e. 12 s, later
            // trimmed to 10. A target of 0 gives 0 and the method returns null.
            int combineCnt = (int) Math.ceil(targetDurationS / durationS); // 这里一定会舍入进1，所以combineCnt最低为1
            if (combineCnt < 1) { // 不会出现小于等于0的情况，因为不存在时长为0的视频
                return null;
            }
            // 最后生成的才是顶层的文件，其原始文件就是tsFile，
            String combineFile = tsFile;
            String[] concatCmd = null;
            if (combineCnt == 1) {  // 刚好裁剪没问题，也不需要组合，也即不需要生成combinFile
                combineFile = tsFile;
            } else if (combineCnt > 1) {
                combineFile = getVideoEditTempDir() + "/combine_video.ts"; // 组合的文件
                ArrayList<String> cmd2 = new ArrayList<String>();
                cmd2.add("-i");
                String srcTs = "concat:";
                // Lists the same segment combineCnt times, e.g. 3 gives "concat:<ts>|<ts>|<ts>".
                for (int i = 0; i < combineCnt; i++) {
                    if (i > 0)
                        srcTs += "|";
                    srcTs += tsFile;
                }
                cmd2.add(srcTs);
                cmd2.add("-c");
                cmd2.add("copy");
                cmd2.add("-y");
                cmd2.add(combineFile);
                concatCmd = new String[cmd2.size()];
                cmd2.toArray(concatCmd);
            } else {
                combineFile = "";
            }
            // The final trim copies streams, so the cut lands where stream copy allows rather than
            // on an exact frame.
            String[] cmd3 = new String[]{"-i", combineFile, "-t", targetDurationS + "", "-c", "copy", "-y", destFile};  // 裁剪
            return new String[][]{rotateComd, cmd1, concatCmd, cmd3,};
        }
    }

    /**
     * Joins the clips listed in subVideoTxt with the concat demuxer and stream copy; duration only
     * scales progress.
     */
    public static void mergeSubVideo(Context context, String subVideoTxt, float duration, String saveFile, final MovieGeneratorProgressCallback callback) {
        executeFFMPEGCmds(context, duration, new String[][]{new String[]{"-f", "concat", "-safe", "0", "-i", subVideoTxt, "-c", "copy", "-y", saveFile}}, new Float[]{1f}, callback);
    }

    public static float getAudioDurationS(String audioFilePath) {
        // Milliseconds to seconds, e.g. 2500 becomes 2.5; a failed read yields 0.
        return getDurationMs(audioFilePath) / 1000f;
    }

    /**
     * 获取一个唯一的文件名，这个文件名当前目录不重复
     */
    public static String getUniqueFileName() {
        // Same scheme as getUniqueFileNameDelay without the sleep, so two calls in the same
        // millisecond differ only by the random 0..999 suffix.
        return "file_" + System.currentTimeMillis() + "_" + ((int) (Math.random() * 1000));    // file_时间_随机数(0-1000)
    }

    /**
     * 对视频截取帧
     */
    public static String getVideoFrameWithFfmpegInCurThread(String videoPath, float timeS) {
        String tmpFile = FileManager.newFileInOutCacheDir(".png");
        // 这句比较慢，所以得用线程跑
        runFfmpegSync(new String[]{"-ss", String.valueOf(timeS), "-i", videoPath, "-frames", "1", "-f", "image2", "-y", tmpFile});
        return tmpFile;
    }

    /**
     * 对视频截取帧
     */
    public static String getVideoFrameWithFfmpegInCurThread(String videoPath, float timeS, int width, int height) {
        String tmpFile = FileManager.newFileInOutCacheDir(".png");
        // 这句比较慢，所以得用线程跑
        runFfmpegSync(new String[]{"-ss", String.valueOf(timeS), "-i", videoPath, "-frames", "1", "-s", width + "x" + height, "-f", "image2", "-y", tmpFile});
        return tmpFile;
    }

    public static String getVideoEditTempDir() {
        // The shared cache directory used by every fixed-name temp file in this class.
        return FileManager.get().getFileCacheDirectory();
    }
}
