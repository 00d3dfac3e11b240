/*
 * Loads the same page as image2VideoOwner, but the request runs in image2VideoOwnerV2Block, which
 * fills a local list.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import com.calvirix.imagetransvideo.suspendImageTransVideoInterface

suspend fun image2VideoOwnerV2(page:Int,size:Int):List<ResponseTaskDetail> {
    val list = arrayListOf<ResponseTaskDetail>()

    suspendImageTransVideoInterface{

        image2VideoOwnerV2Block(page = page,size=size,list =list)
    }

    // Returns the local list directly and discards the wrapper's result.
    return list
}
