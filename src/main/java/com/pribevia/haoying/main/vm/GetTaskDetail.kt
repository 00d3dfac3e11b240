/*
 * Fetches a task's detail by id; unlike the text fetchers, success runs even when the returned
 * data is null, and failures only toast.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils

/**
 * 查询任务详情
 */
internal suspend fun AIApi.getTaskDetail(
    taskId: Long,
    sucess: (AiDigitalHumanDetail?) -> Unit
) {
    val bean = aiDigitalHumanDetail(taskId)
    if (bean.isSucess()) {
        sucess(bean.data)
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
