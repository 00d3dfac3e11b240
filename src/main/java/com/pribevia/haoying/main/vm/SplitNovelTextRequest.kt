/*
 * Posts the novel text as a JSON body and passes the returned list of split segments to success. A
 * failed response shows the server message as a toast instead.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AisplitNovelText
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 分割文本
 */
internal suspend fun AIApi.splitNovelTextRequest(
    content: AisplitNovelText,
    success: (ArrayList<String>) -> Unit
) {
    val jsonTxt = GsonBuilder().create().toJson(content)
    val body = jsonTxt.toRequestBody("application/json;charset=utf-8".toMediaType())
    val bean = splitNovelText(body)
    if (bean.isSucess()) {
        // A successful response with no data or list calls nothing, so the caller gets no signal.
        bean.data?.list?.let { success(it) }
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
