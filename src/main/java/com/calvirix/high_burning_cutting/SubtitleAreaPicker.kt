/*
 * Lets the user mark a subtitle region on a video through VideoCropMainActivity. The video is
 * first resolved to a local file, reusing the path in uri2LocalCache or copying the Uri into the
 * temp cache dir on the IO dispatcher while a loading dialog is shown. Its dimensions from
 * NvsStreamingContext seed a default rectangle passed in the launch extras. The screen is then
 * either opened and left alone when nextPage is given, or awaited for a "cropArea" result.
 */
package com.calvirix.high_burning_cutting

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import androidx.core.net.toUri
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.high_burning_cutting.utils.FileManager
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object SubtitleAreaPicker {

    /**
     * 默认字幕区域：底部居中，宽度为视频宽度减 200，高度 100dp
     */
    private fun defaultSubtitleArea(videoWidth: Int, videoHeight: Int): Rect {
        // Example: a 1080x1920 video gives left 100, right 980, bottom 1720 and top 1720 minus
        // 100dp in pixels, so the box sits 200px above the bottom edge.
        val left = 100
        val right = videoWidth - 100
        val bottom = videoHeight - 200
        val top = bottom - SizeUtils.dp2px(100f)
        return Rect(left, top, right, bottom)
    }

    /**
     * 弹出裁切界面，让用户框选字幕区域。
     *
     * @param activity 当前 Activity
     * @param videoUriOrPath 视频的 Uri 或本地路径字符串
     * @param uri2LocalCache 视频 Uri 到本地缓存路径的映射，复制后的路径会写入其中
     * @param showNext 是否显示下一步按钮
     * @param nextPage 下一步跳转的 Activity，传入时不等待结果
     * @return 用户选中的字幕区域（Rect），若无视频、用户取消或传入 nextPage 则返回 null
     */
    suspend fun pickArea(
        activity: BaseActivity<*>,
        videoUriOrPath: String,
        uri2LocalCache: MutableMap<String, String>,
        showNext: Boolean = false,
        nextPage: Class<*>? = null
    ): Rect? {
        if (videoUriOrPath.isBlank()) return null

        // The dialog is shown only when a copy is needed, but it is hidden unconditionally after
        // the IO step.
        if (!uri2LocalCache.containsKey(videoUriOrPath)) {
            withContext(Dispatchers.Main) {
                activity.setLoadingDialog(true)
            }
        }

        val localPath = withContext(Dispatchers.IO) {
            // A cached entry is returned as is, with no check that the file still exists.
            uri2LocalCache[videoUriOrPath] ?: run {
                val uri = videoUriOrPath.toUri()
                // A failed copy yields an empty path, which leads to the toast and null result
                // below.
                val cacheFile = UriExtUtils.copyUri2Cache(
                    uri,
                    FileManager.getTempCacheDir()
                ) ?: return@withContext ""

                // The copy is renamed to a timestamp name keeping its extension, or "mp4" when the
                // name has no dot.
                val newFile = File(
                    FileManager.getTempCacheDir(),
                    "${System.currentTimeMillis()}.${cacheFile.name.substringAfterLast('.', "mp4")}"
                )
                // If renaming fails, the original copy's path is used instead.
                val path = if (cacheFile.renameTo(newFile)) newFile.absolutePath else cacheFile.absolutePath
                // Recording the path lets later calls with the same key skip the copy.
                uri2LocalCache[videoUriOrPath] = path
                path
            }
        }

        withContext(Dispatchers.Main) {
            activity.setLoadingDialog(false)
        }

        if (localPath.isBlank()) {
            ToastUtils.showLong("视频文件异常，请重新选择视频")
            return null
        }

        val videoAVInfo = NvsStreamingContext.getAVInfoFromFile(localPath, 0)
        val videoDimension = videoAVInfo?.getVideoStreamDimension(0)
        if (videoDimension == null) {
            ToastUtils.showLong("视频文件异常，请重新选择视频")
            return null
        }

        val intent = Bundle().apply {
            putBoolean("justInfo", true)
            putString("videoUri", localPath)
            putString("titleName", "字幕选取")
            putBoolean("showNext", showNext)
            if (nextPage != null) {
                putString("nextPage", nextPage.name)
            }
            // The default area is in video pixels, taken from the first video stream's dimension.
            putParcelable(
                "selectedArea",
                defaultSubtitleArea(videoDimension.width, videoDimension.height)
            )
        }

        // 如果有下一步，使用 toActivity，不需要等待结果
        if (nextPage != null) {
            withContext(Dispatchers.Main){
                activity.toActivity(VideoCropMainActivity::class.java, intent)
            }
            // With nextPage, no result is read, so callers always get null here.
            return null
        }

        // 否则使用 toActivityWaitResult 获取返回结果
        val result = withContext(Dispatchers.Main){
            activity.toActivityWaitResult(VideoCropMainActivity::class.java, extras = intent)
        }
        val data = result.data
        // Only RESULT_OK with data yields a Rect; a cancel or missing data gives null.
        return if (result.resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<Rect>("cropArea")
        } else {
            null
        }
    }
}
