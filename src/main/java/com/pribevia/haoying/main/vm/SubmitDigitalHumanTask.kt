/*
 * Submits a digital-human task as JSON and prepares its audio. On success, each returned text
 * slice is synthesised to speech in order, its subtitle timings are shifted by the running total
 * duration, and its path is added to a list file. A non-VIP user whose total exceeds the free
 * seconds is asked to open VIP. Otherwise the audio is merged and handed to ConvertAudioAction,
 * whose callback stores the result. Any synthesis or file failure shows a logged toast and stops.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanSubmitTask
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.calvirix.architecture.base.event
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.tts.AudioData
import com.calvirix.common.provider.tts.TextData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun AIApi.submitDigitalHumanTask(
    task: AiDigitalHumanSubmitTask,
    model: AIDigitalHumanCreateModel,
    success: (Long) -> Unit
) {
    val jsonTxt: String = GsonBuilder().create().toJson(task)
    jsonTxt.toRequestBody("application/json;charset=utf-8".toMediaType()).also { body ->
        run {
            // A failed response only shows the server message, and a successful response with null
            // data does nothing.
            aiDigitalHumanSubmitTask(body).apply {
                if (!isSucess()) {
                    ToastUtils.showShort(msg)
                } else {
                    data?.let { data ->
                        // 创建音频列表文件
                        model.audiosAllDuration = 0f
                        val list = arrayListOf<TextData>()
                        var fileList = ""
                        data.slices?.forEachIndexed { index, slice ->
                            val audioSavePath: String =
                                model.getAudioCachePath(data.id, index)
                            val audioData: AudioData? = model.getTTSProvider().textToSpeech(
                                speechRate = model.voiceSpeed.value ?: 1f,
                                voiceActor = model.voice.value!!,
                                content = slice,
                                audioFilePath = audioSavePath,
                                withSubtitls = true
                            )
                            audioData?.let {
                                if (FileUtils.isFileExists(it.audio)) {
                                    it.frontend?.let { frontend ->
                                        frontend.forEach { textData ->
                                            textData.start_time += model.audiosAllDuration
                                            // Example: if earlier slices total 3.5 seconds, an
                                            // entry at 0.2 to 1.0 becomes 3.7 to 4.5, so entries
                                            // line up with the merged audio.
                                            textData.end_time += model.audiosAllDuration
                                        }
                                        list.addAll(frontend)
                                    }
                                    // duration is divided by 1000, so it is read as milliseconds
                                    // and the total is kept in seconds. It is added only after the
                                    // shift, so this slice's own entries use the previous total.
                                    model.audiosAllDuration += (it.duration / 1000f)
                                    // Each line has the form file 'path', which is the ffmpeg
                                    // concat list syntax.
                                    fileList += "file '${audioSavePath}'\n"
                                } else {
                                    model.showLogToast(data.id, false, "音频保存失败")
                                    // This return leaves the whole submit function, which skips
                                    // the remaining slices and the merge.
                                    return
                                }
                            } ?: kotlin.run {
                                model.showLogToast(data.id, false, "音频识别失败")
                                return
                            }
                        }
                        // 生成字幕
                        val subtitleStr: String = model.buildAssSubtitle(list)
                        val audiosDir = "${model.cacheRoot}/${data.id}/audioList.txt"
                        val margeAudioPath = model.getMargeAudioPath(data.id)
                        val finalAudioPath = model.getFinalAudioPath(data.id)
                        if (FileIOUtils.writeFileFromString(audiosDir, fileList)) {
                            // The free-time check runs only after every slice is synthesised,
                            // because it needs the full duration.
                            if (!UserKVOwner.isVip && model.freeSecond < model.audiosAllDuration) {
                                model.needOpenVip.value = true
                                model.loadingEvent.value = event(false)
                            } else {
                                model.loadingEvent.value = event(true)
                                model.getEditorProvider().mergeSubVideo(audiosDir,
                                    model.audiosAllDuration,
                                    margeAudioPath, MergeFailAction(model, data),
                                    ConvertAudioAction(
                                        model,
                                        margeAudioPath,
                                        finalAudioPath,
                                        subtitleStr,
                                        data,
                                        success
                                    )
                                )
                            }
                        } else {
                            model.showLogToast(data.id, false, "音频目录生成失败")
                        }

                    }
                }
            }
        }
    }
}
