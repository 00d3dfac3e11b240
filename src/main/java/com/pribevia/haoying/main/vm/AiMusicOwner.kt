package com.pribevia.haoying.main.vm

import com.calvirix.ai_music.bean.ResponseTaskDetail
import com.calvirix.ai_music.suspendAIMusicInterface

/**
 * Loads one page of the AI music tasks; the first two query parameters keep their defaults.
 */
suspend fun aiMusicOwner(index: Int, size: Int) = suspendAIMusicInterface {
        val list = arrayListOf<ResponseTaskDetail>()
        // Null data or a null list gives an empty list rather than null.
        list.addAll(getTaskList(pageNumber = index, pageSize = size).data?.list ?: arrayListOf())
        list
    }
