/*
 * Prepares each pending shot and submits them all in one batch video request. For every shot it
 * ensures TTS audio exists, measures it, resolves the shot duration, uploads the audio and builds
 * one map per shot. A missing audio file, a failed upload or a shot over 120 seconds ends the run
 * before anything is submitted. The generatingAll flag stays set for the whole run.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.net.aiOneClickFilmApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.Medias
import kotlinx.coroutines.launch

private fun AIOneClickVideoGenerateActivity.generateAllVideos(pendingShots: List<OneClickStoryboardShot>) {
    generatingAll = true
    lifecycleScope.launch {
        try {
            val payload = pendingShots.map { shot ->
                val ttsLocalPath = ensureTtsAudio(shot, showLoading = true) ?: return@launch
                // The length is read in milliseconds and floored at one second: 450 ms becomes 1.0
                // and 3500 ms becomes 3.5.
                val ttsSec = (Medias.getDurationMp(ttsLocalPath) / 1000f).coerceAtLeast(1f)
                val durationSec = resolveShotDurationSec(shot, ttsSec)
                // A single shot's video may last at most 120 seconds
                if (durationSec > 120) {
                    runOnUiThread {
                        selectShot(shots.indexOf(shot))
                        ToastUtils.showShort("镜头${shots.indexOf(shot) + 1}口播过长，请拆分至120秒以内")
                    }
                    return@launch
                }
                // The measured length is stored on the shot only after the 120-second check
                // passes.
                shot.audioDurationSec = ttsSec
                val audioUrl = uploadTtsAudio(shot, ttsLocalPath) ?: return@launch
                linkedMapOf(
                    "shotId" to shot.id,
                    "durationSec" to durationSec,
                    "videoPrompt" to shot.videoPrompt,
                    "audioUrl" to audioUrl,
                    "ttsDurationSec" to ttsSec.toDouble()
                )
            }
            runOnUiThread { setLoadingDialog(true, "正在提交批量视频任务") }
            aiOneClickFilmApi(
                onError = {
                    it.printStackTrace()
                    runOnUiThread {
                        setLoadingDialog(false, "")
                        ToastUtils.showShort(it.message)
                    }
                }
            ) {
                genVideos(JsonBody().apply { putParam("shots", payload) })
                ToastUtils.showShort("提交成功")
                finish()
            }
        } finally {
            // This also runs when a return@launch ends the run early, so the flag is cleared and
            // the button re-enabled on every path.
            generatingAll = false
            runOnUiThread { binding.btnGenerateAllVideos.isEnabled = true }
        }
    }
}
