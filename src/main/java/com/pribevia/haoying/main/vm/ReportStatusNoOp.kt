/*
 * Status-report callback that does nothing when invoked.
 */
package com.pribevia.haoying.main.vm

/**
 * 上报生成状态时使用的空回调。
 */
internal object ReportStatusNoOp : () -> Unit {
    override fun invoke() {}
}
