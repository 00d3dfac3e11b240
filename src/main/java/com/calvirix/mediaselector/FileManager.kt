/*
 * Gives a file_cache folder inside the app's external cache directory, creating it when missing on
 * every access.
 */
package com.calvirix.mediaselector

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {

    //获取缓存目录
    val cacheDir: File
        get() {
            val dir = File(Utils.getApp().externalCacheDir, "file_cache")
            FileUtils.createOrExistsDir(dir)
            return dir
        }
}
