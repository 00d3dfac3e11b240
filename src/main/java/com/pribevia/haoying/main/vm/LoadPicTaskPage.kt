/*
 * Requests one page of the user's static-picture or GIF tasks, adds every returned task to the
 * caller's list, and marks the model when any task is still unfinished.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.CommonKVOwner

/** 拉取一组静态图/GIF 任务 */
suspend fun AIApi.loadPicTaskPage(
    model: AiMyTaskListModel,
    index: Int,
    size: Int,
    list: ArrayList<AiTaskDetail>,
) {
    val body = JsonBody()
    val userId = CommonKVOwner.userLoginId
    body.putParam("userId", userId)
    // A model tag of 4 asks for GIF tasks, and any other tag asks for static pictures.
    val isGif = model.tag == 4
    body.putParam("isGif", isGif)
    body.putParam("pageNum", index)
    body.putParam("pageSize", size)
    val page = getTaskList(body)
    val data = page.data
    if (data != null) {
        data.forEach { item ->
            list.add(item)
            if (item.status != 2) {
                //有正在处理的
                model.hasPicTask.value = true
            }
        }
    }
}
