/*
 * Resolves per-task file locations under an app-private "video-commentary" folder, plus a scratch
 * folder in the external cache. Every task getter goes through getTaskDir, so asking for any task
 * path first makes sure the task's folder exists. Only folders are created; the returned files
 * themselves are never created here.
 */
package com.calvirix.video_commentary.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {
    fun getTempCacheDir() : File {
        return File(Utils.getApp().externalCacheDir,"file_cache").apply {
            FileUtils.createOrExistsDir(this)
        }
    }

    fun getTaskDir(taskId:String) : File {
        return File(Utils.getApp().filesDir,"video-commentary")
            .let {
                File(it,taskId).apply {
                    FileUtils.createOrExistsDir(this)
                }
            }
    }

    fun getTaskSubtitleTimingFile(taskId:String,index : Int) : File {
        // Index is zero-based while file names start at one, so index 0 maps to "1.subtitle.json".
        return File(getTaskDir(taskId),"${index+1}.subtitle.json")
    }

    fun getTaskConfigFile(taskId:String) : File {
        return File(getTaskDir(taskId),"config.json")
    }

    fun getTaskVideoFile(taskId:String) : File {
        return File(getTaskDir(taskId),"video.mp4")
    }

    fun getTaskCaptionFile(taskId:String) : File {
        return File(getTaskDir(taskId),"roleCaption.json")
    }
}
