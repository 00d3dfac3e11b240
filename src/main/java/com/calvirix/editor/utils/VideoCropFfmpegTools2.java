/*
 * Runs FFmpeg commands through mobile-ffmpeg on an AsyncTask and reports start, progress, success
 * and failure to an ExecuteBinaryResponseHandler. executeFFMPEGCmds builds on executeCmd by
 * passing it a handler that starts the next command only after the previous one succeeds. That
 * handler turns each command's elapsed-time statistics into weighted overall progress for a
 * MovieGeneratorProgressCallback. Each executeCmd call sets the library's statistics and log
 * callbacks on Config in onPreExecute. Any earlier run's callbacks are replaced, so runs are
 * expected one at a time.
 */
package com.calvirix.editor.utils;

import android.content.Context;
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
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calvirix.editor.ffmpeg.ExecuteBinaryResponseHandler;
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoCropFfmpegTools2 {
    /**
     * 打印即将执行的命令
     */
    private static void logSuccessCommand(String[] cmd) {

        if (cmd != null) {
            StringBuffer sb = new StringBuffer();
            List<String> outputPath = new ArrayList<>();
            String pre = null;
            for (int i = 0; i < cmd.length; i++) {
                sb.append(" ").append(cmd[i]);
                if (!TextUtils.isEmpty(cmd[i])) {
                    String[] arr = cmd[i].split("\\\\" + File.separator);
                    if (arr.length >= 2) {
                        if (!ImageUtils.isImage(cmd[i]) && !"-y".equals(pre)) {
                            outputPath.add(cmd[i]);
                        }

                    }
                }
                pre = cmd[i];
            }
            LogUtils.e("Ffmpeg合成命令：" + sb.append("\n").toString());
        }
    }

    /**
     * 执行失败的命令
     */
    private static void logFailedCommand(String[] cmd) {
        if (cmd != null) {
            StringBuffer sb = new StringBuffer();
            List<String> outputPath = new ArrayList<>();
            String pre = null;
            for (int i = 0; i < cmd.length; i++) {
                sb.append(" ").append(cmd[i]);
                if (!TextUtils.isEmpty(cmd[i])) {
                    String[] arr = cmd[i].split("\\\\" + File.separator);
                    if (arr.length >= 2) {
                        if (!ImageUtils.isImage(cmd[i]) && !"-y".equals(pre)) {
                            outputPath.add(cmd[i]);
                        }
                    }
                }
                pre = cmd[i];
            }
            LogUtils.e("Ffmpeg失败命令：" + sb.append("\n").toString());
        }

    }

    /**
     * 执行ffmpeg命令
     *
     * @param cmd 命令
     */
    public static void executeCmd(String[] cmd, final ExecuteBinaryResponseHandler responseHandler) {
        // Returns at once. The command runs in doInBackground, while onPreExecute,
        // onProgressUpdate and onPostExecute run on the main thread, so every handler call arrives
        // there.
        new AsyncTask<String[], String, Integer>() {
            private boolean skipFirstStatistics = true; // 用于跳过统计回调的第一次数据
            // Set on the background thread as soon as FFmpeg.execute returns, so onProgressUpdate
            // drops progress still queued after the run ended.
            boolean finished = false;

            @Override
            protected Integer doInBackground(String[]... strings) {
                String[] commands = strings[0];
                String cmdStr = "";
                // Joins the arguments with "&&&" so execute can split them back without breaking
                // arguments that contain spaces, e.g. {"-i","a b.mp4","out.mp4"} becomes "-i&&&a
                // b.mp4&&&out.mp4". An argument that itself contains "&&&" would be split in two.
                for (int i = 0; i < commands.length; i++) {
                    cmdStr += commands[i];
                    if (i < commands.length - 1) {
                        cmdStr += "&&&";
                    }
                }
                // Blocks until FFmpeg ends, and the return code goes to onPostExecute.
                int rc = FFmpeg.execute(cmdStr, "&&&");
                finished = true;
                return rc;
            }

            @Override
            protected void onPreExecute() {

                logSuccessCommand(cmd);
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        if (skipFirstStatistics) {
                            skipFirstStatistics = false;
                            return;
                        }
                        // Statistics time is in milliseconds, so 2500 is published as "2.5"
                        // seconds. executeFFMPEGCmds divides this by the total duration.
                        publishProgress("" + statistics.getTime() / 1000f);
                    }
                });

                Config.enableLogCallback(new LogCallback() {
                    // Belongs to this run's callback instance, so each executeCmd call logs the
                    // failing command line at most once, however many error messages follow.
                    boolean errorLogged = false;

                    @Override
                    public void apply(LogMessage message) {
                        if (message.getLevel() == Level.AV_LOG_ERROR) {
                            if (!TextUtils.isEmpty(message.getText())) {

                                if (!errorLogged) {
                                    errorLogged = true;
                                    logFailedCommand(cmd);
                                }
                                LogUtils.e("Ffmpeg操作失败信息：" + message.getText());
                                Log.e("合成信息，Ffmpeg操作失败信息", message.getText());
                            }


                        } else {
                            Log.e("合成信息", message.getLevel() + "<<<<>>>" + message.getText());
                        }
                    }
                });
                // Runs before doInBackground starts. In executeFFMPEGCmds, this is where onBegin
                // is triggered.
                responseHandler.onStart();
            }

            @Override
            protected void onPostExecute(Integer integer) {

                Log.e("ret", integer + "<<<<<<<<");
                // 0 is success, and every other code is reported as failure. All branches clear
                // the statistics callback. The log callback stays set until the next run replaces
                // it.
                if (integer == 0) {
                    responseHandler.onSuccess("");
                    Config.enableStatisticsCallback(null);
                } else if (integer == 255) {
                    Config.enableStatisticsCallback(null);
                    // Return code 255 means the run was cancelled, so it is reported as a failure
                    // and not rerun.
                    responseHandler.onFailure("");
                } else {
                    responseHandler.onFailure("");
                    Config.enableStatisticsCallback(null);
                }
            }


            @Override
            protected void onProgressUpdate(String... values) {

                if (!finished) {
                    responseHandler.onProgress(values[0]);
                }
            }
        }.execute(cmd);
    }


    /**
     * 按顺序链式执行多条FFMPEG命令，前一条执行完成后执行下一条，全部执行完成后回调onFinish
     * */
    public static void executeFFMPEGCmds(final Context context, final float totalVideoDuration, final String[][] cmds,
                                         final Float[] weights, final MovieGeneratorProgressCallback callback) {
        // Finds the first non-null command, so onStart can fire onBegin only once, for that
        // command. For {null, c1, c2} beginIndex is 1. If every entry is null it falls back to 0.
        int fistIndex = 0;
        for (; fistIndex < cmds.length; fistIndex++) {
            if (cmds[fistIndex] != null) {
                break;
            }
        }
        // 没有非空命令时从0开始
        final int beginIndex = fistIndex < cmds.length ? fistIndex : 0;
        ExecuteBinaryResponseHandler handler = new ExecuteBinaryResponseHandler() {

            // Position of the command now running or being skipped. It starts at 0 even when
            // leading entries are null, and only onSuccess advances it.
            private int index = 0;

            // Sum of the weights of the commands already done, used as the base for the running
            // command's progress. weights needs an entry for every index of cmds, because
            // onProgress reads weights[index] for the last command too.
            private float offset = 0;

            @Override
            public void onSuccess(String message) {
                // Before moving on, adds the finished command's weight and reports it. With
                // weights {0.3, 0.7}, success of command 0 reports 0.3. Null or empty entries are
                // skipped by calling onSuccess again, which still adds their weight.
                if (index < cmds.length - 1) {
                    offset += weights[index];
                    if (callback != null) {
                        callback.onProgress(offset);
                    }
                    index++;
                    if (cmds[index] != null && cmds[index].length != 0) {
                        executeCmd(cmds[index], this);
                    } else {
                        onSuccess("");
                    }
                } else {
                    // The last command's weight is not added. onFinish follows directly, with no
                    // final onProgress. If cmds is a single null entry, it ends here without
                    // onBegin.
                    if (callback != null) {
                        callback.onFinish(null, 0);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure stops the chain, because nothing calls executeCmd again, so the
                // remaining commands never run.
                if (callback != null) {
                    callback.onFail(-1);
                }
            }

            @Override
            public void onProgress(String progress) {
                if (callback != null) {
                    // Turns seconds into a fraction of the whole video and scales it by the
                    // current command's weight. With offset 0.3, progress "5", totalVideoDuration
                    // 10 and weight 0.7, the result is 0.3 + 0.5 × 0.7 = 0.65. A
                    // totalVideoDuration of 0 gives Infinity or NaN.
                    float p = Float.parseFloat(progress) / totalVideoDuration;
                    callback.onProgress(offset + p * weights[index]);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                // onBegin is called when the first non-null command starts.
                if (index == beginIndex) {
                    {
                        if (callback != null) {
                            callback.onBegin();
                        }
                    }
                }

            }

        };
        // A null first command is handled by onSuccess, which advances past leading null entries
        // until it reaches a command to run.
        if (cmds[0] == null) {
            handler.onSuccess("");
            return;
        }
        executeCmd(cmds[0], handler);
    }
}
