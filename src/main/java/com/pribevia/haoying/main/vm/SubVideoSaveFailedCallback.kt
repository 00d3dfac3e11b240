/*
 * Shows a log toast saying the sub-video at this index failed to save for the task.
 */
package com.pribevia.haoying.main.vm

/**
 * 子视频保存失败时的回调。
 */
internal class SubVideoSaveFailedCallback(
    private val index: Int,
    private val model: AINovelModel,
    private val curNovelTaskId: Int
) : () -> Unit {
    override fun invoke() {
        model.showLogToast(curNovelTaskId, false, "第${index}段视频保存失败")
    }
}
