/*
 * Fetches one page of type-2 image-to-video tasks for the stored login id and gives them back as a
 * list.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.CommonKVOwner
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import com.calvirix.imagetransvideo.suspendImageTransVideoInterface

suspend fun image2VideoOwner(page:Int,size:Int):List<ResponseTaskDetail> {
    val list = arrayListOf<ResponseTaskDetail>()
    return suspendImageTransVideoInterface{
        // A null login id is sent as an empty string, and a null response, data or list leaves the
        // list empty.
        getTaskList(CommonKVOwner.userLoginId?:"",page,size,2)?.data?.list?.let {
            list.addAll(it)
        }
        list
    }
}
