/*
 * Turns an audio file into subtitles by uploading it, submitting a recognition task with the
 * upload key, then polling that task. The callback receives the parsed list, or null if the
 * upload, submit or poll fails, if the task ends with a status above 4, or if polling runs out.
 * The suspend variant resumes with that same value.
 */
package com.calvirix.audio2text

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.network.JsonBody
import com.calvirix.transfer_file.UploadUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

object Audio2TextInstance {
    /**
     * Turns the callback into a suspend call by resuming with whatever the callback delivers.
     */
    suspend fun suspendAudio2Text(audioPath: String): List<Subtitle>? = suspendCoroutine { continuation ->
        audio2Text(audioPath) {
            continuation.resume(it)
        }
    }

    fun audio2Text(audioPath: String, callback: (captionList: List<com.calvirix.audio2text.Subtitle>?) -> Unit) = audio2TextInterface(onError = {
        callback.invoke(null)
    }) {
        val uploadFileResult = UploadUtils.upload(audioPath)
        if (uploadFileResult == null) {
            ToastUtils.showLong("上传音频失败，请检查您的网络连接")
            callback.invoke(null)
            return@audio2TextInterface
        }
        val jsonBody = JsonBody()
        jsonBody.putParam("audioKey", uploadFileResult.key)
        val responseTask = audio2Text(jsonBody).data ?: let {
            ToastUtils.showLong("解析字幕失败，请检查您的网络连接")
            callback.invoke(null)
            return@audio2TextInterface
        }
        // Waits 3 s before each poll, for at most 10 polls, so it gives up with null after about
        // 30 s.
        for (i in 0 until 10) {
            delay(3_000L)
            val audioResultResponse = getAudio2Text(responseTask.id).data ?: let {
                callback.invoke(null)
                return@audio2TextInterface
            }
            // Status 4 parses the captions and reads a missing oriRoleCaption as an empty list.
            // Any higher status ends with null, and lower statuses keep polling.
            val captionList =
                if (audioResultResponse.status == 4) (audioResultResponse.oriRoleCaption ?: "[]").let {
                    return@let Gson().fromJson<List<com.calvirix.audio2text.Subtitle>>(it, object : TypeToken<List<com.calvirix.audio2text.Subtitle>>() {}.type)
                } else null
            if (audioResultResponse.status >= 4) {
                callback.invoke(captionList)
                return@audio2TextInterface
            }
        }
        callback.invoke(null)
    }
}
