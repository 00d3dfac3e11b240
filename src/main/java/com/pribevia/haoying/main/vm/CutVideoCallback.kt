/*
 * Handles the outcome of cutting a downloaded video. If the detail asks for captions, a finished
 * cut goes straight into subtitle generation and the loading indicator stays on. Otherwise the
 * local file is marked present and loading ends. Any failure marks the file absent, shows a toast
 * and ends loading.
 */
package com.pribevia.haoying.main.vm

import android.content.Context
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.base.event
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback
import java.io.File

class CutVideoCallback(
    private val detail: AiDigitalHumanDetail,
    private val model: AIDigitalHumanCreateModel,
    private val context: Context
) : MovieGeneratorProgressCallback() {
    override fun onBegin() {

    }

    override fun onProgress(progress: Float) {

    }

    override fun onFinish(file: File?, duration: Float) {
        if (detail.showCaption) {
            model.generateVideoWithSubtitle(context, detail)
        } else {
            model.localFileExist.value = true
            model.loadingEvent.value = event(false)
        }
    }

    override fun onFail(i: Int) {
        model.localFileExist.value = false
        ToastUtils.showShort("视频生成失败")
        model.loadingEvent.value = event(false)
    }
}
