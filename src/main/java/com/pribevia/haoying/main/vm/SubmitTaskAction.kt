/*
 * Serializes a novel task to JSON and posts it to the create endpoint. On success it passes the
 * new task id to the callback; otherwise it shows the server message.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelSubmit
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SubmitTaskAction(
    private val task: AiNovelSubmit,
    private val success: (Int) -> Unit
) {
    suspend operator fun invoke(api: AIApi) {

        val json = GsonBuilder().create().toJson(task)
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        val baseBean = api.aiNovelCreate(requestBody)

        if (baseBean.isSucess()) {

            // A successful response with no data throws a NullPointerException here.
            success(baseBean.data?.id!!)
        } else {
            ToastUtils.showShort(baseBean.msg)
        }
    }
}
