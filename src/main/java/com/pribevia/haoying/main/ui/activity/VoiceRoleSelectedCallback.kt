package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot

private class VoiceRoleSelectedCallback(
    private val shot: OneClickStoryboardShot,
    private val owner: AIOneClickVideoGenerateActivity
) : (NovelVoiceRoleBean) -> Unit {
    /**
     * The role's voiceName becomes voiceCode. Existing audio is cleared before syncing because it
     * was made with the old voice.
     */
    override fun invoke(role: NovelVoiceRoleBean) {
        shot.voice = shot.voice.copy(
            voiceName = role.name,
            voiceCode = role.voiceName
        )
        owner.clearShotAudio(shot)
        owner.updateShotRemote(shot, OneClickShotTextField.VOICE_CONFIG)
        owner.refreshCurrentShot()
    }
}
