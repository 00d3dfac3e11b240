/*
 * Builds the callback run with the uploaded audio value, which wraps the result in an audio-info
 * record and hands it to submitAudioInfo with the task id.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanUpdateAudioInfo

/**
 * 音频上传回调
 */
internal fun AIDigitalHumanCreateModel.audioUploadCallback(
    audiosAllDuration: Float,
    taskId: Long,
    subtitleStr: String,
    success: (Long) -> Unit,
): (String?) -> Unit {
    return { value ->
        val dataBean = if (value.isNullOrEmpty()) {
            AiDigitalHumanUpdateAudioInfo(
                null,
                null,
                audiosAllDuration,
                "音频上传失败",
                taskId,
            )
        } else {
            AiDigitalHumanUpdateAudioInfo(
                value,
                subtitleStr,
                audiosAllDuration,
                null,
                taskId,
            )
        }
        submitAudioInfo(dataBean, taskId, success)
    }
}
