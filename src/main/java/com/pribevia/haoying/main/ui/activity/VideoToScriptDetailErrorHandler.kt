/*
 * Acts as a failure callback for a pending detail lookup and resumes its continuation with null,
 * so the waiting coroutine gets a null result instead of staying suspended. The isActive check
 * skips a continuation that has already been resumed or cancelled. The no-op handler absorbs any
 * cancellation cause.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import kotlinx.coroutines.CancellableContinuation

internal class VideoToScriptDetailErrorHandler(
    private val continuation: CancellableContinuation<ResponseVideoToScriptDetail?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (continuation.isActive) {
            continuation.resume(null, VideoToScriptDetailIgnoredError)
        }
    }
}
