/*
 * Fetches one page of AI account tasks through the account API wrapper and copies the page's items
 * into a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseAiAccountDetail
import com.pribevia.haoying.main.net.suspendAiAccountApi

suspend fun loadAiAccountTasks(index: Int, size: Int): ArrayList<ResponseAiAccountDetail>? {
    val newData = arrayListOf<ResponseAiAccountDetail>()
    // The result is whatever the wrapper returns, so it can be null.
    return suspendAiAccountApi {
        getTaskList(index, size).data?.list?.let { list ->
            newData.addAll(list)
        }
        newData
    }
}
