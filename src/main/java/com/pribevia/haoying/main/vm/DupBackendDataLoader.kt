/*
 * Collects one page of the logged-in user's backend task history into a new list and returns it,
 * empty when the response has none.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.net.suspendAIApi

suspend fun dupBackendDataLoader(
    index: Int, size: Int,
):List<ResponseTaskHistory>? {
    val list=ArrayList<ResponseTaskHistory>()
    suspendAIApi { dupBackendPageRequest(this, index, size, list) }
    return list
}
