/*
 * Text-edit callback that checks for a whole number of seconds, stores it on the shot, syncs that
 * field remotely and refreshes the current shot.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.blankj.utilcode.util.ToastUtils

/** 设置分镜视频时长（1-120 秒） */
private class ShotDurationEditor(
    private val shot: OneClickStoryboardShot,
    private val activity: AIOneClickVideoGenerateActivity
) : (String) -> Unit {

    override fun invoke(newText: String) {
        val duration = newText.toIntOrNull()
        // Text such as "5.5" or "abc" parses to null, and 0 or 121 fail the range check, so each
        // of these only toasts and leaves the shot unchanged.
        if (duration == null || duration < 1 || duration > 120) {
            ToastUtils.showShort("视频时长请输入1-120秒")
            return
        }
        shot.durationSec = duration
        activity.updateShotRemote(shot, OneClickShotTextField.SHOT_DURATION)
        activity.refreshCurrentShot()
    }

}
