/*
 * Joins a list of storyboard shots into one video file with the Meishe streaming SDK and suspends
 * until that file is written or the attempt fails. compose takes a process-wide mutex and switches
 * to the main thread, then composeOnMain builds a timeline: each shot's video (or a still image)
 * is laid end to end, with its audio placed at the same offset and an optional subtitle, and a
 * watermark spans the whole length. It then starts compileTimeline and returns only when a compile
 * callback, a start failure or cancellation settles the result. Those paths share an
 * AtomicBoolean, so callbacks are cleared, the timeline is removed and the continuation is resumed
 * at most once.
 */
package com.pribevia.haoying.main.compose

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import com.pribevia.haoying.main.utils.getAISize
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.App
import com.calvirix.meishe.TimelineHelper
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Instances keep no state of their own; the lock sits in the companion object, so the
 * one-at-a-time rule covers every instance.
 */
class StoryboardMeisheComposer {

    // The streaming context is shared, so only one composition runs at a time, on the main thread.
    suspend fun compose(
        size: String,
        taskId: String,
        assets: List<StoryboardMeisheShotAsset>,
        outputPath: String,
        showSubtitle: Boolean,
        onProgress: (Int) -> Unit,
    ): StoryboardMeisheComposeResult = composeLock.withLock {
        // The lock stays held while the coroutine is suspended waiting for the SDK callbacks, so a
        // second caller waits until the first result has been returned.
        withContext(Dispatchers.Main.immediate) {
            composeOnMain(size, taskId, assets, outputPath, showSubtitle, onProgress)
        }
    }

