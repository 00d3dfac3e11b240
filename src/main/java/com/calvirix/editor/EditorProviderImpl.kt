/*
 * Adapts the EditorProvider contract onto FfmpegTools, EditorUtils and the NvsStreamingContext
 * SDK. Each of the four video-building methods starts an FfmpegTools job with
 * ActivityStack.topActivity and maps its MovieGeneratorProgressCallback onto the caller's lambdas:
 * onFail goes to fail, onFinish to success and onProgress to progress, while onBegin does nothing.
 * Watermarking and album saving go to EditorUtils, and saveToAlbumHasWaterMark chains the two so
 * that only the watermarked copy is saved. getVideoInfo reads the size of the first video stream
 * synchronously and returns it as strings.
 */
package com.calvirix.editor

import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback
import com.calvirix.editor.utils.FfmpegTools
import com.meicam.sdk.NvsStreamingContext
import java.io.File
import java.util.HashMap

class EditorProviderImpl : EditorProvider {

    override fun mergeSubVideo(
        subVideoListFilePath: String,
        videoTime: Float,
        targetPath: String,
        fail: () -> Unit,
        success: () -> Unit,
        progress: (Float) -> Unit
    ) {
        FfmpegTools.mergeSubVideo(ActivityStack.topActivity,
            subVideoListFilePath,
            videoTime,
            targetPath,
            object : MovieGeneratorProgressCallback(){
                override fun onBegin() {}

                // The error code is dropped, so callers learn only that the merge failed, not why.
                override fun onFail(errorCode: Int) {
                    fail()
                }

                // The produced File and the reported time are ignored, so callers must find the
                // result at the targetPath they supplied.
                override fun onFinish(file: File?, videoTime: Float) {
                    success()
                }

                override fun onProgress(value: Float) {
                    progress(value)
                }

            })
    }

    override fun addWatchMarks(
        resList: List<List<Int>>,
        orgFilePath: String,
        success: (String?) -> Unit
    ) {
        EditorUtils.addWaterMark(resList, orgFilePath,success)
    }

    override fun saveToAlbumHasWaterMark(
        resList: List<List<Int>>,
        orgFilePath: String,
        call: (Int) -> Unit
    ) {
        // The album save runs inside the watermark callback, so it can start only after
        // EditorUtils has delivered the watermarked file's path.
        addWatchMarks(resList, orgFilePath){
            if (it!=null){
                // With rename false and newName null, the file keeps the watermarked file's name.
                EditorUtils.saveToAlbum(it, false, null, call)
            }else{
                // If watermarking yields no path, no save is attempted and 0 is passed straight to
                // call.
                call(0)
            }
        }
    }
    override fun savaToAlbum(orgFilePath: String,  rename: Boolean, newName: String?, call: (Int) -> Unit) {
        EditorUtils.saveToAlbum(orgFilePath, rename,newName, call)
    }

    override fun getVideoInfo(filePath: String?): Map<String, String> {
        // The info lookup may return null, so every later read is null-safe.
        val videoInfo = NvsStreamingContext.getAVInfoFromFile(filePath, 0)
        val videoRes = videoInfo?.getVideoStreamDimension(0)
        return HashMap<String, String>().apply {
            // A missing info object or dimension becomes "0". For example, an unreadable file
            // returns height "0" and width "0" rather than failing.
            this["height"] = (videoRes?.height ?: 0).toString()
            this["width"] = (videoRes?.width ?: 0).toString()
        }
    }

    override fun createVideoWithSubtitle(
        videoPath: String,
        srtPath: String,
        videoTime: Float,
        targetPath: String,
        fail: () -> Unit,
        success: () -> Unit,
        progress: (Float) -> Unit
    ) {
        FfmpegTools.createVideoWithSubtitle(ActivityStack.topActivity,
            videoPath, srtPath,videoTime, targetPath,object : MovieGeneratorProgressCallback(){
                override fun onBegin() {}

                override fun onFail(errorCode: Int) {fail()}

                override fun onFinish(file: File?, videoTime: Float) {success()}

                override fun onProgress(value: Float) {progress(value)}

            })
    }

    override fun createVideoWithAudio(
        videoPath: String,
        audioPath: String,
        srtPath: String,
        showSubtitle: Boolean,
        videoTime: Float,
        targetPath: String,
        addAigcLabel: Boolean,
        fail: () -> Unit,
        success: () -> Unit,
        progress: (Float) -> Unit
    ) {
        FfmpegTools.createVideoWithAudio(ActivityStack.topActivity,
            videoPath, audioPath, srtPath,showSubtitle,videoTime, targetPath,addAigcLabel,object : MovieGeneratorProgressCallback(){
                override fun onBegin() {}

                override fun onFail(errorCode: Int) { fail()
                }

                override fun onFinish(file: File?, videoTime: Float) {success()
                }

                override fun onProgress(value: Float) {
                    progress(value)
                }

            })
    }

    override fun createSubVideo(
        picPath: String,
        audioPath: String,
        srtPath: String,
        showSubtitle: Boolean,
        videoTime: Float,
        targetPath: String,
        addAigcLabel: Boolean,
        fail: () -> Unit,
        success: () -> Unit,
        progress: (Float) -> Unit
    ) {
        // The argument order here differs from createVideoWithAudio: srtPath and showSubtitle come
        // before audioPath, so check positions when editing this call.
        FfmpegTools.createSubVideo(ActivityStack.topActivity,
            picPath, srtPath,showSubtitle,audioPath,videoTime, targetPath,addAigcLabel,object : MovieGeneratorProgressCallback(){
                override fun onBegin() {}

                override fun onFail(errorCode: Int) {
                    fail()
                }

                override fun onFinish(file: File?, videoTime: Float) {success()
                }

                override fun onProgress(value: Float) {progress(value)
                }

            })
    }

}
