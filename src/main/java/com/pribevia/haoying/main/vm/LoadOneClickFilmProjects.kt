/*
 * Fetches one page of one-click-film projects for the logged-in user through the AI one-click-film
 * API block and returns them as a fresh list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.net.suspendAiOneClickFilmApi
import com.calvirix.common.CommonKVOwner

/** 拉取一键成片项目列表 */
suspend fun loadOneClickFilmProjects(index: Int, size: Int): List<ResponseOneClickFilmProject> {
    val list = arrayListOf<ResponseOneClickFilmProject>()
    // When the response carries no data or no list, the returned list stays empty.
    suspendAiOneClickFilmApi {
        val page = getList("one_click_film", CommonKVOwner.userLoginId, null, index, size)
        val data = page.data
        if (data != null) {
            val rawList = data.list
            if (rawList != null) {
                list.addAll(rawList)
            }
        }
    }
    return list
}
