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
     * Unlike the abstract hooks, these have empty default bodies, so subclasses
     * override only the ones they need.
     */
    open fun onFinishVideo(
        videoFile: File?,
        progress: Float,
        audioConfig: AudioComposeConfig?
    ){}

    open fun onProgressVideo(newProgress: Float){}

    open fun onAudioProgress(
        currentTime: Long,
        totalTime: Long
    ){}
}
