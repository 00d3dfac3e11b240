/*
 * Pairs a TaskHistoryType label id with a nullable label name.
 */
package com.pribevia.haoying.main.bean

import com.calvirix.common.bean.TaskHistoryType

data class HistoryTag(
    val labelId: TaskHistoryType,
    val labelName: String?
)
