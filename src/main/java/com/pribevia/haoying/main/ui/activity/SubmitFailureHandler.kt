/*
 * Turns any submit error into one fixed failure message for the callback and discards the
 * throwable.
 */
package com.pribevia.haoying.main.ui.activity

class SubmitFailureHandler(
    private val failed: (String) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        failed("提交任务失败")
    }
}
