/*
 * Fetches one page of "ai_drama" one-click film projects for the stored login id and returns them
 * in a new list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.net.suspendAiOneClickFilmApi
import com.calvirix.common.CommonKVOwner

suspend fun loadAiDramaTasks(index: Int, size: Int): ArrayList<ResponseOneClickFilmProject> {
    val newData = arrayListOf<ResponseOneClickFilmProject>()
    suspendAiOneClickFilmApi {
        // The login id is read inside the wrapper block, at request time.
        val userLoginId = CommonKVOwner.userLoginId
        getList("ai_drama", userLoginId, null, index, size).data?.list?.let { list ->
            newData.addAll(list)
        }
    }
    return newData
}
