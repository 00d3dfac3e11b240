/*
 * Declares the editor module's contract for building videos from an image or a video with audio
 * and subtitles, merging sub-videos, adding watermarks, reading video info and saving to the
 * album. The create and merge operations return nothing and report back through fail, success and
 * progress callbacks, each defaulting to a no-op so callers may omit them. addWatchMarks and
 * saveToAlbumHasWaterMark take a list of integer lists, and they and savaToAlbum report through
 * one callback taking a String? or an Int.
 */
package com.calvirix.common.provider.editor

import com.calvirix.architecture.provider.ModuleProvider

/**
 * getVideoInfo is the only member that returns its result directly, as a map from String keys to
 * String values.
 */
interface EditorProvider : ModuleProvider {

    /**
     * 创建视频（通过图片）
     */
    fun createSubVideo(
        picPath: String,
        audioPath: String,
        srtPath: String,
        showSubtitle: Boolean,
        videoTime: Float,
        targetPath: String,
        addAigcLabel: Boolean = false,
        fail: () -> Unit = {},
        success: () -> Unit = {},
        progress: (Float) -> Unit = {}
    )

    /**
     * 创建视频（通过视频）
     */
    fun createVideoWithAudio(
        videoPath: String,
        audioPath: String,
        srtPath: String,
        showSubtitle: Boolean,
        videoTime: Float,
        targetPath: String ,
        addAigcLabel: Boolean = false,
        fail: () -> Unit = {},
        success: () -> Unit = {},
        progress: (Float) -> Unit = {},
    )

    /**
     * 合并视频
     */
    fun mergeSubVideo(
        subVideoListFilePath: String,
        videoTime: Float,
        targetPath: String,
        fail: () -> Unit = {},
        success: () -> Unit = {},
        progress: (Float) -> Unit = {}
    )

    /**
     * 添加水印
     */
    fun addWatchMarks(resList: List<List<Int>>, orgFilePath: String, success: (String?) -> Unit = {})

    /**
     * 获取视频信息
     */
    fun getVideoInfo(filePath: String?): Map<String, String>

    /**
     * 保存到相册
     */
    fun savaToAlbum(orgFilePath: String, rename: Boolean, newName: String?, call: (Int) -> Unit = {})

    /**
     * 仅加字幕
     */
    fun createVideoWithSubtitle(videoPath: String, srtPath: String, videoTime: Float, targetPath: String, fail: () -> Unit = {}, success: () -> Unit = {}, progress: (Float) -> Unit = {})

    /**
     * 保存添加水印的视频到相册
     */
    fun saveToAlbumHasWaterMark(resList: List<List<Int>>, orgFilePath: String, call: (Int) -> Unit = {})
}
