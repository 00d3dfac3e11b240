/*
 * Separates an audio file into its background or vocal track through a remote service and reports
 * the path of the resulting mp3. The file is base64-encoded and a token is fetched. One request
 * then carries the token and app key in both its JSON body and its headers. The callback gets a
 * file path on success and null on every failure branch, including errors raised inside aIApi or
 * bytedanceApi.
 */
package com.calvirix.video_commentary.utils.voice

import android.util.Base64
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirix.architecture.network.JsonBody
import com.calvirix.video_commentary.net.aIApi
import com.calvirix.video_commentary.net.bytedanceApi
import com.calvirix.video_commentary.utils.FileManager
import java.io.File

object VoiceUtils {
    private const val TAG = "VoiceUtils"

    /**
     * 使用字节跳动进行音频分割
     */
    fun splitAudioByBytedance(
        extraBackground: Boolean,//true-提取出背景音频   false-提取出人声
        audioPath: String,
        callback: (String?) -> Unit
    ) {
        aIApi(onError = {
            callback(null)
        }) {
            // The whole file is read into memory and encoded before the token is checked, so this
            // work happens even when the token step fails.
            val audioBase64 = Base64.encodeToString(FileIOUtils.readFile2BytesByChannel(audioPath), Base64.DEFAULT)
            // The request goes ahead only when token data is non-null and its success flag is set.
            // Otherwise the else branch logs, returns null and shows a toast.
            val tokenData = getSplitVoiceToken().data
            if (tokenData != null && tokenData.success) {
                val json = Gson()
                val stem = if (extraBackground) {
                    "2track_acc"
                } else {
                    "2track_vocal"
                }
                // The request object is serialized to a JSON string and added as a string
                // property, not as a nested object.
                val payload = json.toJson(
                    VoiceSplitRequest(stem).apply {
                        audio_info = VoiceSplitRequestAudioInfo("mp3")
                    }
                )
                val bytedanceVoiceSplitBody = JsonBody().apply {
                    setParam(JsonObject().apply {
                        this.addProperty("version", "v4")
                        this.addProperty("token", tokenData.token)
                        this.addProperty("appkey", tokenData.appKey)
                        this.addProperty("namespace", "MusicSourceSeparate")
                        this.addProperty("payload", payload)
                        this.addProperty("data", audioBase64)
                    })
                }
                // The headers repeat the version, token, app key and namespace that the body
                // already carries.
                val bytedanceVoiceSplitHeaderMap = mapOf(
                    "version" to "v4",
                    "token" to tokenData.token,
                    "appkey" to tokenData.appKey,
                    "namespace" to "MusicSourceSeparate"
                )
                // Errors from this inner call also reach the callback as null.
                bytedanceApi(onError = {
                    callback(null)
                }) {
                    val splitVoice = splitVoice(bytedanceVoiceSplitHeaderMap, bytedanceVoiceSplitBody)
                    // Only status_code 20000000 counts as success. Any other code passes null and
                    // shows the service's status_text.
                    if (splitVoice.status_code == 20000000) {
                        if (splitVoice.data != null) {
                            val voiceFile = File(FileManager.getTempCacheDir().absolutePath, "${if (extraBackground) {
                                "background"
                            } else {
                                "human"
                            }}.mp3")
                            // The base64 text in the response is decoded back to bytes and written
                            // to background.mp3 or human.mp3 in the temp cache directory before
                            // the path is returned.
                            FileIOUtils.writeFileFromBytesByChannel(voiceFile, Base64.decode(splitVoice.data, Base64.DEFAULT), true)
                            callback(voiceFile.absolutePath)
                        } else {
                            callback(null)
                            ToastUtils.showLong("数据异常")
                        }
                    } else {
                        callback(null)
                        ToastUtils.showLong(splitVoice.status_text)
                    }
                }
            } else {
                LogUtils.w(tokenData?.errorMsg ?: "tokenData is null")
                callback(null)
                ToastUtils.showLong("获取")
            }
        }
    }
}
