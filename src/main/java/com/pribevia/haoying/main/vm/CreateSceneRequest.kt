/*
 * Serializes a scene submission to JSON, posts it through the API and, on success, hands the
 * returned scene list to the callback. On failure it shows the server message as a short toast,
 * and the callback is not called.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelSceneItem
import com.pribevia.haoying.main.bean.AiNovelSceneSubmit
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun createSceneRequest(
    api: AIApi,
    task: AiNovelSceneSubmit,
    success: (ArrayList<AiNovelSceneItem>?) -> Unit
) {
    val gson = GsonBuilder().create()
    val requestBody =
        gson.toJson(task).toRequestBody("application/json;charset=utf-8".toMediaType())
    val bean = api.aiNovelCreateScene(requestBody)
    // On success the callback can still receive null when the response carries no data.
    if (bean.isSucess()) {
        success.invoke(bean.data)
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
