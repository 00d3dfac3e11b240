/*
 * Sends the task body; if the response or its data is null, it only hides the loading dialog. On
 * success it toasts, saves the draft under the returned id and closes the activity.
 */
package com.calvirix.digital_human.ui

import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody
import com.calvirix.digital_human.bean.ResponseTask
import com.calvirix.digital_human.net.DigitalHumanApi

/**
 * 功能描述：提交任务
 */
internal suspend fun DigitalHumanApi.submitTask(
    body: JsonBody,
    activity: DigitalHumanActivity
) {
    val data: ResponseTask? = commitTask(body)?.data
    if (data == null) {
        activity.setLoadingDialog(false)
        return
    }
    ToastUtils.showLong("提交成功")
    activity.saveDraft(data.id)
    activity.finish()
}
