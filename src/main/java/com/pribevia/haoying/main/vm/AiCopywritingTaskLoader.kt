/*
 * Fetches one page of AI copywriting tasks through the copywriting API wrapper and returns them in
 * a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseAiCopywritingDetail
import com.pribevia.haoying.main.net.suspendAiCopywritingApi

suspend fun loadAiCopywritingTasks(index: Int, size: Int): ArrayList<ResponseAiCopywritingDetail> {
    val newData = arrayListOf<ResponseAiCopywritingDetail>()
    suspendAiCopywritingApi {
        getTaskList(index, size).data?.list?.let { list ->
            newData.addAll(list)
        }
    }
    // The list is returned outside the wrapper, so a null data or list field gives an empty list,
    // not null.
    return newData
}
