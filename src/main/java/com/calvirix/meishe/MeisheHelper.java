/*
 * Sets up and tears down the SDK's global streaming context. initMeishe points debug logging at
 * the app's files directory before initialising with the licence, then logs the outcome and
 * version. clearGlobalContext first detaches the listeners that clearGlobalCallback lists, then
 * clears cached resources, all through the same getInstance singleton.
 */
package com.calvirix.meishe;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.meicam.sdk.NvsStreamingContext;

public class MeisheHelper {

    /**
     * The init result may be null, so the code falls back to getInstance; when both are null the
     * log shows version "null" and authorised false instead of throwing.
     */
    public static void initMeishe(Application application, String licence) {
        //开启debug日志
        NvsStreamingContext.setSaveDebugMessagesToFile(true);
        //设置日志内容的录制位置
        NvsStreamingContext.setLogFilePath(application.getFilesDir().getAbsolutePath());
        //初始化nvs推流
        NvsStreamingContext streamingContext = NvsStreamingContext.init(application, licence, 1);

        NvsStreamingContext instance = NvsStreamingContext.getInstance();
        //初始化结果为空时使用全局实例
        NvsStreamingContext context = streamingContext != null ? streamingContext : instance;

        // Formatted as major.minor.revision, e.g. 3.10.2, or the text "null" when no context or
        // version is available.
        NvsStreamingContext.SdkVersion sdkVersion = context == null ? null : context.getSdkVersion();
        String sdkVersionString = sdkVersion == null ? "null" :
                (sdkVersion.majorVersion + "." + sdkVersion.minorVersion + "." + sdkVersion.revisionNumber);

        LogUtils.wTag("MeisheInit", "initResult=" + streamingContext + ", instance=" + instance + ", authorised=" + (context != null && context.isSdkAuthorised()) + ", sdkVersion=" + sdkVersionString);
    }

    /**
     * 清除全局回调和重要资源缓存
     */
    public static void clearGlobalContext() {
        clearGlobalCallback();

        NvsStreamingContext.getInstance().clearCachedResources(true);
    }

    /**
     * Sets every listener to null on the shared instance, so any screen that registered one must
     * register it again before relying on its events.
     */
    public static void clearGlobalCallback() {
        //清除跳转监听
        NvsStreamingContext.getInstance().setSeekingCallback(null);
        //清除播放监听
        NvsStreamingContext.getInstance().setPlaybackCallback(null);
        //清除播放监听
        NvsStreamingContext.getInstance().setPlaybackCallback2(null);
        //清除编译事件监听
        NvsStreamingContext.getInstance().setCompileCallback(null);
        //清除编译事件监听
        NvsStreamingContext.getInstance().setCompileCallback2(null);
        // The third compile callback variant is cleared alongside the other two so none keeps a
        // reference.
        NvsStreamingContext.getInstance().setCompileCallback3(null);
        //清除硬件事件监听
        NvsStreamingContext.getInstance().setHardwareErrorCallback(null);
    }
}
