/*
 * Runs the audio conversion step as a no-argument action: it turns the loading indicator on, then
 * has FfmpegTools convert the merged audio to the final audio path over the model's total
 * duration, with ConvertAudioCallback handling the outcome.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanResult
import com.calvirix.architecture.base.event
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.editor.utils.FfmpegTools

internal class ConvertAudioAction(
    private val model: AIDigitalHumanCreateModel,
    private val margeAudio: String,
    private val finalAudio: String,
    private val subtitleStr: String,
    private val task: AiDigitalHumanResult,
    private val success: (Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        model.loadingEvent.value = event(true)
        FfmpegTools.convertAudio(
            ActivityStack.topActivity,
            margeAudio,
            model.audiosAllDuration,
            finalAudio,
            ConvertAudioCallback(model, finalAudio, subtitleStr, task, success)
        )
    }
}
