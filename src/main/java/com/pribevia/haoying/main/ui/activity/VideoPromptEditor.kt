/*
 * Text-edit callback that stores the new videoPrompt without any check, so empty text is accepted,
 * then syncs that field remotely and refreshes the current shot.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot

/** 设置视频提示词 videoPrompt */
private class VideoPromptEditor(
    private val shot: OneClickStoryboardShot,
    private val activity: AIOneClickVideoGenerateActivity
) : (String) -> Unit {

    override fun invoke(newText: String) {
        shot.videoPrompt = newText
        activity.updateShotRemote(shot, OneClickShotTextField.VIDEO_PROMPT)
        activity.refreshCurrentShot()
    }

}
