/*
 * Reacts to a finished compose result when invoked: a failure closes the loading dialog and shows
 * an error toast, and a success opens the preview screen.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf

import com.pribevia.haoying.main.compose.StoryboardMeisheComposeResult
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.toActivity

class ComposeMeisheResultHandler(
    private val result: StoryboardMeisheComposeResult,
    private val activity: AIOneClickComposeVideoActivity,
) : () -> Unit {
    override fun invoke() {
        if (!result.success) {
            activity.setLoadingDialog(false)
            // A blank or whitespace-only error message falls back to the default failure text.
            ToastUtils.showShort(result.errorMessage.ifBlank { "视频合成失败" })
            return
        }
        // Progress is forced to 1f first, so the bar ends full even if the last reported value was
        // lower.
        activity.onComposeProgress(1f)
        activity.setLoadingDialog(false)
        activity.toActivity(
            VideoExtractPreviewActivity::class.java,
            bundleOf(
                "videoPath" to activity.outputVideoPath,
                "aigcFlag" to true,
            )
        )
        ToastUtils.showShort("合成视频完成")
    }
}
