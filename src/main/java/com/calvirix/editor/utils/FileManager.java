/*
 * Resolves the app's storage folders from the top activity once, when the singleton is built, and
 * hands out paths under them: a cache folder, per-task folders under internal storage, and
 * timestamped file names. The external path falls back to the internal one, so the later methods
 * always have a directory string.
 */
package com.calvirix.editor.utils;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.calvirix.architecture.tools.ActivityStack;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class FileManager {
    private static String externalFilesPath;
    private static String internalFilesPath;
    /**
     * Built during class initialization, so a top activity must exist the first time this class is
     * used.
     */
    private static final FileManager instance = new FileManager();

    private FileManager() {
        File externalDir = ActivityStack.INSTANCE.getTopActivity().getExternalFilesDir(null);
        internalFilesPath = ActivityStack.INSTANCE.getTopActivity().getFilesDir().getAbsolutePath();
        externalFilesPath = externalDir != null ? externalDir.getAbsolutePath() : internalFilesPath;
    }

    public String getFileCacheDirectory() {
        String fileDir;
        File file = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();
        if (file != null) {
            fileDir = file.getAbsolutePath() + "/file_cache";
        } else {
            // Falls back to the external files path, which may itself be the internal files path.
            fileDir = externalFilesPath + "/file_cache";
        }
        FileUtils.createOrExistsDir(fileDir);
        return fileDir;
    }

    public void init(String account) {
        String sdStatus = Environment.getExternalStorageState(); // 检测sd是否可用
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.createOrExistsDir(externalFilesPath);
        } else {
            System.out.println("创建文件夹失败SD卡不可用");
        }
    }

    public static FileManager get() {
        return instance;
    }

    public static File getTaskDir(@NotNull String taskName) {
        // Each task's own folder under the app's files, created on first use.
        File dir = new File(new File(get().getUserRootDir(), "task"), taskName);
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public String getUserRootDir() {
        return internalFilesPath;
    }

    public static String newFileInOutCacheDir(String prefixName) {
        return newFilePath(get().getFileCacheDirectory(), prefixName);
    }

    public static String newFilePath(String dir, String prefixName) {
        String path;
        // The timestamp comes before prefixName, so dir "/c" and ".jpg" at millis 1234 give
        // "/c/1234.jpg". Two calls in the same millisecond return the same path.
        path = dir + File.separator + System.currentTimeMillis() + prefixName;
        return path;
    }


}
