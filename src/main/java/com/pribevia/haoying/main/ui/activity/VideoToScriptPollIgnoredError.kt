/*
 * Cancellation handler used when a failed submit resumes with null; it ignores the Throwable.
 */
package com.pribevia.haoying.main.ui.activity

internal object VideoToScriptPollIgnoredError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
