/*
 * Resolves the module's cache paths and creates each directory on request: a module folder under
 * the app cache, one folder per task id inside it, the task's video.mp4 path, and a temp folder
 * under the external cache.
 */
package com.calvirix.video_recreation.util

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {
    fun getModuleCacheDir(): File {
        val moduleDir = File(Utils.getApp().cacheDir, "video-recreation")
        FileUtils.createOrExistsDir(moduleDir)
        return moduleDir
    }

    fun getTaskCacheDir(taskId: String): File {
        val moduleDir = getModuleCacheDir()
        val taskDir = File(moduleDir, taskId)
        FileUtils.createOrExistsDir(taskDir)
        return taskDir
    }

    fun getTaskVideo(taskId: String): File {
        val taskDir = getTaskCacheDir(taskId)
        // Only builds the path; the file itself is not created.
        return File(taskDir, "video.mp4")
    }

    fun getTempCacheDir(): File {
        val file = File(Utils.getApp().externalCacheDir, "file_cache")
        FileUtils.createOrExistsDir(file)
        return file
    }
}
