/*
 * Copies an image into the picture cache directory and passes the copy to Medias.aigcImage, which
 * writes a marked output file. The marked path is returned only when the call succeeds and the
 * output file exists and is non-empty. Otherwise the output is deleted and the copy is returned,
 * or the original path if copying failed.
 */
package com.pribevia.haoying.main.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.Medias
import java.io.File

object AigcImageSaveHelper {

    private const val TAG = "AigcImageSaveHelper"

    fun prepareForAlbum(sourcePath: String): String {
        val sourceFile = File(sourcePath)
        // Missing paths and paths that are not regular files are returned unchanged.
        if (!sourceFile.isFile) return sourcePath

        val outputDir = File(PicUtil.getPicCachDirPath())
        outputDir.mkdirs()
        val fileNameBase = "${System.currentTimeMillis()}-${System.nanoTime()}"
        val cacheSourceFile = File(outputDir, "$fileNameBase.png")
        // An exception during the copy counts as a failed copy.
        val sourcePathForTag = runCatching {
            FileUtils.copy(sourcePath, cacheSourceFile.absolutePath)
        }.getOrDefault(false).let { copied ->
            if (copied) cacheSourceFile.absolutePath else sourcePath
        }

        val aigcOutputFile = File(outputDir, "aigc-$fileNameBase.png")
        val taggedPath = runCatching {
            Medias.aigcImage(sourcePathForTag, aigcOutputFile.absolutePath)
        }.getOrElse { false }
        val tagged = taggedPath && aigcOutputFile.isFile && aigcOutputFile.length() > 0L
        LogUtils.wTag(TAG, "图片添加AIGC标识: success=$tagged")

        if (tagged) return aigcOutputFile.absolutePath
        FileUtils.delete(aigcOutputFile)
        return sourcePathForTag
    }
}
