/*
 * Requests one page of type 3 tasks for the stored login id inside the suspendAudioSeparateApi
 * scope, then copies the results into a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseAudioSeparateDetail
import com.pribevia.haoying.main.net.suspendAudioSeparateApi
import com.calvirix.common.CommonKVOwner

/**
 * Loads one page of the logged-in user's audio separation tasks (type 3).
 */
suspend fun audioSeparateOwner(index: Int, size: Int) = suspendAudioSeparateApi {
        val list = arrayListOf<ResponseAudioSeparateDetail>()
        // A null data or list field adds nothing here, so an empty page is returned instead of
        // null.
        list.addAll(
            getTaskList(
                type = 3,
                pageNum = index,
                pageSize = size,
                userId = CommonKVOwner.userLoginId,
            ).data?.list?: arrayListOf()
        )
        list
    }
