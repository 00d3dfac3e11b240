/*
 * Fetches a novel task's detail and passes the data to sucess only if it is non-null. On an
 * unsuccessful response it shows the server message as a toast.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AIBaseBean
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils

internal suspend fun requestTaskDetail(
    api: AIApi,
    taskId: Int,
    sucess: (task: AiTaskDetail) -> Unit
) {
    val base: AIBaseBean<AiTaskDetail> = api.getAiNovelDetail(taskId)
    if (base.isSucess()) {
        base.data?.let(sucess)
    } else {
        ToastUtils.showShort(base.msg)
    }
}
