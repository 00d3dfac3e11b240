/*
 * Appends one page of AI novel tasks for the stored login id to the caller's list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.common.CommonKVOwner

/**
 * The result is the Boolean from addAll, or null when data or list is null.
 */
suspend fun AIApi.novelDataOwnerBlock(index:Int,size:Int,list:ArrayList<AiTaskDetail>)= getAiNovelTaskList2(CommonKVOwner.userLoginId, index, size).data?.list?.let{
        list.addAll(it)
    }
