/*
 * Holds a video edit's settings: dub voice and volume, output resolution, and subtitle position
 * and new-subtitle options.
 */
package com.calvirix.video_commentary.bean

import android.graphics.Rect

data class EditProperty(
    val voiceActorId: String = "zh-CN-XiaochenNeural",
    val dubVolume: Float = 1f,
    val resolution: Int = 720,
    //字幕位置
    val subtitleRect: Rect = Rect(),
    //是否添加新字幕
    val addNewSubtitle: Boolean = false,
    //添加新字幕时是否显示背景
    val showNewSubtitleBackground: Boolean = false
)
