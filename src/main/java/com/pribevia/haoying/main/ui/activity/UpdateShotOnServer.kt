/*
 * Sends an edited shot to the server through updateOrAddShot, keyed by shot id and project id.
 * Whether the narration text goes along is decided from the shot and the edited field.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.bean.putOneClickShotTextFields
import com.pribevia.haoying.main.bean.shouldSyncNarrationOnShotUpdate
import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.calvirix.architecture.network.JsonBody

private suspend fun AiOneClickFilmApi.updateShotOnServer(
    shot: OneClickStoryboardShot,
    editedField: OneClickShotTextField,
    owner: AIOneClickVideoGenerateActivity
) {
    val body = JsonBody().apply {
        putParam("id", shot.id)
        putParam("projectId", shot.projectId)
        putOneClickShotTextFields(
            shot,
            syncNarration = shouldSyncNarrationOnShotUpdate(shot, editedField)
        )
        // Audio travels only for drama storyboards, and only when the shot has both a non-blank
        // URL and a positive duration. A shot lacking either sends neither field.
        if (owner.storyboard.isDrama &&
            shot.audioUrl.isNotBlank() &&
            shot.audioDurationSec > 0f
        ) {
            putParam("audioUrl", shot.audioUrl)
            putParam("ttsDurationSec", shot.audioDurationSec.toDouble())
        }
    }
    updateOrAddShot(body)
}
