package com.calvirix.panda_anim.vm

import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.base.event
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.panda_anim.jikeApi
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.transfer_file.DownloadUtil

class ConfigViewModel : BaseViewModel() {

    /**
     * Resolves a pasted share link to its video and downloads it into the temp cache; success gets
     * the local path. The loading dialog shows while it runs.
     */
    fun downloadVideoByLink(link: String, success: (String) -> Unit) {
        loadingEvent.value = event("解析链接中")
        jikeApi(onError = {
            loadingEvent.value = event(false)
            ToastUtils.showLong("下载失败，请检查网络连接，或者更换正确链接")
        }) {
            val data = getVideoDownloadLink("YOUR_API_KEY", link).data
            // a missing url (null from the JSON) counts as blank too
            if (data?.url.isNullOrBlank()) {
                loadingEvent.value = event(false)
                ToastUtils.showLong("链接解析异常")
                return@jikeApi
            }
            val path = DownloadUtil.downloadFile(data!!.url, FileManager.getTempCacheDir().absolutePath, "mp4").absolutePath
            loadingEvent.value = event(false)
            success(path)
        }
    }
}
