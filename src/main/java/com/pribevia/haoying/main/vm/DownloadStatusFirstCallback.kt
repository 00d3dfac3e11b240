/*
 * Reacts to a download result by first recording the task status. On failure it then marks the
 * local file absent, shows a toast and ends loading; on success it starts the video cut.
 */
package com.pribevia.haoying.main.vm

import android.content.Context
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.base.event

internal class DownloadStatusFirstCallback(
    private val model: AIDigitalHumanCreateModel,
    private val task: AiDigitalHumanDetail,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        model.updateTaskStatus(task.id, it, "视频下载失败")
        if (!it) {
            model.localFileExist.value = false
            ToastUtils.showShort("视频下载失败")
            model.loadingEvent.value = event(false)
        } else {
            model.cutVideo(context, task)
        }
    }
}
