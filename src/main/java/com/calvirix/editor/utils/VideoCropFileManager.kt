/*
 * Builds file paths inside a "videoCrop" folder under the app's external cache directory. The
 * folder is created on demand, and any stale file at a requested path is cleared.
 */
package com.calvirix.editor.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object VideoCropFileManager {

    fun getExternalCacheFilePath(fileName: String, suffix: String): String {
        val targetFile = getExternalCacheModuleDir().absolutePath + "/" + fileName + suffix
        val file = File(targetFile)
        // Deleting the old file makes sure that a later reader sees only output written after this
        // call.
        if (file.exists()) {
            file.delete()
        }
        return targetFile
    }

    fun getExternalCacheModuleDir(): File {
        val context = Utils.getApp()
        val dir = File(context.externalCacheDir, "videoCrop")
        // createOrExistsDir makes the directory when it is missing and leaves an existing one as
        // it is.
        FileUtils.createOrExistsDir(dir)
        return dir
    }

}
