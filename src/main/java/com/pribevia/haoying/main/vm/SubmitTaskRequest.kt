/*
 * Serializes the task to JSON and posts it with aiNovelCreate. On success the new task's id goes
 * to success; otherwise the response msg is shown as a short toast.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AIBaseBean
import com.pribevia.haoying.main.bean.AiNovelSubmit
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun AIApi.submitTaskRequest(
    task: AiNovelSubmit,
    success: (Int) -> Unit
) {
    val json = GsonBuilder().create().toJson(task)

    val mediaType = "application/json;charset=utf-8".toMediaType()
    val body = json.toRequestBody(mediaType)


    val result: AIBaseBean<*> = aiNovelCreate(body)
    if (result.isSucess()){
        // The data is cast to AiTaskDetail, and its id is asserted non-null before it is passed
        // on.
        success((result.data as AiTaskDetail?)?.id!!)
    }else{
        ToastUtils.showShort(result.msg)
    }
}
