/*
 * Resolves app storage paths: per-task folders under filesDir/high-burning/<taskId> holding
 * config.json, and a file_cache scratch folder in external cache. Each getter creates the folder
 * if it is missing before returning it.
 */
package com.calvirix.high_burning_cutting.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {

    fun getTaskConfigFile(taskId: String): File {
        val taskDir = getTaskDir(taskId)
        return File(taskDir, "config.json")
    }

    fun getTaskDir(taskId: String): File {
        val rootDir = File(Utils.getApp().filesDir, "high-burning")
        val targetDir = File(rootDir, taskId)
        FileUtils.createOrExistsDir(targetDir)
        return targetDir
    }

    fun getTempCacheDir(): File {
        val targetDir = File(Utils.getApp().externalCacheDir, "file_cache")
        FileUtils.createOrExistsDir(targetDir)
        return targetDir
    }

}
