/*
 * Sends a single-shot generation request built from the shot, the chosen duration, the audio URL
 * and the TTS length. On success it marks that shot as generating, then refreshes the selected
 * row, the current shot and polling on the UI thread. On failure it shows the server message or a
 * fallback chosen by regenerate.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody

/** 生成当前分镜视频：组装请求参数并提交，成功后刷新列表 */
private suspend fun AiOneClickFilmApi.submitVideoGeneration(
    activity: AIOneClickVideoGenerateActivity,
    regenerate: Boolean,
    shot: OneClickStoryboardShot,
    durationSec: Int,
    audioUrl: String,
    audioDurationSec: Float
) {
    val body = JsonBody().apply {
        putParam("shotId", shot.id)
        putParam("durationSec", durationSec)
        putParam("videoPrompt", shot.videoPrompt)
        putParam("audioUrl", audioUrl)
        // Widened to Double, so 3.2f is sent as 3.200000047683716 rather than exactly 3.2.
        putParam("ttsDurationSec", audioDurationSec.toDouble())
        putParam("regenerate", regenerate)
    }
    val res = genVideo(body)
    if (!res.isSuccess()) {
        ToastUtils.showShort(
            res.message ?: if (regenerate) "重新生成失败" else "生成视频失败"
        )
        return
    }
    // Only drama storyboards keep the requested duration locally, and other shots keep their
    // stored durationSec.
    if (activity.storyboard.isDrama) {
        shot.durationSec = durationSec
    }
    shot.videoStatus = 2
    shot.composeStatus = 2
    shot.isGenerating = true
    activity.runOnUiThread {
        // Only the row at selectedIndex is redrawn, so shot is expected to be the selected one.
        activity.shotAdapter.notifyItemChanged(activity.selectedIndex)
        activity.refreshCurrentShot()
        activity.schedulePoll()
        ToastUtils.showLong(
            if (regenerate) {
                "视频重新生成任务已提交，可继续处理其他镜头"
            } else {
                "视频生成任务已提交，可继续处理其他镜头"
            }
        )
    }
}
