/*
 * Fetches one page of the logged-in user's task list as a suspend function of page index and page
 * size, copying the returned items into a new list.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.CommonKVOwner
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import com.calvirix.imagetransvideo.suspendImageTransVideoInterface

internal class Text2VideoOwnerList : suspend (Int, Int) -> List<ResponseTaskDetail> {
    override suspend fun invoke(index: Int, size: Int): List<ResponseTaskDetail> {
        val history = mutableListOf<ResponseTaskDetail>()
        return suspendImageTransVideoInterface {
            // A missing login id is sent as an empty string, and the trailing 1 is passed as
            // given.
            getTaskList(
                CommonKVOwner.userLoginId ?: "",
                index,
                size,
                1
            )?.data?.list?.let { its ->
                history.addAll(its)
            }
            // When the response, its data or its list is null, the block yields an empty list
            // rather than null.
            history
        }
    }
}
