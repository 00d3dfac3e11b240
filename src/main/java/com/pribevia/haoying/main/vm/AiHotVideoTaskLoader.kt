/*
 * Appends one page of tasks from the given KwaiVideoApi to the caller's list and returns that same
 * list object.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.high_burning_cutting.bean.TaskInfo
import com.calvirix.high_burning_cutting.net.KwaiVideoApi

suspend fun addAiHotVideoTasks(
    api: KwaiVideoApi,
    index: Int,
    size: Int,
    list: ArrayList<TaskInfo>
): ArrayList<TaskInfo> {
    val bean = api.getTaskListNet(index, size).data
    // A null data or list returns the caller's list unchanged.
    val infoList = bean?.list ?: return list
    list.addAll(infoList)
    return list
}
