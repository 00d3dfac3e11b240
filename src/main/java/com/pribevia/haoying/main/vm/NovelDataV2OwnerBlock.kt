/*
 * Adds each task from one page of the V2 AI novel task list to the caller's list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.common.CommonKVOwner

/**
 * The result is Unit, or null when data or list is null, in which case nothing is added.
 */
suspend fun AIApi.novelDataV2OwnerBlock(index:Int,size:Int,list:ArrayList<AiTaskDetail>) = getAiNovelTaskListV2(CommonKVOwner.userLoginId, index, size).data?.list?.forEach {
        list.add(it)
    }
