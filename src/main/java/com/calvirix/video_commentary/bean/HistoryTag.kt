package com.calvirix.video_commentary.bean

import com.calvirix.common.bean.TaskHistoryType

/**
 * 历史记录标签
 */
data class HistoryTag(val labelId: TaskHistoryType, val labelName: String?)
