/*
 * Receives the result of the conversion started by ConvertAudioAction. On finish it passes the
 * final audio path, the subtitle text, the model's total duration, the task id and the success
 * callback to updateAudioInfo. On failure it shows a logged failure toast for the task.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanResult
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback
import java.io.File

class ConvertAudioCallback(
    private val model: AIDigitalHumanCreateModel,
    private val finalAudio: String,
    private val subtitleStr: String,
    private val task: AiDigitalHumanResult,
    private val success: (Long) -> Unit
) : MovieGeneratorProgressCallback() {
    override fun onBegin() {

    }

    override fun onProgress(progress: Float) {

    }

    override fun onFinish(file: File?, duration: Float) {
        model.updateAudioInfo(
            finalAudio,
            subtitleStr,
            null,
            model.audiosAllDuration,
            task.id,
            success
        )
    }

    override fun onFail(i: Int) {
        model.showLogToast(task.id, false, "音频转换失败")
    }
}
