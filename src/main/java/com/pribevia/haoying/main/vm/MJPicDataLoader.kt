/*
 * Fetches one page of MJ task details for the stored login id and returns them in a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.common.CommonKVOwner

suspend fun loadMJPicData(index: Int, size: Int): ArrayList<AiTaskDetail> {
    val newData = arrayListOf<AiTaskDetail>()
    suspendAIApi {
        getMJTaskList(CommonKVOwner.userLoginId, index, size).data?.list?.let { list ->
            newData.addAll(list)
        }
    }
    // A null data or list field leaves the returned list empty.
    return newData
}
