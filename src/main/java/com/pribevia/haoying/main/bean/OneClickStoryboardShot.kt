/*
 * Holds one storyboard shot of a one-click film: its title, summary and prompts for the first
 * frame, video and voiceover, plus a remote and a local path for each generated image, video and
 * audio. Separate integer status fields track each stage. It is Serializable with mutable fields,
 * and durationSec defaults to 5 seconds.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * 一键成片分镜数据
 */
data class OneClickStoryboardShot(
    /** 分镜ID */
    var id: Long = 0,
    /** 所属项目ID */
    var projectId: Long = 0,
    /** 分镜标题 */
    var title: String,
    /** 分镜描述 */
    var summary: String,
    /** 首帧提示词 */
    var imagePrompt: String,
    /** 视频提示词 */
    var videoPrompt: String,
    /** 配音提示词 */
    var voicePrompt: String,
    /** 图片远程地址 */
    var thumbUrl: String = "",
    /** 图片本地地址 */
    var localThumbPath: String = "",
    /** 视频远程地址 */
    var videoUrl: String = "",
    /** 视频本地地址 */
    var localVideoPath: String = "",
    /** 音频远程地址 */
    var audioUrl: String = "",
    /** 音频本地地址 */
    var localAudioPath: String = "",
    /** 顺序索引 */
    var shotIndex: Int = 0,
    /** 图片生成状态 */
    var imageStatus: Int = 0,
    /** 视频生成状态 */
    var videoStatus: Int = 0,
    /** 音频生成状态 */
    var audioStatus: Int = 0,
    /** 合成状态 */
    var composeStatus: Int = 0,
    /** 视频时长（秒） */
    var durationSec: Int = 5,
    /** 语音配置 */
    var voice: AiVoiceConfig = AiVoiceConfig(),
    /** 音频时间 */
    var audioDurationSec: Float = 0f,
    /** 失败原因 */
    var failureReason: String = "",
    /** 是否正在生成 */
    var isGenerating: Boolean = false,
) : Serializable {

    /** 配音文本去掉标点和空白后的字数 */
    fun voiceWordSize(): Int {
        // Removes every Unicode punctuation mark and whitespace character and counts the UTF-16
        // chars that remain; for example "你好， 世界！" becomes "你好世界", giving 4.
        return voicePrompt.replace("[\\p{P}\\s]".toRegex(), "").length
    }
}
