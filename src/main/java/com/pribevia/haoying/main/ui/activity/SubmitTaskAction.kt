/*
 * Creates a one-click film project, then polls its status until it leaves the pending states, the
 * attempts run out, or a failure status comes back. invoke calls getModel every 3 seconds. A
 * failure status shows a toast, and any other settled status navigates on the UI thread through
 * the companion helpers. On timeout, AI drama projects open the task list, while others only show
 * a toast.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import com.pribevia.haoying.main.bean.OneClickFilmStatus
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.buildOneClickFilmNavigation
import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.tools.MyToast
import kotlinx.coroutines.delay

internal class SubmitTaskAction(
    private val payload: JsonBody,
    private val activity: AIOneClickVideoActivity,
) {
    suspend operator fun invoke(service: AiOneClickFilmApi) {
        val response = service.createProject(payload)
        // A missing id becomes 0, so a success response with null data is rejected like a failed
        // one.
        val projectId = response.data?.id ?: 0L
        if (!response.isSuccess() || projectId <= 0L) {
            MyToast.showShort(response.message ?: "提交任务失败")
            return
        }

        // With a 3-second delay per attempt, polling gives up after about 60 seconds for AI drama
        // and 30 seconds otherwise.
        val maxAttempts = if (activity.isAiDrama) 20 else 10
        val delayMs = 3000L
        repeat(maxAttempts) {
            // The delay comes before each query, so the first status check happens 3 seconds after
            // creation.
            delay(delayMs)
            val projectResponse = service.getModel(
                projectId,
                projectType = activity.projectType,
            )
            val project = projectResponse.data
            // Keep polling while there is no data or the status is 0, 1 or 2.
            if (project == null || project.status in setOf(0, 1, 2)) return@repeat

            if (project.status in OneClickFilmStatus.PROMPT_FAILURES ||
                project.status in OneClickFilmStatus.IMAGE_FAILURES ||
                project.status in OneClickFilmStatus.VIDEO_FAILURES
            ) {
                MyToast.showShort(project.failureReason ?: "任务处理失败，请重试")
                return
            } else {
                // Navigation is posted to the main thread rather than run in the coroutine's own
                // context.
                activity.runOnUiThread {
                    navigateToProjectPage(project, activity)
                }
                return
            }
        }

        if (activity.isAiDrama) {
            activity.runOnUiThread {
                openAiDramaTaskList(activity)
            }
        } else {
            MyToast.showShort("分镜仍在生成中，请稍后在任务中心查看")
        }
    }

    private companion object {
        private fun navigateToProjectPage(
            project: ResponseOneClickFilmProject,
            activity: AIOneClickVideoActivity,
        ) {
            val navigation = buildOneClickFilmNavigation(
                project = project,
                sourceVideoPath = activity.videoPath.orEmpty(),
            )
            // When no target pair is built, the activity's navigateToProject takes over, flagged
            // as coming from polling.
            if (navigation != null) {
                activity.toActivity(navigation.first, navigation.second)
            } else {
                activity.navigateToProject(project, fromPolling = true)
            }
        }

        private fun openAiDramaTaskList(activity: AIOneClickVideoActivity) {
            // Shows the same timeout toast as the non-drama branch, then opens the task list
            // preselected to the AI drama type.
            MyToast.showShort("分镜仍在生成中，请稍后在任务中心查看")
            val bundle = Bundle().apply {
                putInt("selectedTypeId", TaskHistoryType.AI_DRAMA.value)
            }
            activity.toActivity(AIMyTaskListActivityV2::class.java, bundle)
        }
    }
}
