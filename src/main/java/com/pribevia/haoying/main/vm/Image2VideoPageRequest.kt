/*
 * Appends one page of ImageTransVideoInterface task details for the current login to the caller's
 * list and returns it; a null response leaves the list unchanged.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.CommonKVOwner
import com.calvirix.imagetransvideo.ImageTransVideoInterface
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail

suspend fun image2VideoPageRequest(itvi: ImageTransVideoInterface, index: Int, size: Int, list: ArrayList<ResponseTaskDetail>) = list.apply { itvi.getTaskList(CommonKVOwner.userLoginId ?: "", index, size)?.data?.list?.let { addAll(it) } }
