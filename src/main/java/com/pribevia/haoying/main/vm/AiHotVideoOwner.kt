/*
 * Fetches one page of tasks inside the suspendKwaiVideoApi scope and returns them as a new mutable
 * list.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.high_burning_cutting.bean.TaskInfo
import com.calvirix.high_burning_cutting.net.suspendKwaiVideoApi

/**
 * Loads one page of the hot-video tasks.
 */
suspend fun aiHotVideoOwner(page: Int, pageS: Int) =
    suspendKwaiVideoApi {
        val messageList = arrayListOf<TaskInfo>()
        val result = getTaskListNet(pageNum = page, pageSize = pageS)
        // A null data or list adds nothing, so the page comes back empty.
        messageList.addAll(result.data?.list ?: arrayListOf())
        messageList
    }
