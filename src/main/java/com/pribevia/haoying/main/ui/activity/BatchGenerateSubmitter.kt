/*
 * Sends one batch request for the given shots. Only on success does it mark each matching local
 * shot as generating, then refresh the whole list, the current shot and polling on the UI thread.
 * On failure it toasts the server message or a fallback and changes nothing locally.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody

/** 批量生成视频：提交任务并同步分镜状态 */
private suspend fun AiOneClickFilmApi.submitBatchVideoGeneration(
    activity: AIOneClickVideoGenerateActivity,
    videoShots: ArrayList<Map<String, Any?>>
) {
    val body = JsonBody().apply {
        putParam("projectId", activity.storyboard.projectId)
        putParam("projectType", activity.storyboard.projectType)
        putParam("shots", videoShots)
    }
    val res = genVideos(body)
    if (!res.isSuccess()) {
        ToastUtils.showShort(res.message ?: "批量生成视频失败")
        return
    }
    videoShots.forEach { shotBody ->
        val shotId = (shotBody["shotId"] as? Number)?.toLong() ?: return@forEach
        activity.shots.find { it.id == shotId }?.apply {
            durationSec = (shotBody["durationSec"] as? Number)?.toInt() ?: durationSec
            videoStatus = 2
            composeStatus = 2
            isGenerating = true
        }
    }
    activity.runOnUiThread {
        activity.shotAdapter.notifyDataSetChanged()
        activity.refreshCurrentShot()
        activity.schedulePoll()
        ToastUtils.showLong("批量视频生成任务已提交")
    }
}
