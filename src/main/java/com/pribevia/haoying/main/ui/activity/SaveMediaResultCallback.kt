/*
 * Bridges an integer result callback to a suspended coroutine, which resumes with true only when
 * the code equals 1.
 */
package com.pribevia.haoying.main.ui.activity

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SaveMediaResultCallback(
    private val continuation: CancellableContinuation<Boolean>
) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        // Skips a continuation that is already cancelled or completed, so a late or repeated
        // callback never resumes it twice.
        if (continuation.isActive) {
            continuation.resume(resultCode == 1)
        }
    }
}
