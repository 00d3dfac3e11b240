/*
 * Downloads a URL into a directory as a suspend call and names the result by the MD5 of the URL,
 * so a repeat request returns the existing file without going to the network. The file first
 * arrives under a temporary "-downloading" name. An mp4 can optionally go through the AIGC video
 * conversion. The result is then renamed to its cache name and resumes the coroutine, while
 * failures resume it with an exception.
 */
package com.calvirix.transfer_file

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.Medias
import com.calvirix.common.tools.download.CallBackUtil
import com.calvirix.common.tools.download.OkhttpUtil
import okhttp3.Call
import okhttp3.Response
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object DownloadUtil {

    /**
     * ext overrides the extension taken from the URL; aigc asks for the conversion, which is only
     * tried for mp4.
     */
    suspend fun downloadFile(
        url: String,
        dir: String,
        ext: String? = null,
        aigc: Boolean = false
    ): File = suspendCoroutine { continuation ->
        val md5 = EncryptUtils.encryptMD5ToString(url)
        val fileExtension = if (ext.isNullOrBlank()) {
            FileUtils.getFileExtension(url)
        } else {
            ext
        }.let {
            // An extension of 11 or more characters becomes empty, giving the name "<md5>.";
            // "jpeg" (4 characters) is kept.
            if (it.length > 10) {
                ""
            } else {
                it
            }
        }
        LogUtils.dTag("DownloadUtil", "请求下载:$url, ext: $fileExtension")

        val targetFile = File(dir, "$md5.$fileExtension")
        // On a cache hit the file with the same URL hash and extension is returned at once and no
        // request is made.
        if (targetFile.exists()) {
            LogUtils.dTag("DownloadUtil", "下载请求有缓存:$url --> ${targetFile.absolutePath}")
            continuation.resume(targetFile)
            return@suspendCoroutine
        }
        // A separate temporary name keeps a partly written file from matching the exists() check
        // above.
        val downFileName = "$md5-downloading.$fileExtension"
        OkhttpUtil.okHttpDownloadFile(url, object : CallBackUtil.CallBackFile(dir, downFileName) {
            override fun onFailure(call: Call?, e: Exception?) {
                LogUtils.wTag("DownloadUtil", "下载失败:$url")
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    continuation.resumeWithException(IllegalStateException("下载异常"))
                }
            }

            override fun onParseResponse(call: Call?, response: Response?): File? {
                val file = super.onParseResponse(call, response)
                // Without aigc, or when the base parse gave no file, the downloaded file passes
                // through unchanged.
                if (!aigc || file == null) {
                    return file
                }

                LogUtils.wTag("DownloadUtil", "start add aigc flag, ext: $fileExtension")
                val aigcFile = File(file.parentFile, "aigc-${file.name}")

                // The && short-circuits, so a non-mp4 file never reaches the conversion and the
                // original is kept.
                val aigcSuccess = (fileExtension == "mp4") && Medias.aigcVideo(
                    file.absolutePath,
                    aigcFile.absolutePath
                )
                LogUtils.wTag("DownloadUtil", "aigc convert: $aigcFile -> $aigcSuccess")
                if (aigcSuccess) {
                    // 删除旧的文件
                    FileUtils.delete(file)
                    return aigcFile
                }
                return file
            }

            override fun onResponse(response: File?) {
                if (response == null) {
                    continuation.resumeWithException(IllegalStateException("下载异常"))
                    return
                }
                LogUtils.wTag("DownloadUtil", "下载成功:$url --> ${response.absolutePath}")
                // A converted "aigc-<md5>-downloading.mp4" still ends in mp4 and so becomes
                // targetFile; only a different delivered extension yields "<md5>.<newExt>".
                val newFileExtension = FileUtils.getFileExtension(response.name)
                val newFile = if (fileExtension == newFileExtension) {
                    targetFile
                } else {
                    File(dir, "$md5.$newFileExtension")
                }
                // rename takes only a name, so the file stays in the directory it is already in.
                FileUtils.rename(response, newFile.name)
                continuation.resume(newFile)
            }
        })

    }
}
