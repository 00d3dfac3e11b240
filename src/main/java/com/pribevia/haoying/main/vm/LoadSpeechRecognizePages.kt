/*
 * Fetches one page of video-to-script tasks through the video-to-script API block and returns the
 * list built inside that block.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.net.suspendVideoToScriptApi

/** 拉取视频转文案列表 */
suspend fun loadSpeechRecognizePages(index: Int, size: Int): ArrayList<ResponseVideoToScriptDetail> {
    val list = arrayListOf<ResponseVideoToScriptDetail>()
    return suspendVideoToScriptApi {
        val pageResult = getTaskList(2, index, size)
        val detail = pageResult.data
        // Missing data or a missing list gives back an empty list rather than an error.
        if (detail != null) {
            val rawList = detail.list
            if (rawList != null) {
                list.addAll(rawList)
            }
        }
        list
    }
}
