/*
 * Builds one JSON body from the shot's id, the storyboard's project id and the shot's text fields,
 * and sends it through updateOrAddShot.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.bean.putOneClickShotTextFields
import com.pribevia.haoying.main.bean.shouldSyncNarrationOnShotUpdate
import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.calvirix.architecture.network.JsonBody

// When the narration was not sent with the update, the current shot's voice is reloaded from the server.
internal suspend fun AiOneClickFilmApi.updateShotAndSyncNarration(
    shot: OneClickStoryboardShot,
    editedField: OneClickShotTextField,
    activity: AIOneClickStoryboardActivity
) {
    val body = JsonBody()
    body.putParam("id", shot.id)
    body.putParam("projectId", activity.storyboard.projectId)
    // The same check decides whether narration goes into this body and whether the voice reload
    // below runs.
    body.putOneClickShotTextFields(shot, shouldSyncNarrationOnShotUpdate(shot, editedField))
    // If this request throws, the voice reload is skipped.
    updateOrAddShot(body)
    if (!shouldSyncNarrationOnShotUpdate(shot, editedField)) {
        activity.refreshCurrentShotVoiceFromServer(this)
    }
}
