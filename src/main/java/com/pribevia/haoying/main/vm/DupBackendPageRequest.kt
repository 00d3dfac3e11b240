/*
 * Adds one page of backend history to the caller's list, sending an empty string when the login id
 * is null.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.common.CommonKVOwner

suspend fun dupBackendPageRequest(api: AIApi, index: Int, size: Int, list: ArrayList<ResponseTaskHistory>) = api.getBackendDeWeightHistory(CommonKVOwner.userLoginId ?: "", index, size).data?.list?.let { list.addAll(it) }
