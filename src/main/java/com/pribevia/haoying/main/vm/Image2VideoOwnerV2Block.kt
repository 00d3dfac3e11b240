/*
 * Appends one page of type-2 tasks for the stored login id to the caller's list and returns that
 * same list.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.CommonKVOwner
import com.calvirix.imagetransvideo.ImageTransVideoInterface
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail

suspend fun ImageTransVideoInterface.image2VideoOwnerV2Block(page:Int,size:Int,
                                                             list: ArrayList<ResponseTaskDetail>):ArrayList<ResponseTaskDetail>{

    // Entries already in the list are kept, and a null response, data or list appends nothing.
    getTaskList(CommonKVOwner.userLoginId?:"",page,size,2)?.data?.list?.let {
        list.addAll(it)
    }
    return list
}
