/*
 * Sends a novel task's creation status to the server: 1 on success, 0 on failure. The log text is
 * attached only on failure.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AIBaseBean
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.architecture.network.JsonBody

internal suspend fun reportCreateStatus(
    api: AIApi,
    taskId: Int,
    success: Boolean,
    logInfo: String
) {
    JsonBody().apply {
        putParam("id", taskId)
        putParam("status", if (success) 1 else 0)
        if (!success) {
            putParam("log", logInfo)
        }
        val base: AIBaseBean<String> = api.reportAiNovelCreateStatus(this)
    }
}
