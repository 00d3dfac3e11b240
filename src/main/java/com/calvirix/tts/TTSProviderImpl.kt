/*
 * Converts text to speech by choosing one of two engines per call and running up to three attempts
 * under one overall timeout. Outside dev, the choice compares the user's hash modulo 100 with a
 * gray percentage that is fetched remotely and cached for ten minutes behind a mutex. In dev the
 * vox engine is always used. Each attempt writes to its own sibling file, which is moved onto the
 * target path only after the audio and subtitle checks pass. A null result means no audio, and the
 * target file is deleted in that case.
 */
package com.calvirix.tts

import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.tts.AudioData
import com.calvirix.common.provider.tts.TTSProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class TTSProviderImpl: TTSProvider {

    companion object {
        private const val TAG = "TTSProviderImpl"
        /**
         * 600,000 ms, or ten minutes, during which the cached gray percent is reused without a
         * fetch.
         */
        private const val GRAY_CACHE_TTL_MS = 10 * 60 * 1000L
        private const val TTS_MAX_ATTEMPTS = 3
        /**
         * Covers every attempt plus the retry delays between them, not each attempt separately.
         */
        private const val TTS_TIMEOUT_MS = 10 * 60 * 1000L
    }

    private val microsoftEngine = MicrosoftEngine()

    private val voxCpmEngine = VoxCpmEngine()

    private val mutex = Mutex()
    
    // 默认灰度比例
    @Volatile private var cachedGrayPercent: Int = 50 
    /**
     * Zero means the first call always fetches, because the current time minus zero exceeds the
     * TTL.
     */
    @Volatile private var lastGrayFetchTime: Long = 0L

    /**
     * Double-checked caching: the unlocked fast path serves fresh values, and the recheck inside
     * the lock makes concurrent callers trigger only one fetch.
     */
    private suspend fun getVoxGrayPercent(): Int {
        if (System.currentTimeMillis() - lastGrayFetchTime < GRAY_CACHE_TTL_MS) {
            return cachedGrayPercent
        }

        return mutex.withLock {
            val now = System.currentTimeMillis()
            if (now - lastGrayFetchTime < GRAY_CACHE_TTL_MS) {
                return@withLock cachedGrayPercent
            }
            val percent = runCatching {
                suspendTtsApi { getConfig() }.data?.grayPercent
            }.onFailure { e ->
                currentCoroutineContext().ensureActive()
                LogUtils.wTag(TAG, "获取 VoxCPM 灰度配置失败，使用默认值 50", e)
            }.getOrNull()
            // A failed fetch or a missing value falls back to 50 and is still cached for the full
            // TTL. Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0.
            val grayPercent = percent?.coerceIn(0, 100) ?: 50
            cachedGrayPercent = grayPercent
            lastGrayFetchTime = now
            grayPercent
        }
    }

    override suspend fun textToSpeech(
        volume: Int,
        speechRate: Float,
        voiceCountry: String,
        voiceActor: String,
        content: String,
        audioFilePath: String,
        clearSymbol: Boolean,
        withSubtitls: Boolean
    ): AudioData? {
        
        val isDev = CommonKVOwner.isDevEnv()
        var useVox = isDev
        if (!isDev) {
            // For example, a hash of 1234 gives 34, which selects vox when the gray percent is 50.
            val percentage = UserKVOwner.userHash % 100
            val grayPercent = getVoxGrayPercent()
            useVox = percentage < grayPercent
        }

        val engineName = if (useVox) "vox-tts" else "ms-tts"

        val targetFile = File(audioFilePath)
        targetFile.parentFile?.mkdirs()
        // Removes stale audio so an old file cannot be mistaken for this call's output.
        targetFile.delete()

        return try {
            // 给整条 TTS 链路加总超时
            withTimeout(TTS_TIMEOUT_MS) {
                executeWithRetry(
                    useVox = useVox,
                    engineName = engineName,
                    volume = volume,
                    speechRate = speechRate,
                    voiceCountry = voiceCountry,
                    voiceActor = voiceActor,
                    content = content,
                    targetFile = targetFile,
                    clearSymbol = clearSymbol,
                    withSubtitls = withSubtitls
                )
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException extends CancellationException, so it must be caught
            // first. This turns an overall timeout into null instead of propagating cancellation.
            LogUtils.wTag(TAG, "$engineName -> TTS overall timeout", e)
            null
        } catch (e: CancellationException) {
            // A real cancellation removes any partial output before being rethrown.
            targetFile.delete()
            throw e
        }.also { result ->
            // 失败时清理目标文件
            if (result == null) {
                targetFile.delete()
            }
        }
    }

    private suspend fun executeWithRetry(
        useVox: Boolean,
        engineName: String,
        volume: Int,
        speechRate: Float,
        voiceCountry: String,
        voiceActor: String,
        content: String,
        targetFile: File,
        clearSymbol: Boolean,
        withSubtitls: Boolean
    ): AudioData? {
        // Attempt indexes are 0 to 2. The policy supplies the delay before each attempt, and
        // ensureActive stops the loop if the caller was cancelled during that delay.
        repeat(TTS_MAX_ATTEMPTS) { attemptIndex ->
            delay(TtsRetryPolicy.delayBeforeAttempt(attemptIndex))
            currentCoroutineContext().ensureActive()

            val attemptFile = attemptFile(targetFile, attemptIndex)
            attemptFile.delete()

            val engineResult = try {
                if (useVox) {
                    voxCpmEngine.textToSpeech(volume, speechRate, voiceCountry, voiceActor, content, attemptFile.absolutePath, clearSymbol, withSubtitls)
                } else {
                    microsoftEngine.textToSpeech(volume, speechRate, voiceCountry, voiceActor, content, attemptFile.absolutePath, clearSymbol, withSubtitls)
                }
            } catch (t: CancellationException) {
                attemptFile.delete()
                throw t
            }

            val failure = when (engineResult) {
                is SpeechEngineResult.Success -> {
                    val data = engineResult.data
                    if (attemptFile.isFile && attemptFile.length() > 0) {
                        // A success without a subtitle timeline, when subtitles were requested, is
                        // treated as a retryable failure.
                        if (withSubtitls && data.frontend.orEmpty().isEmpty()) {
                            SpeechEngineResult.Failure(retryable = true, reason = "引擎未生成字幕时间轴")
                        } else if (moveAttemptFile(attemptFile, targetFile)) {
                            data.audio = targetFile.absolutePath
                            LogUtils.wTag(TAG, "$engineName -> TTS success, attempts=${attemptIndex + 1}, retries=$attemptIndex")
                            // Returns from executeWithRetry directly, leaving the repeat loop.
                            return data
                        } else {
                            // A move failure is not retryable because the engine output itself was
                            // valid.
                            SpeechEngineResult.Failure(retryable = false, reason = "音频文件写入目标路径失败")
                        }
                    } else {
                        SpeechEngineResult.Failure(retryable = true, reason = "引擎未生成有效音频文件")
                    }
                }

                is SpeechEngineResult.Failure -> engineResult
            }

            // 失败时清掉本次产生的尝试文件
            attemptFile.delete()

            LogUtils.wTag(
                TAG,
                "$engineName -> TTS failed, attempt=${attemptIndex + 1}/$TTS_MAX_ATTEMPTS, retryable=${failure.retryable}, reason=${failure.reason}"
            )

            // The policy can end the loop early, for example on a non-retryable failure.
            if (!TtsRetryPolicy.shouldRetry(attemptIndex, failure)) {
                return null
            }
        }

        // Reached only when every attempt failed and the policy allowed retrying each time.
        return null
    }

    private fun attemptFile(targetFile: File, attemptIndex: Int): File {
        // For example, "out.mp3" on the second attempt becomes "out.tts-attempt-2-<nanoTime>.mp3".
        // nanoTime keeps repeated calls from colliding.
        val suffix = targetFile.extension.takeIf { it.isNotBlank() }?.let { ".$it" }.orEmpty()
        // A name like ".wav" has an empty base, so the full name is used instead.
        val baseNameWithoutExt = targetFile.nameWithoutExtension.ifBlank { targetFile.name }
        return File(
            targetFile.parentFile,
            "$baseNameWithoutExt.tts-attempt-${attemptIndex + 1}-${System.nanoTime()}$suffix"
        )
    }

    private fun moveAttemptFile(attemptFile: File, targetFile: File): Boolean {
        return runCatching {
            targetFile.parentFile?.mkdirs()

            // This return exits moveAttemptFile with false when an existing target cannot be
            // removed.
            if (targetFile.exists() && !targetFile.delete()) {
                return false
            }

            // If rename fails, the code copies the file and deletes the original instead. The copy
            // counts as moved only if the target is non-empty, and any exception yields false.
            if (!attemptFile.renameTo(targetFile)) {
                attemptFile.copyTo(targetFile, overwrite = true)
                attemptFile.delete()
                targetFile.isFile && targetFile.length() > 0
            } else {
                true
            }
        }.getOrDefault(false)
    }
}
