/*
 * Applies a chosen voice speed to a copy of the shot's voice settings. It then clears the shot's
 * audio, syncs the voice config to the server and refreshes the current shot.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot

private class VoiceSpeedChangedCallback(
    private val shot: OneClickStoryboardShot,
    private val owner: AIOneClickVideoGenerateActivity
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        shot.voice = shot.voice.copy(speed = speed)
        owner.clearShotAudio(shot)
        owner.updateShotRemote(shot, OneClickShotTextField.VOICE_CONFIG)
        owner.refreshCurrentShot()
    }
}
