/*
 * Fetches one page of the logged-in user's digital-human works into a new list and returns it,
 * empty when the response carries no list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.net.suspendAIApi

suspend fun digitalHumanDataLoader(
    index: Int, size: Int,
): List<AiDigitalHumanDetail>{
    val list=ArrayList<AiDigitalHumanDetail>()
    suspendAIApi { digitalHumanPageRequest(this, size, index, list) }
    return list
}
