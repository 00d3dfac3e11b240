package com.pribevia.haoying.main.vm

import com.calvirix.common.tools.download.CallBackUtil
import java.io.File
import okhttp3.Call

/**
 * Saves the download as video.mp4 in destDir.
 */
class DownloadFileCallback(
    private val onResult: (Boolean) -> Unit,
    private val model: AIDigitalHumanCreateModel,
    destDir: String,
    private val retry: () -> Unit
) : CallBackUtil.CallBackFile(destDir, "video.mp4") {
    override fun onFailure(call: Call, e: Exception) {
        onResult.invoke(false)
    }

    override fun onResponse(response: File) {
        response.also {
            // Files of 2 KiB or less are treated as unusable. Once counter exceeds 3, failure is
            // reported; otherwise the file is deleted, counter incremented and the download retried.
            if (it.length() <= 2 * 1024) {
                if (model.counter > 3) {
                    onResult.invoke(false)
                } else {
                    it.delete()
                    model.counter++
                    retry()
                }
            } else {
                // A good file resets the counter for the next download.
                model.counter = 0
                onResult.invoke(true)
            }
        }
    }
}
