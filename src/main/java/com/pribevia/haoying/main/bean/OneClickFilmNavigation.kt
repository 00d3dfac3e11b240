/*
 * Turns a one-click film project or storyboard into the activity class to open and the Bundle to
 * pass it. The server-project overload first converts the response with toStoryboard. Both public
 * overloads then ask OneClickFilmStatus for a TargetPage and pass it to the private builder, which
 * picks the activity and builds its extras.
 */
@file:JvmName("OneClickFilmStatusKt")

package com.pribevia.haoying.main.bean

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pribevia.haoying.main.ui.activity.AIOneClickImageAdjustActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickStoryboardActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickVideoGenerateActivity

/**
 * The page is decided from the whole project rather than only its status int. The result can
 * therefore differ from the storyboard overload.
 */
fun buildOneClickFilmNavigation(
    project: ResponseOneClickFilmProject,
    selectedShotIndex: Int = 0,
    sourceVideoPath: String = ""
): Pair<Class<*>, Bundle>? {
    return buildOneClickFilmNavigation(
        storyboard = project.toStoryboard(sourceVideoPath = sourceVideoPath),
        selectedShotIndex = selectedShotIndex,
        targetPage = OneClickFilmStatus.targetPage(project)
    )
}

/**
 * The taskId is the numeric id as text. manualMode is true only when mode is exactly "manual". A
 * null extJson becomes empty.
 */
fun ResponseOneClickFilmProject.toStoryboard(sourceVideoPath: String = ""): OneClickStoryboard {
    return OneClickStoryboard(
        taskId = id.toString(),
        projectId = id,
        seqNo = seqNo,
        projectType = projectType,
        styleId = aiDramaStyleId(),
        mode = mode,
        manualMode = mode == "manual",
        sourceVideoPath = sourceVideoPath,
        prompt = prompt,
        duration = targetDurationSec,
        size = size,
        // Blank voice fields fall back to the default voice configuration
        voice = AiVoiceConfig(
            voiceName = voiceName.ifBlank { AiVoiceConfig().voiceName },
            voiceCode = voiceCode.ifBlank { AiVoiceConfig().voiceCode },
            speed = speed.toFloat()
        ),
        status = status,
        extJson = extJson.orEmpty()
    )
}

/**
 * Use this overload when only a storyboard is at hand. Its page comes from storyboard.status
 * alone.
 */
fun buildOneClickFilmNavigation(
    storyboard: OneClickStoryboard,
    selectedShotIndex: Int = 0
): Pair<Class<*>, Bundle>? {
    return buildOneClickFilmNavigation(
        storyboard = storyboard,
        selectedShotIndex = selectedShotIndex,
        targetPage = OneClickFilmStatus.targetPage(storyboard.status)
    )
}

/**
 * Only the image-adjust and video-generate pages receive selectedShotIndex. The storyboard page
 * gets the storyboard itself under the key "arg_storyboard".
 */
private fun buildOneClickFilmNavigation(
    storyboard: OneClickStoryboard,
    selectedShotIndex: Int,
    targetPage: OneClickFilmStatus.TargetPage
): Pair<Class<*>, Bundle>? {
    return when (targetPage) {
        OneClickFilmStatus.TargetPage.STORYBOARD -> AIOneClickStoryboardActivity::class.java to
            bundleOf("arg_storyboard" to storyboard)

        OneClickFilmStatus.TargetPage.IMAGE_ADJUST -> AIOneClickImageAdjustActivity::class.java to
            AIOneClickImageAdjustActivity.buildExtras(storyboard, selectedShotIndex)

        OneClickFilmStatus.TargetPage.VIDEO_GENERATE -> AIOneClickVideoGenerateActivity::class.java to
            AIOneClickVideoGenerateActivity.buildExtras(storyboard, selectedShotIndex)
    }
}
