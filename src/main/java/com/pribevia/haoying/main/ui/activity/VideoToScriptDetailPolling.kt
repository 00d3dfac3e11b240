/*
 * Submits a type-4 task for an audio URL, then polls its detail and resumes the caller's
 * continuation with either the finished detail or null. A failed submit or a blank id resumes with
 * null at once. Otherwise the detail is polled every 3 seconds for up to 10 rounds, stopping early
 * on status 4 or any status above 10. Every exit checks isActive first, so a continuation that has
 * already been resumed or cancelled is not resumed again.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.bean.ResponseVideoToScriptTask
import com.pribevia.haoying.main.net.VideoToScriptApi
import com.calvirix.architecture.network.JsonBody
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

internal suspend fun VideoToScriptApi.pollVideoToScriptDetail(
    audioUrl: String,
    continuation: CancellableContinuation<ResponseVideoToScriptDetail?>
) {
    val jsonBody = JsonBody().apply {
        putParam("audioUrl", audioUrl)
        putParam("type", 4)
    }
    val submitBean = submitTask(jsonBody)
    val taskData: ResponseVideoToScriptTask? = submitBean?.data
    val taskId = taskData?.id
    // A null bean makes the safe-call comparison false, so it counts as failure just like
    // isSuccess() returning false.
    if (submitBean?.isSuccess() != true || taskId.isNullOrBlank()) {
        if (continuation.isActive) {
            continuation.resume(null, VideoToScriptPollIgnoredError)
        }
        return
    }

    var retryCount = 0
    while (retryCount < 10) {
        // The delay comes before each request, so the first detail request goes out 3 seconds
        // after submission. Because delay is cancellable, cancelling the coroutine ends polling
        // here.
        delay(3000)
        // A null bean, null data or a status from 0 to 10 other than 4 falls through and uses up
        // one of the 10 rounds.
        val detailBean = getTaskDetail(4, taskId)
        val detail: ResponseVideoToScriptDetail? = detailBean?.data
        // Status 4 means the task finished successfully
        if (detail != null && detail.status == 4) {
            if (continuation.isActive) {
                continuation.resume(detail)
            }
            return
        }
        // Statuses above 10 mean the task failed or was cancelled
        if (detail != null && detail.status > 10) {
            if (continuation.isActive) {
                continuation.resume(null)
            }
            return
        }
        retryCount++
    }

    // Reached after all 10 rounds, roughly 30 seconds of delay plus request time, end without
    // status 4 or above 10.
    if (continuation.isActive) {
        continuation.resume(null)
    }
}
