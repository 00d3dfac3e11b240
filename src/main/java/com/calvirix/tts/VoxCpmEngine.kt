/*
 * Synthesizes speech by sending a request built from the content and voice settings, then
 * downloading the returned audio URL into audioFilePath. Per-character timings from the reply
 * become TextData subtitles. The duration comes from audioDuration, or else from the last
 * subtitle's end time. Each handled failure becomes a SpeechEngineResult.Failure with a retryable
 * flag, while coroutine cancellation is rethrown. The work runs on Dispatchers.IO, so the blocking
 * OkHttp execute call stays off the caller's thread.
 */
package com.calvirix.tts

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.architecture.network.toJsonBody
import com.calvirix.common.provider.tts.AudioData
import com.calvirix.common.provider.tts.TextData
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class VoxCpmEngine : SpeechEngine {
    /**
     * The 600 s read timeout covers the blocking audio download; connections give up after 10 s.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(600, TimeUnit.SECONDS)
        .build()

    override suspend fun textToSpeech(
        volume: Int,
        speechRate: Float,
        voiceCountry: String,
        voiceActor: String,
        content: String,
        audioFilePath: String,
        clearSymbol: Boolean,
        withSubtitls: Boolean
    ): SpeechEngineResult = withContext(Dispatchers.IO) {
        try {
            // Only the characters < > $ & * ; are stripped, and other punctuation is kept, e.g.
            // "a<b>;c" becomes "abc".
            val text = if (clearSymbol) removePunctuation(content) else content
            val request = VoxCpmRequest(
                text = text,
                referenceVoiceId = voiceActor,
                speedFactor = speechRate,
                withSubtitles = withSubtitls
            )
            val response = suspendTtsApi {
                generate(request.toJsonBody())
            }
            val payload = response.data
            // A missing payload, ok=false or a blank URL leaves nothing to download, so the
            // failure is not retryable.
            if (payload == null || !payload.ok || payload.ossUrl.isBlank()) {
                LogUtils.wTag(
                    TAG,
                    "合成未产出音频: ok=${payload?.ok}, oss_url=${payload?.ossUrl}"
                )
                return@withContext SpeechEngineResult.Failure(retryable = false, reason = "VoxCPM 合成未产出音频")
            }
            val audioFile = File(audioFilePath)
            // The mkdirs result is ignored; a directory that cannot be created shows up as a
            // failed write below.
            audioFile.parentFile?.mkdirs()
            val req = Request.Builder().url(payload.ossUrl).build()
            // use closes the response on every path, including the early returns inside the block.
            val bytes = httpClient.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) {
                    LogUtils.wTag(TAG, "音频下载失败: ${resp.code}")
                    // Only 408, 429 and 5xx codes are retryable; a 404, for example, gives
                    // retryable=false.
                    return@withContext SpeechEngineResult.Failure(
                        retryable = resp.code == 408 || resp.code == 429 || resp.code >= 500,
                        reason = "VoxCPM 音频下载失败: HTTP ${resp.code}"
                    )
                }
                // A null body is treated as retryable, unlike a local save failure.
                resp.body?.bytes() ?: return@withContext SpeechEngineResult.Failure(
                    retryable = true,
                    reason = "VoxCPM 音频响应为空"
                )
            }
            if (!FileIOUtils.writeFileFromBytesByStream(audioFilePath, bytes)) {
                LogUtils.wTag(TAG, "音频保存失败: $audioFilePath")
                return@withContext SpeechEngineResult.Failure(retryable = false, reason = "VoxCPM 音频保存失败")
            }
            // Null characters yields an empty list, so missing timings never fail the call.
            val textDatas = payload.characters?.map {
                TextData(it.char, it.start, it.end)
            } ?: listOf()
            // Missing timings when subtitles were requested only log a warning; the result is
            // still Success.
            if (withSubtitls && textDatas.isEmpty()) {
                LogUtils.wTag(
                    TAG,
                    "逐字时间戳转 TextData 失败"
                )
            }
            SpeechEngineResult.Success(
                AudioData().also { data ->
                    data.audio = audioFilePath
                    data.frontend = ArrayList(textDatas)
                    // Seconds become milliseconds: 2.5 gives 2500, and a null duration gives 0.
                    data.duration = ((payload.audioDuration ?: 0.0) * 1000).toLong()
                    if (data.duration <= 0L) {
                        // Fallback for a zero or negative duration: a last end_time of 3.2 gives
                        // 3200 ms; with no subtitles the duration stays 0.
                        data.duration = ((textDatas.lastOrNull()?.end_time?: 0f) * 1000).toLong()
                    }
                }
            )
        } catch (cancellation: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of being turned into a Failure
            // by the catch below.
            throw cancellation
        } catch (throwable: Throwable) {
            LogUtils.eTag(TAG, "TTS 合成失败", throwable)
            // Any other throwable, such as a network error from the API call or the download, is
            // converted here.
            throwable.toSpeechEngineFailure()
        }
    }

    private fun removePunctuation(source: String): String {
        return PUNCT_SYMBOLS.matcher(source).replaceAll("")
    }

    companion object {
        private const val TAG = "VoxCpmEngine"
        private val PUNCT_SYMBOLS = Pattern.compile("[<>$&*;]")
    }
}
