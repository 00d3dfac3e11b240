/*
 * Gives two working directories: one under the app's internal cache and one under its external
 * cache. Each getter rebuilds the path and creates the folder if it is missing, on every read.
 */
package com.calvirix.original_assistant.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {

    val assetDir: File
        get() {
            return File(Utils.getApp().cacheDir, "meisheAsset")
                .also { FileUtils.createOrExistsDir(it) }
        }

    val tempCacheDir: File
        get() {
            return File(Utils.getApp().externalCacheDir, "file_cache")
                .also { FileUtils.createOrExistsDir(it) }
        }

}
