/*
 * Callback for task-detail requests that does nothing when invoked.
 */
package com.pribevia.haoying.main.vm

/**
 * 获取任务详情时使用的空回调。
 */
internal object GetTaskDetailNoOp : () -> Unit {
    override fun invoke() {}
}
