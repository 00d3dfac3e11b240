/*
 * Loads one page of AI novel tasks by running novelDataOwnerBlock inside suspendAIApi and
 * returning the list it filled.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.suspendAIApi

suspend fun novelDataOwner(index:Int,size:Int):List<AiTaskDetail>{
    val list = arrayListOf<AiTaskDetail>()

    suspendAIApi {
        novelDataOwnerBlock(index,size,list)
    }

    return list
}
