/*
 * Fetches a task's detail by id and passes its data, possibly null, to the callback. A failed
 * response shows the server message as a toast instead.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils

suspend fun requestTaskDetail(
    api: AIApi,
    taskId: Int,
    success: (AiTaskDetail?) -> Unit
) {
    val bean = api.getAiNovelDetail(taskId)
    if (bean.isSucess()) {
        success.invoke(bean.data)
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
