package com.calvirix.editor.ffmpeg

/**
 * 音频合成配置
 */
class AudioComposeConfig(
    /**
     * 音频地址
     */
    val audioPath: String,
    /**
     * 音频开始裁剪时间点
     */
    val seekS: Float,
    /**
     * 音频时长  单位s
     */
    val audioDurationS: Float,
    /**
     * 目标时长 单位S
     */
    val destDurationS: Float
)
