/*
 * Fetches one page of the logged-in user's video commentary history, taking page index and size
 * and returning the items in a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.common.CommonKVOwner

internal class VideoCommentaryOwnerList : suspend (Int, Int) -> List<ResponseTaskHistory> {
    override suspend fun invoke(index: Int, size: Int): List<ResponseTaskHistory> {
        val history = mutableListOf<ResponseTaskHistory>()
        return suspendAIApi {
            // A null login id becomes an empty string, and only a null data or list is guarded
            // against.
            getVideoCommentaryHistoryList(CommonKVOwner.userLoginId ?: "", index, size).data?.list?.let { its ->
                history.addAll(its)
            }
            // When no list comes back, the block yields an empty list.
            history
        }
    }
}