    /**
     * Early failures resume the continuation before any callback is installed; otherwise the
     * result arrives later from a compile callback or from the start check at the end.
     */
    private suspend fun composeOnMain(
        size: String,
        taskId: String,
        assets: List<StoryboardMeisheShotAsset>,
        outputPath: String,
        showSubtitle: Boolean,
        onProgress: (Int) -> Unit,
    ): StoryboardMeisheComposeResult = suspendCancellableCoroutine { continuation ->
        val streamingContext = NvsStreamingContext.getInstance()
        if (streamingContext == null) {
            continuation.resume(StoryboardMeisheComposeResult(false, "美摄 SDK 未初始化"))
            return@suspendCancellableCoroutine
        }
        // An empty list is rejected before a timeline exists, so there is nothing to remove.
        if (assets.isEmpty()) {
            continuation.resume(StoryboardMeisheComposeResult(false, "暂无可合成的镜头素材"))
            return@suspendCancellableCoroutine
        }

        // The width and height from getAISize fix the timeline resolution, which the caption sizes
        // and margins are later computed from.
        val aiSize = getAISize(size)
        val timeline = runCatching {
            TimelineHelper.createTimeline(
                aiSize.width,
                aiSize.height,
                30
            )
        }.getOrElse { e ->
            LogUtils.eTag(TAG, "创建时间线失败", e)
            continuation.resume(StoryboardMeisheComposeResult(false, "创建美摄时间线失败"))
            return@suspendCancellableCoroutine
        }

        // A shot can fail in two ways, by a returned result with success false or by a thrown
        // exception; both end up in initResult.
        val buildResult = runCatching {
            appendShotsToTimeline(timeline, assets, showSubtitle)
        }
        val initResult = buildResult.getOrElse { e ->
            LogUtils.eTag(TAG, "构建时间线失败", e)
            StoryboardMeisheComposeResult(false, "构建美摄时间线失败：${e.message.orEmpty()}")
        }
        if (!initResult.success) {
            // No callbacks are registered yet, so removing the timeline is all the cleanup this
            // path needs.
            streamingContext.removeTimeline(timeline)
            continuation.resume(initResult)
            return@suspendCancellableCoroutine
        }

        // Added after the shots so timeline.duration already covers every shot; at zero duration
        // the watermark would be skipped.
        addAiWatermark(timeline)

        // Shared by completeOnce and the cancellation handler so cleanup and resume run only once,
        // whichever path gets there first.
        val completed = AtomicBoolean(false)
        // Written by the CompileCallback3 and hardware error callbacks and read in
        // onCompileFailed, which can report them only if those callbacks ran before it.
        var compileErrorCode = 0
        var compileErrorMessage = ""
        var hardwareErrorMessage = ""

        streamingContext.setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileProgress(compiledTimeline: NvsTimeline, progress: Int) {
                onProgress(progress.coerceIn(0, 100))
            }

            override fun onCompileFailed(compiledTimeline: NvsTimeline) {
                // Prefers the compile error string and falls back to the hardware message; the
                // combined text is only logged, not returned.
                val error = compileErrorMessage.ifBlank { hardwareErrorMessage }
                LogUtils.eTag(
                    TAG,
                    "整片合成失败: errorCode=$compileErrorCode, error=$error, state=${streamingContext.streamingEngineState}"
                )
                completeOnce(
                    completed,
                    continuation,
                    streamingContext,
                    timeline,
                    StoryboardMeisheComposeResult(
                        false,
                        buildString {
                            append("美摄整片合成失败")
                            // A code of 0 adds no suffix, while a code of 5 appends it in brackets
                            // after the message.
                            if (compileErrorCode != 0) append("（错误码 $compileErrorCode）")
                        },
                        compileErrorCode
                    )
                )
            }

            override fun onCompileFinished(compiledTimeline: NvsTimeline) {
                val outputFile = File(outputPath)
                // Finishing alone is not success: the output must exist as a file holding at least
                // one byte.
                val validOutput = outputFile.isFile && outputFile.length() > 0L
                LogUtils.wTag(
                    TAG,
                    "整片合成完成: validOutput=$validOutput, size=${outputFile.length()}, state=${streamingContext.streamingEngineState}"
                )
                completeOnce(
                    completed,
                    continuation,
                    streamingContext,
                    timeline,
                    if (validOutput) StoryboardMeisheComposeResult(true)
                    else StoryboardMeisheComposeResult(false, "美摄合成完成但输出文件无效")
                )
            }
        })

        streamingContext.setCompileCallback3(object : NvsStreamingContext.CompileCallback3 {
            override fun onCompileCompleted(
                compiledTimeline: NvsTimeline?,
                isCanceled: Boolean,
                errorCode: Int,
                errorString: String?,
                type: Int,
            ) {
                // Stored before the check so a later onCompileFailed can log them even when this
                // callback does not complete the call.
                compileErrorCode = errorCode
                compileErrorMessage = errorString.orEmpty()
                LogUtils.wTag(
                    TAG,
                    "CompileCallback3: canceled=$isCanceled, errorCode=$errorCode, error=$errorString, flags=$type"
                )
                // When errorCode is 0 and the compile was not canceled, nothing happens here,
                // which leaves the result to onCompileFinished.
                if (isCanceled || errorCode != 0) {
                    completeOnce(
                        completed,
                        continuation,
                        streamingContext,
                        timeline,
                        StoryboardMeisheComposeResult(
                            false,
                            if (isCanceled) "美摄整片合成已取消"
                            else "美摄整片合成失败（错误码 $errorCode）",
                            errorCode
                        )
                    )
                }
            }
        })

        streamingContext.setHardwareErrorCallback(object : NvsStreamingContext.HardwareErrorCallback {
            override fun onHardwareError(errorType: Int, errorString: String?) {
                // Only recorded for the failure log; a hardware error does not end the composition
                // by itself.
                hardwareErrorMessage = errorString.orEmpty()
                LogUtils.eTag(TAG, "硬件编解码异常: type=$errorType, error=$errorString")
            }
        })

        // The cancellation handler may run on another thread, so the work is posted to the main
        // looper; if a callback already completed, compareAndSet fails and nothing runs. The
        // continuation is not resumed here because it is already cancelled.
        continuation.invokeOnCancellation {
            Handler(Looper.getMainLooper()).post {
                if (!completed.compareAndSet(false, true)) return@post
                runCatching { streamingContext.stop(1) }
                clearCallbacksAndTimeline(streamingContext, timeline)
            }
        }

        // Deleting any earlier file first means the size check in onCompileFinished cannot pass on
        // output left over from a previous run.
        File(outputPath).delete()
        streamingContext.setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
        // The whole timeline from 0 to its duration is compiled; a thrown exception counts as a
        // failed start.
        val started = runCatching {
            streamingContext.compileTimeline(
                timeline,
                0L,
                timeline.duration,
                outputPath,
                256,
                2,
                App.aigcMeta(taskId),
                0
            )
        }.getOrElse { e ->
            LogUtils.eTag(TAG, "调用 compileTimeline 异常", e)
            false
        }

        LogUtils.wTag(
            TAG,
            "启动整片合成: started=$started, authorised=${streamingContext.isSdkAuthorised}, state=${streamingContext.streamingEngineState}, shots=${assets.size}, durationUs=${timeline.duration}, output=$outputPath"
        )
        // Without a start there may be no callback, so the result is delivered here; completeOnce
        // makes this a no-op if a callback already resumed.
        if (!started) {
            completeOnce(
                completed,
                continuation,
                streamingContext,
                timeline,
                StoryboardMeisheComposeResult(false, "美摄整片合成启动失败")
            )
        }

    }

    /**
     * Video clips are appended one after another, while audio and subtitles are placed at the
     * explicit cursorUs; both line up because every video clip lasts exactly targetDurationUs.
     */
    private fun appendShotsToTimeline(
        timeline: NvsTimeline,
        assets: List<StoryboardMeisheShotAsset>,
        showSubtitle: Boolean,
    ): StoryboardMeisheComposeResult {
        val videoTrack = timeline.appendVideoTrack() ?: return StoryboardMeisheComposeResult(false, "创建视频轨道失败")
        val audioTrack = timeline.appendAudioTrack() ?: return StoryboardMeisheComposeResult(false, "创建音频轨道失败")
        var cursorUs = 0L
        assets.forEach { asset ->
            val targetDurationUs = (asset.durationSec * 1_000_000L).toLong().coerceAtLeast(100_000L)
            val videoInfo = asset.videoPath
                ?.takeIf { File(it).isFile }
                ?.let { NvsStreamingContext.getAVInfoFromFile(it, 0) }
            // A missing path or file yields 0 here, which always selects the image, e.g. a
            // 4_000_000 µs video for a 5_000_000 µs shot also falls back.
            val videoDurationUs = videoInfo?.duration ?: 0L
            // Fall back to the still image when the generated video is shorter than the shot.
            val useVideo = videoDurationUs >= targetDurationUs
            val sourcePath = if (useVideo) asset.videoPath else asset.imagePath
            // This is reached when the video cannot be used and the image path is blank or is not
            // an existing file.
            if (sourcePath.isNullOrBlank() || !File(sourcePath).isFile) {
                return StoryboardMeisheComposeResult(false, "第${asset.index + 1}个镜头视频时长不足且缺少备用图片")
            }
            // Trimming to 0..targetDurationUs cuts a longer video to the shot length and gives an
            // image that same length.
            val videoClip = videoTrack.appendClip(sourcePath, 0, targetDurationUs)
                ?: return StoryboardMeisheComposeResult(false, "第${asset.index + 1}个镜头画面添加失败")
            // The clip's own sound is muted so only the separate audio track is heard.
            videoClip.setVolumeGain(0f, 0f)
            videoClip.setPanAndScan(0f, 0f)
            if (!useVideo) {
                videoClip.setImageMotionMode(0)
                videoClip.setImageMotionAnimationEnabled(false)
                LogUtils.wTag(
                    TAG,
                    "第${asset.index + 1}个镜头使用图片: videoDurationUs=$videoDurationUs, targetDurationUs=$targetDurationUs"
                )
            }

            val audioInfo = NvsStreamingContext.getAVInfoFromFile(asset.audioPath, 0)
            val audioDurationUs = audioInfo?.duration ?: 0L
            if (audioDurationUs <= 0L) {
                return StoryboardMeisheComposeResult(false, "第${asset.index + 1}个镜头音频异常")
            }
            // Audio longer than the shot is cut, e.g. 6_000_000 µs becomes 5_000_000 µs for a 5 s
            // shot; shorter audio leaves silence until the next shot starts.
            val audioTrimOutUs = audioDurationUs.coerceAtMost(targetDurationUs)
            val audioClip = audioTrack.addClip(asset.audioPath, cursorUs, 0, audioTrimOutUs)
                ?: return StoryboardMeisheComposeResult(false, "第${asset.index + 1}个镜头音频添加失败")
            audioClip.setVolumeGain(1f, 1f)
            if (showSubtitle && !asset.subtitle.isBlank()) {
                // The subtitle spans the whole shot, not just the audio.
                addSubtitle(timeline, asset.subtitle, cursorUs, targetDurationUs)
            }
            cursorUs += targetDurationUs
        }
        return StoryboardMeisheComposeResult(true)
    }

    private fun addSubtitle(
        timeline: NvsTimeline,
        text: String,
        startUs: Long,
        durationUs: Long,
    ) {
        // Literal backslash-n sequences as well as real line breaks are removed, so line breaks
        // come only from the fixed-length split below.
        val cleaned = text.replace("\\n", "").replace("\n", "").replace("\r", "").trim()
        if (cleaned.isBlank()) return
        val maxCharsPerLine = if (timeline.videoRes.imageWidth > timeline.videoRes.imageHeight) 24 else 16
        // The text is split by character count, not by word: a 40-character text in a 1280×720
        // frame becomes lines of 24 and 16 characters.
        val lines = cleaned.chunked(maxCharsPerLine)
        val captionText = lines.joinToString("\n")
        val caption = timeline.addModularCaption(captionText, startUs, durationUs) ?: return
        caption.textAlignment = 1
        caption.setTextColor(NvsColor(1f, 1f, 1f, 1f))
        // Width 720 gives 39.6, width 1920 gives 105.6 and is capped to 42, and width 300 gives
        // 16.5 and is raised to 22.
        caption.fontSize = (timeline.videoRes.imageWidth * 0.055f).coerceIn(22f, 42f)
        caption.outlineColor = NvsColor(0f, 0f, 0f, 1f)
        // Font size 42 gives an outline of 5.04, while 22 gives 2.64, which is raised to 3.
        caption.outlineWidth = (caption.fontSize * 0.12f).coerceAtLeast(3f)
        caption.setDrawOutline(true)
        caption.setDrawShadow(true)
        caption.shadowColor = NvsColor(0f, 0f, 0f, 0.8f)
        caption.setShadowOffset(PointF(2f, -2f))
        // The margin is 8% of the frame height, e.g. 102.4 for a height of 1280.
        alignCaptionToBottomCenter(caption, timeline, timeline.videoRes.imageHeight * 0.08f)
    }

    private fun addAiWatermark(timeline: NvsTimeline) {
        // With no clips there is no range to cover, so the watermark is skipped.
        if (timeline.duration <= 0L) return
        val caption = timeline.addModularCaption("AI Generated", 0L, timeline.duration) ?: return
        caption.setTextColor(NvsColor(1f, 1f, 1f, 0.8f))
        // Width 720 gives 27.36, which lies inside the 16..30 range.
        caption.fontSize = (timeline.videoRes.imageWidth * 0.038f).coerceIn(16f, 30f)
        caption.opacity = 0.8f
        caption.setDrawShadow(true)
        caption.shadowColor = NvsColor(0f, 0f, 0f, 1f)
        caption.setShadowOffset(PointF(2f, -2f))
        // The same margin, 2% of the width, is used for both the right edge and the bottom edge.
        alignCaptionToBottomRight(caption, timeline, timeline.videoRes.imageWidth * 0.02f)
    }

    // Caption coordinates are centred on the frame with y pointing up.
    private fun alignCaptionToBottomCenter(
        caption: NvsTimelineCaption,
        timeline: NvsTimeline,
        bottomMarginPx: Float,
    ) {
        // Without vertices the caption cannot be measured, so it stays where the SDK placed it.
        val rect = caption.boundingRectangleVertices
        if (rect.isEmpty()) return
        // The lowest vertex is moved onto the target line and x is left unchanged: for height 1280
        // and a margin of 102.4 the target is −537.6, so a vertex at −50 shifts by −487.6.
        val top = rect.minOf { it.y }
        val targetTop = (-timeline.videoRes.imageHeight / 2f) + bottomMarginPx
        caption.translateCaption(PointF(0f, targetTop - top))
    }

    private fun alignCaptionToBottomRight(
        caption: NvsTimelineCaption,
        timeline: NvsTimeline,
        marginPx: Float,
    ) {
        val rect = caption.boundingRectangleVertices
        if (rect.isEmpty()) return
        val right = rect.maxOf { it.x }
        val top = rect.minOf { it.y }
        // For 720×1280 with a margin of 14.4, the right edge moves to 345.6 and the lowest vertex
        // moves to −625.6.
        val targetRight = (timeline.videoRes.imageWidth / 2f) - marginPx
        val targetTop = (-timeline.videoRes.imageHeight / 2f) + marginPx
        caption.translateCaption(PointF(targetRight - right, targetTop - top))
    }

    private fun completeOnce(
        completed: AtomicBoolean,
        continuation: CancellableContinuation<StoryboardMeisheComposeResult>,
        streamingContext: NvsStreamingContext,
        timeline: NvsTimeline,
        result: StoryboardMeisheComposeResult,
    ) {
        // Only the first caller passes; later callbacks, the start check and the cancellation
        // handler all return here.
        if (!completed.compareAndSet(false, true)) return
        clearCallbacksAndTimeline(streamingContext, timeline)
        // A continuation that was already cancelled is not resumed.
        if (continuation.isActive) continuation.resume(result)
    }

    private fun clearCallbacksAndTimeline(
        streamingContext: NvsStreamingContext,
        timeline: NvsTimeline,
    ) {
        streamingContext.setCompileCallback(null)
        // All four callback slots are cleared, including one this class never sets, so no handler
        // outlives this composition on the shared context.
        streamingContext.setCompileCallback2(null)
        streamingContext.setCompileCallback3(null)
        streamingContext.setHardwareErrorCallback(null)
        // The timeline is removed only after the callbacks are detached.
        streamingContext.removeTimeline(timeline)
    }

    companion object {
        private const val TAG = "StoryboardMeisheCompose"
        private val composeLock = Mutex()
    }
}
