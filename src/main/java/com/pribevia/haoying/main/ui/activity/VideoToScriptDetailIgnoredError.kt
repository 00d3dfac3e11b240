/*
 * Cancellation handler passed when resuming a detail continuation; it accepts any Throwable and
 * does nothing with it.
 */
package com.pribevia.haoying.main.ui.activity

internal object VideoToScriptDetailIgnoredError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
