/*
 * Builds NvsTimeline objects from a video size, a frame rate and audio settings. The constructor
 * trims the given width and height to aligned values. Optional setters change the sample rate and
 * the channel count. createTimeline then turns these into video and audio resolution objects and
 * asks the shared NvsStreamingContext for a timeline. Companion factories choose the size from a
 * video file, from a target resolution and ratio, or from given defaults.
 */
package com.calvirix.meishe

import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution

/**
 * 时间轴助手，构建时间轴所需的参数
 */
class TimelineHelper(
    inputWidth: Int,
    inputHeight: Int,
    /**
     * 帧率
     */
    private val frameRate: Int
) {

    /**
     * 对齐后视频宽度
     */
    private var alignedVideoWidth: Int

    /**
     * 对齐后视频高度
     */
    private var alignedVideoHeight: Int

    /**
     * 采样率
     */
    private var sampleRate: Int

    /**
     * 声道数
     */
    private var channelCount: Int

    /**
     * Rejects a width or height of zero or less. It then rounds the width down to a multiple of 4
     * and the height down to an even number, so 1923x1081 becomes 1920x1080. The audio fields
     * start at the defaults.
     */
    init {
        if (inputWidth <= 0 || inputHeight <= 0) {
            throw IllegalArgumentException("时间轴辅助器不允许初始化宽高小于等于0")
        }
        alignedVideoWidth = inputWidth - inputWidth % 4
        alignedVideoHeight = inputHeight - inputHeight % 2
        sampleRate = DEFAULT_SAMPLE_RATE
        channelCount = DEFAULT_CHANNEL_COUNT
    }

    /**
     * 构建音频分辨率
     */
    private fun buildAudioResolution(): NvsAudioResolution {
        val audioResolution = NvsAudioResolution()
        // 音频采样率
        audioResolution.sampleRate = sampleRate
        // 音频通道数 (1-单声道, 2-立体声)
        audioResolution.channelCount = channelCount
        return audioResolution
    }

    /**
     * 构建视频分辨率
     */
    private fun buildVideoResolution(
        videoWidth: Int,
        videoHeight: Int
    ): NvsVideoResolution {
        val videoResolution = NvsVideoResolution()
        // 图像宽度
        videoResolution.imageWidth = videoWidth
        // 图像高度
        videoResolution.imageHeight = videoHeight
        // A 1:1 ratio means square pixels, so the image width and height alone set the displayed
        // shape.
        videoResolution.imagePAR = NvsRational(1, 1) // 像素长宽比
        return videoResolution
    }

    /**
     * 创建时间轴
     */
    fun createTimeline(): NvsTimeline {
        // The fields are read at call time, so values passed to setSampleRate or setChannelCount
        // before this call take effect. Neither setter checks its value.
        val imageResolution = buildVideoResolution(
            alignedVideoWidth,
            alignedVideoHeight
        )
        val audioResolution = buildAudioResolution()
        // The frame rate is passed as the whole-number rational frameRate/1, so 30 gives exactly
        // 30 fps.
        val fps = NvsRational(frameRate, 1)
        // Throws IllegalStateException if the streaming context has not been created, or if it
        // returns no timeline.
        return (NvsStreamingContext.getInstance()
            ?: throw IllegalStateException("Meicam SDK 未初始化")).createTimeline(
            imageResolution,
            fps,
            audioResolution
        ) ?: throw IllegalStateException("创建时间线失败")
    }

    /**
     * 允许设置的声道数量
     *
     * 默认值：[com.calvirix.meishe.TimelineHelper.DEFAULT_CHANNEL_COUNT]
     */
    fun setChannelCount(channelCount: Int) = apply { this.channelCount = channelCount }

    /**
     * 允许设置音频的采样率
     *
     * 默认值：[com.calvirix.meishe.TimelineHelper.DEFAULT_SAMPLE_RATE]
     */
    fun setSampleRate(sampleRate: Int) = apply { this.sampleRate = sampleRate }

    companion object {

        /**
         * 默认采样率
         */
        const val DEFAULT_SAMPLE_RATE: Int = 44100

        /**
         * 默认声道数
         */
        const val DEFAULT_CHANNEL_COUNT: Int = 2

        /**
         * 通过视频尺寸创建合适的视频轴助手。解析失败时按比例创建
         */
        fun createHelperBySizeWithResolution(
            video: String, resolution: Int, frameRate: Int = 30, ratio: Float = 9f / 16f
        ): TimelineHelper {
            // Falls back to the ratio-based size when the path is blank or the file's video
            // dimension cannot be read.
            val videoSize = fitVideoSize(video, resolution)
            return if (videoSize != null) {
                TimelineHelper(videoSize.width, videoSize.height, frameRate)
            } else {
                createHelperByRatio(ratio, resolution, frameRate)
            }
        }

        private fun fitVideoSize(video: String, resolution: Int): VideoSize? {
            if (video.isBlank()) {
                return null
            }
            // Takes the dimension of stream index 0 from the file's AV info. A null at either step
            // makes the result null.
            val videoStreamDimension = NvsStreamingContext.getAVInfoFromFile(video, 0)
                ?.getVideoStreamDimension(0)
            return if (videoStreamDimension != null) {
                val minSize = minOf(
                    videoStreamDimension.width, videoStreamDimension.height
                )
                var newWidth = videoStreamDimension.width
                var newHeight = videoStreamDimension.height
                // Scales up only when the short side is below resolution. The short side is set to
                // resolution and the long side is scaled by the same factor.
                if (minSize < resolution) {
                    // 当前的尺寸允许的分辨率填充
                    if (videoStreamDimension.width < videoStreamDimension.height) {
                        val scale = resolution.toFloat() / videoStreamDimension.width.toFloat()
                        newWidth = resolution
                        newHeight = (scale * videoStreamDimension.height.toFloat()).toInt()
                    } else {
                        val scale = resolution.toFloat() / videoStreamDimension.height.toFloat()
                        newWidth = (scale * videoStreamDimension.width.toFloat()).toInt()
                        newHeight = resolution
                    }
                }
                // Caps the long side at resolution*16/9 using integer division, so 720 gives 1280.
                // A longer side is set to the cap and the other side is scaled down in proportion.
                // For example, a 1920x1080 video with resolution 720 skips the upscale, then
                // scales by 1280/1920 to 1280x720.
                val topResolution = (resolution * 16) / 9
                if (maxOf(
                        newWidth, newHeight
                    ) > topResolution
                ) {
                    // 超过了最大分辨率，需要缩放
                    if (newWidth > newHeight) {
                        val scale = topResolution.toFloat() / newWidth.toFloat()
                        newWidth = topResolution
                        newHeight = (scale * newHeight.toFloat()).toInt()
                    } else {
                        val scale = topResolution.toFloat() / newHeight.toFloat()
                        newWidth = (scale * newWidth.toFloat()).toInt()
                        newHeight = topResolution
                    }
                }
                // Uses the same alignment as the constructor, so the constructor's own rounding
                // leaves this size unchanged.
                VideoSize(
                    newWidth - newWidth % 4, newHeight - newHeight % 2
                )
            } else null
        }

        /**
         * For a ratio below 1, the width is resolution and the height is resolution/ratio, so 720
         * and 9/16 give 720x1280. Otherwise the height is resolution and the width is
         * resolution*ratio, so a ratio of 1 gives 720x720. Both sides are then aligned to a
         * multiple of 4 and an even number.
         */
        private fun createHelperByRatio(
            ratio: Float, resolution: Int, frameRate: Int
        ): TimelineHelper = if (ratio < 1F) {
            // ratio < 1 说明是 9 : 16 的新式
            val newWidth = resolution
            val newHeight = resolution / ratio
            TimelineHelper(
                newWidth - (newWidth.toInt() % 4), newHeight.toInt() / 2 * 2, frameRate
            )
        } else {
            val newWidth = resolution * ratio
            val newHeight = resolution
            TimelineHelper(
                newWidth.toInt() / 4 * 4, newHeight - newHeight % 2, frameRate
            )
        }

        /**
         * 通过视频尺寸创建合适的视频轴助手
         */
        fun createHelperByVideoSize(video: String, frameRate: Int): TimelineHelper? {
            if (video.isBlank()) {
                return null
            }
            // Uses the raw dimension with no scaling, so only the constructor's alignment applies.
            // Returns null when the path is blank or the dimension is not available.
            val videoStreamDimension = NvsStreamingContext.getAVInfoFromFile(video, 0)
                ?.getVideoStreamDimension(0)
            return videoStreamDimension?.let { videoStreamDimension ->
                TimelineHelper(
                    videoStreamDimension.width,
                    videoStreamDimension.height,
                    frameRate
                )
            }
        }

        /**
         * 通过视频尺寸创建合适的视频轴助手。如果解析失败，将使用给定的默认值
         */
        fun createHelperByVideoSize(
            video: String, frameRate: Int, defaultWidth: Int, defaultHeight: Int
        ): TimelineHelper = createHelperByVideoSize(
            video, frameRate
        ) ?: TimelineHelper(defaultWidth, defaultHeight, frameRate)

        /**
         * 构建一个默认的时间轴
         */
        fun createTimeline(
            width: Int, height: Int, rate: Int
        ): NvsTimeline = TimelineHelper(
            width, height, rate
        ).createTimeline()

    }
}
