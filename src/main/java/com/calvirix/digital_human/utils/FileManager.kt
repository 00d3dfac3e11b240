/*
 * Gives the file locations the app uses: a shared scratch folder under the external cache, and one
 * folder per task id under internal files. Every getter in the object creates its folder on
 * access, so callers can write to the returned File at once.
 */
package com.calvirix.digital_human.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {
    const val FILE_BG_NAME = "digital_human_bg.png"
    const val FILE_HUMAN_NAME = "human.mp4"
    const val FILE_MASK_NAME = "mask.mp4"
    const val FILE_DRAFT_NAME = "draft.json"
    const val FILE_SUBTITLE_NAME = "subtitle.json"

    val tempCacheDir: File
        get() {
            // The folder is created again if it is missing on each read, so a cleared cache does
            // not break later writes.
            val destFile = File(Utils.getApp().externalCacheDir, "file_cache")
            FileUtils.createOrExistsDir(destFile)
            return destFile
        }

    fun getTaskBgFile(taskId: String): File {
        return File(getTaskDir(taskId), FILE_BG_NAME)
    }

    fun getHumanFile(taskId: String): File {
        return File(getTaskDir(taskId), FILE_HUMAN_NAME)
    }

    fun getTaskMaskFile(taskId: String): File {
        return File(getTaskDir(taskId), FILE_MASK_NAME)
    }

    fun getDraftFile(taskId: String): File {
        return File(getTaskDir(taskId), FILE_DRAFT_NAME)
    }

    fun getSubtitleFile(taskId: String): File {
        return File(getTaskDir(taskId), FILE_SUBTITLE_NAME)
    }

    /**
     * All per-task file getters pass through here, which keeps each task's background, videos and
     * JSON in the same folder, digital-human/taskId.
     */
    fun getTaskDir(taskId: String): File {
        val cacheDir = File(Utils.getApp().filesDir, "digital-human")
        val taskDir = File(cacheDir, taskId)
        FileUtils.createOrExistsDir(taskDir)
        return taskDir
    }
}
