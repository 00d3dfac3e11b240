/*
 * Handles the result of downloading a video from a link. On failure or a null file, it clears the
 * loading state and shows a network error toast. On success, it clears loading, checks the file
 * against the model's duration limit, and passes the absolute path to onSuccess.
 */
package com.pribevia.haoying.main.vm

import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.base.event
import com.calvirix.common.tools.download.CallBackUtil
import java.io.File
import okhttp3.Call

/**
 * 通过链接下载视频的回调。
 *
 * @param fileName 下载的视频文件名
 * @param model 视频生成模型实例，用于操作内部状态和事件
 * @param onSuccess 成功回调
 */
internal class DownloadVideoCallback(
    fileName: String,
    private val model: AIRecreateVideoModel,
    private val onSuccess: (String) -> Unit,
    dirPath: String
) : CallBackUtil.CallBackFile(
    dirPath,
    fileName
) {

    override fun onFailure(call: Call?, e: Exception?) {
        model.loadingEvent.value = event(false)
        ToastUtils.showLong("下载失败，请检查网络连接，或者更换正确链接")
    }

    override fun onResponse(response: File?) {
        if (response == null) {
            model.loadingEvent.value = event(false)
            ToastUtils.showLong("下载失败，请检查网络连接，或者更换正确链接")
            return
        }
        model.loadingEvent.value = event(false)
        // If the video fails the duration check, the flow stops here and onSuccess is never
        // called.
        if (!model.checkVideoDurationLimit(response.absolutePath)) {
            return
        }
        onSuccess.invoke(response.absolutePath)
    }
}
