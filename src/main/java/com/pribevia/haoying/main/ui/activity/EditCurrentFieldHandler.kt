/*
 * Writes edited text into one field of a shot and, if the text is accepted, sends the shot to the
 * server and redraws the shot detail.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.calvirix.common.tools.MyToast

internal class EditCurrentFieldHandler(
    private val field: OneClickShotTextField,
    private val shot: OneClickStoryboardShot,
    private val activity: AIOneClickStoryboardActivity
) : (String) -> Unit {
    override fun invoke(newText: String) {
        var ok = true
        when (field) {
            OneClickShotTextField.SUMMARY -> shot.summary = newText
            OneClickShotTextField.IMAGE_PROMPT -> shot.imagePrompt = newText
            OneClickShotTextField.VIDEO_PROMPT -> shot.videoPrompt = newText
            OneClickShotTextField.VOICE_PROMPT -> {
                shot.voicePrompt = newText
                // The shot's audio is cleared as soon as the voice prompt changes, before the
                // remote update is sent.
                activity.clearShotAudio(shot)
            }
            OneClickShotTextField.SHOT_DURATION -> {
                val duration = newText.toIntOrNull()
                // Example: "0", "121", "1.5" or "" each show the toast and change nothing; "30"
                // sets durationSec to 30.
                if (duration == null || duration !in 1..120) {
                    MyToast.showShort("镜头时长请输入1-120之间的整数")
                    ok = false
                } else {
                    shot.durationSec = duration
                }
            }
            else -> {}
        }
        // ok turns false only for a rejected duration, so fields that reach else are still sent
        // and refreshed.
        if (ok) {
            activity.updateShotRemote(shot, field)
            activity.refreshShotDetailUi()
        }
    }
}
