/*
 * Plain holder of six nullable strings about a task, its wait and its handling.
 */
package com.calvirix.video_commentary.bean

data class SubmitResponse(
    val taskId: String?,
    val waitTime: String?,
    val wait_num: String?,
    val taskHandleMessage: String?,
    val taskHandleStatus: String?,
    val taskHandleTarget: String?,
)
