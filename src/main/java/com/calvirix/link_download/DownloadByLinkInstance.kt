/*
 * Lets a user paste a video link, resolves it through the remote parse endpoint and saves the
 * resulting mp4 into a cache folder, then hands back the local path. show opens the input dialog,
 * and its callback calls downloadVideoByLink. That method turns the caller's loading indicator on
 * first and off on every exit path, and shows a toast on failure.
 */
package com.calvirix.link_download

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.ui.DownloadByLinkDialog
import java.io.File

object DownloadByLinkInstance {
    /**
     * The file_cache folder under external cache is created if absent on each call, so downloads
     * never target a missing directory.
     */
    private fun getTempDir() = File(Utils.getApp().externalCacheDir, "file_cache")
        .also {
            FileUtils.createOrExistsDir(it)
        }

    fun downloadVideoByLink(
        link: String,
        changeLoadingShow: (Boolean, String) -> Unit,
        success: (String) -> Unit
    ) {
        changeLoadingShow(true, "解析链接中")
        jikeApi(
            onError = {
                changeLoadingShow(false, "")
                ToastUtils.showLong("下载失败，请检查网络连接，或者更换正确链接")
            }
        ) {
            val data = getVideoDownloadLink("YOUR_API_KEY", link).data
            // A null data object and a blank url both land here, and loading is hidden before
            // returning.
            if (data?.url.isNullOrBlank()) {
                changeLoadingShow(false, "")
                ToastUtils.showLong("链接解析异常")
                return@jikeApi
            }
            val localPath = DownloadUtil.downloadFile(data!!.url, getTempDir().absolutePath, "mp4").absolutePath
            changeLoadingShow(false, "")
            success.invoke(localPath)
        }
    }

    fun show(
        fm: FragmentManager,
        changeLoadingShow: (Boolean, String) -> Unit,
        success: (localPath: String) -> Unit
    ) {
        DownloadByLinkDialog
            .getInstance {
                // Blank input is ignored without showing loading or calling back.
                if (it.isBlank()) return@getInstance
                downloadVideoByLink(it, changeLoadingShow) { localPath ->
                    success(localPath)
                }
            }
            .show(fm, "downloadByLink")
    }
}
