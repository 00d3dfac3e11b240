/*
 * Runs after each sub-video of a novel task is generated. Before the last index it starts the next
 * sub-video. At the last index it writes a concat list and asks the editor to merge everything,
 * passing the failure and album-save callbacks.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.blankj.utilcode.util.FileIOUtils

/**
 * 单段视频生成完成后的回调：最后一段时拼接全部视频，否则继续生成下一段。
 */
internal class MergeSubVideoListCallback(
    private val index: Int,
    private val taskList: ArrayList<AiNovelSceneTask>,
    private val model: AINovelModel,
    private val curNovelTaskId: Int,
    private val showSubtitle: Boolean
) : (Float) -> Unit {
    override fun invoke(durationSeconds: Float) {
        if (index == taskList.lastIndex) {
            var content: String = ""
            var duration: Float = 0F
            // Each task index adds a line of the form file '<cache path>', and its durationMS is
            // added in seconds. For example, 1500 ms and 2500 ms give 4.0.
            taskList.forEachIndexed { i, task ->
                ("file '" + model.getNovelSubVideoCachePath(curNovelTaskId, i) + "'\n").apply {
                    content += this
                }
                duration += (task.durationMS.toFloat() / 1000)
            }
            val path: String = model.novelCacheDir + "/" + curNovelTaskId + "/videoList.txt"
            val parCachePath = model.getNovelFinalVideoPath(curNovelTaskId)
            // If the list file cannot be written, the merge is skipped and the failure is
            // reported.
            if (FileIOUtils.writeFileFromString(path, content)) {
                model.editorProvider.mergeSubVideo(path, duration, parCachePath, ConcatFailedCallback(model, curNovelTaskId), SaveAlbumCallback(model, curNovelTaskId))
            } else {
                model.showLogToast(curNovelTaskId, false, "视频目录生成失败")
            }
        } else {
            model.generateSubVideo(curNovelTaskId, taskList, index + 1, showSubtitle)
        }
    }
}
