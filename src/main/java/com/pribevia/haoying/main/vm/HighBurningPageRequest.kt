/*
 * Fills the caller's list with one page of high-burning history, sending an empty string when no
 * login id is set, and returns that list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.common.CommonKVOwner

suspend fun highBurningPageRequest(api: AIApi, index: Int, size: Int, list: ArrayList<ResponseTaskHistory>,)= list.apply { api.getHighBurningHistoryList(CommonKVOwner.userLoginId ?: "", index, size).data?.list?.let {addAll(it) } }
