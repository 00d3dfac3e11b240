/*
 * Shows a log toast saying video concatenation failed for this novel task.
 */
package com.pribevia.haoying.main.vm

/**
 * 视频拼接失败的回调。
 */
internal class ConcatFailedCallback(
    private val model: AINovelModel,
    private val curNovelTaskId: Int
) : () -> Unit {
    override fun invoke() {
        model.showLogToast(curNovelTaskId, false, "视频拼接失败")
    }
}
