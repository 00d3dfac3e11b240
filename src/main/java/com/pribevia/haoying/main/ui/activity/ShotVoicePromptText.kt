/*
 * Returns a shot's voice prompt unchanged, usable wherever a text getter function is expected.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickStoryboardShot

internal object ShotVoicePromptText : (OneClickStoryboardShot) -> String {
    override fun invoke(shot: OneClickStoryboardShot) = shot.voicePrompt
}
