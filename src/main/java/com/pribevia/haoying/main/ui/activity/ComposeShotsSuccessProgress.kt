/*
 * Uses the same mapping as the segment callback: clamped local progress times durationSec, plus
 * the shared completed duration, over the total, times 0.85.
 */
package com.pribevia.haoying.main.ui.activity

import kotlin.jvm.internal.Ref

class ComposeShotsSuccessProgress(
    private val completedDuration: Ref.FloatRef,
    private val durationSec: Float,
    private val totalDuration: Float,
    private val activity: AIOneClickComposeVideoActivity,
) : (Float) -> Unit {
    override fun invoke(localProgress: Float) {
        // For example, 15s done, a 5s segment at 1 and 20s total reach exactly 0.85.
        val mergeProgress = (completedDuration.element + durationSec * localProgress.coerceIn(0f, 1f)) /
            totalDuration * 0.85f
        activity.onComposeProgress(mergeProgress)
    }
}
