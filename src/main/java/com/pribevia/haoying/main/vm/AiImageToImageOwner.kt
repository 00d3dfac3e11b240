/*
 * Fetches one page of image-to-image tasks for the stored login id and returns them as a new
 * mutable list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseAiImageToImageDetail
import com.pribevia.haoying.main.net.suspendAiImageToImageApi
import com.calvirix.common.CommonKVOwner

/**
 * Loads one page of the logged-in user's image-to-image tasks.
 */
suspend fun aiImageToImageOwner(page: Int, pageS: Int) =
    suspendAiImageToImageApi {
        val list = arrayListOf<ResponseAiImageToImageDetail>()
        // A null data or list adds nothing, so the caller gets an empty list rather than null.
        list.addAll(getTaskList(CommonKVOwner.userLoginId, page = page, pageSize = pageS).data?.list?: arrayListOf())
        list
    }
