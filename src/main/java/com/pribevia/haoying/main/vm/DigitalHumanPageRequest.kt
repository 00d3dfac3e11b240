/*
 * Appends one response page of the logged-in user's digital-human works to the caller's list; note
 * the API takes size before index.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.common.CommonKVOwner

suspend fun digitalHumanPageRequest(api: AIApi, size: Int, index: Int, list: ArrayList<AiDigitalHumanDetail>) = api.aiDigitalHumanWorkList2(CommonKVOwner.userLoginId, size, index).data?.list?.let { list.addAll(it) }
