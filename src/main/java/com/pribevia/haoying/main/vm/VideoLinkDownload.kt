/*
 * Resolves a shared link to a video URL through the API, then downloads it as an mp4 into the
 * model's download directory.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.net.JikeApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.base.event
import com.calvirix.common.tools.download.OkhttpUtil

internal suspend fun downloadVideoByLink(
    api: JikeApi,
    link: String,
    model: AIRecreateVideoModel,
    success: (String) -> Unit
) {
    val bean = api.getVideoDownloadLink("YOUR_VIDEO_LINK_APP_KEY", link)
    val data = bean.data
    // If no URL is returned, loading is cleared and the flow ends with a parse-error toast.
    if (data == null || data.url.isNullOrBlank()) {
        model.loadingEvent.value = event(false)
        ToastUtils.showLong("链接解析异常")
        return
    }
    // Slashes, backslashes and NUL become underscores, and the name is cut to 40 characters.
    // Without a title, the current millisecond time is used.
    val fileTitle = data.title?.let {
        val name = it.replace('/', '_').replace('\\', '_').replace('\u0000', '_')
        if (name.length < 40) name else name.substring(0, 40)
    } ?: System.currentTimeMillis().toString()
    val fileName = "$fileTitle.mp4"
    OkhttpUtil.okHttpDownloadFile(
        data.url,
        DownloadVideoCallback(fileName, model, success, model.getDownloadDir().absolutePath)
    )
}
