/*
 * Reports a digital-human task's outcome by building a JSON body with the task id and success
 * flag, then sending it through aiDigitalHumanFinish.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.net.AIApi
import com.calvirix.architecture.network.JsonBody

suspend fun AIApi.updateTaskStatus(taskId: Long, success: Boolean, failStr: String) {
    val jsonBody = JsonBody().apply {
        putParam("id", taskId)
        putParam("success", success)
        // failureReason is added only on failure, so failStr is ignored when success is true.
        if (!success) putParam("failureReason", failStr)
    }
    val bean = aiDigitalHumanFinish(jsonBody)
}
