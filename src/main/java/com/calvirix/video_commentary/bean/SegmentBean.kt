package com.calvirix.video_commentary.bean

import com.meicam.sdk.NvsAudioClip
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsVideoClip

/**
 * 工程片段 - 事实段落对应的视频，配音字幕
 * @param videoClip 事实段落对应的视频片段
 * @param audioClip 事实段落的配音
 * @param captionList 事实段落字幕集合
 */
data class SegmentBean(
    var commentaryCaption: CommentaryCaption,
    val videoClip: NvsVideoClip,
    val oriVideoClip: NvsVideoClip?,
    val audioClip: NvsAudioClip,
    val captionList: List<NvsTimelineCaption>
)
