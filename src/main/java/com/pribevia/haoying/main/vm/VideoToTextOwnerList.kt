/*
 * Fetches one page of video-to-script task details by page index and size, returning the items in
 * a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.net.suspendVideoToScriptApi

internal class VideoToTextOwnerList : suspend (Int, Int) -> List<ResponseVideoToScriptDetail> {
    override suspend fun invoke(index: Int, size: Int): List<ResponseVideoToScriptDetail> {
        val history = mutableListOf<ResponseVideoToScriptDetail>()
        return suspendVideoToScriptApi {
            // No user id is sent here; the leading 3 is passed as given, followed by the page
            // index and size.
            getTaskList(
                3,
                index,
                size
            ).data?.list?.let { its ->
                history.addAll(its)
            }
            // When the data or its list is null, the block yields an empty list.
            history
        }
    }
}
