package com.calvirix.editor.ffmpeg

import java.io.File

abstract class MovieGeneratorProgressCallback {
    abstract fun onBegin()
    abstract fun onFail(errorType: Int)
    abstract fun onFinish(
        videoFile: File?,
        progress: Float
    )

    abstract fun onProgress(newProgress: Float)


    /**
     * Unlike the abstract hooks, these have empty bodies and no open modifier, so subclasses
     * cannot override them.
     */
    fun onFinishVideo(
        videoFile: File?,
        progress: Float,
        audioConfig: AudioComposeConfig?
    ){}

    fun onProgressVideo(newProgress: Float){}

    fun onAudioProgress(
        currentTime: Long,
        totalTime: Long
    ){}
}
