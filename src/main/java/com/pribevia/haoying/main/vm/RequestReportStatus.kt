/*
 * Reports a task's outcome as status 1 for success or 0 for failure. The log text is sent only on
 * failure, and the response is not read.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.net.AIApi
import com.calvirix.architecture.network.JsonBody

suspend fun requestReportStatus(
    api: AIApi,
    taskId: Int,
    success: Boolean,
    log: String
) {
    val parameter = JsonBody()
    parameter.putParam("id", taskId)
    parameter.putParam("status", if (success) 1 else 0)
    if (success.not()) {
        parameter.putParam("log", log)
    }
    val bean = api.reportAiNovelCreateStatus(parameter)
}
