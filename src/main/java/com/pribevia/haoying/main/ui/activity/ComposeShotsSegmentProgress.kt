/*
 * Maps one segment's local progress onto the overall bar as finished duration plus this segment's
 * clamped share, divided by the total and scaled to 85%.
 */
package com.pribevia.haoying.main.ui.activity

import kotlin.jvm.internal.Ref

class ComposeShotsSegmentProgress(
    private val completedDuration: Ref.FloatRef,
    private val durationSec: Float,
    private val totalDuration: Float,
    private val activity: AIOneClickComposeVideoActivity,
) : (Float) -> Unit {
    override fun invoke(localProgress: Float) {
        // Segment merging covers the first 85% of the overall progress
        val mergeProgress = (completedDuration.element + durationSec * localProgress.coerceIn(0f, 1f)) /
            totalDuration * 0.85f
        // For example, 10s done, a 5s segment at 0.4 and 20s total give (10+2)/20*0.85 = 0.51.
        activity.onComposeProgress(mergeProgress)
    }
}
