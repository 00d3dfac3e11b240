/*
 * Does the same work as DownloadStatusFirstCallback, but in the other order: the local file state,
 * toast or video cut comes first, and the task status update runs last.
 */
package com.pribevia.haoying.main.vm

import android.content.Context
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.base.event

internal class DownloadStatusLastCallback(
    private val model: AIDigitalHumanCreateModel,
    private val context: Context,
    private val task: AiDigitalHumanDetail
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            model.localFileExist.value = false
            ToastUtils.showShort("视频下载失败")
            model.loadingEvent.value = event(false)
        } else {
            model.cutVideo(context, task)
        }
        model.updateTaskStatus(task.id, it, "视频下载失败")
    }
}
