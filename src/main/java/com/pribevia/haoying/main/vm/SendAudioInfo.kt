/*
 * Serializes an audio-info record with Gson into a UTF-8 JSON request body and posts it; on
 * success the optional callback receives the task id, and a failed response triggers nothing.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanUpdateAudioInfo
import com.pribevia.haoying.main.net.AIApi
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun AIApi.sendAudioInfo(
    audioInfo: AiDigitalHumanUpdateAudioInfo,
    success: ((Long) -> Unit)?,
    taskId: Long,
) {
    val jsonTxt = GsonBuilder().create().toJson(audioInfo)
    val body = jsonTxt.toRequestBody("application/json;charset=utf-8".toMediaType())
    val bean = aiDigitalHumanUpdateAudio(body)
    if (bean.isSucess()) {
        success?.invoke(taskId)
    }
}
