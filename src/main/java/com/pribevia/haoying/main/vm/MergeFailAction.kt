/*
 * Reports a failed audio merge for the task through the model's logged toast, as mergeSubVideo's
 * failure action.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanResult

internal class MergeFailAction(
    private val model: AIDigitalHumanCreateModel,
    private val task: AiDigitalHumanResult
) : () -> Unit {
    override fun invoke() {
        model.showLogToast(task.id, false, "音频拼接失败")
    }
}
