package com.pribevia.haoying.main.ui.activity

class ComposeShotsTailProgress(
    private val activity: AIOneClickComposeVideoActivity,
) : (Float) -> Unit {
    /**
     * Local progress 0 maps to 0.85 and 1 maps to 1.0, continuing after the merge stage.
     */
    override fun invoke(localProgress: Float) {
        // Final step fills the remaining 15% after the merge stage
        activity.onComposeProgress(
            0.85f +
                localProgress.coerceIn(0f, 1f) * 0.15f,
        )
    }
}
