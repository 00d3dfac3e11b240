package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.calvirix.common.tools.ClipboardHelper

internal class PasteClipboardAction(
    private val clipboard: ClipboardHelper,
    private val activity: AIOneClickVideoActivity
) : (View) -> Unit {
    /**
     * A blank clipboard leaves the prompt untouched.
     */
    override fun invoke(view: View) {
        val copied = clipboard.copiedText()
        if (copied.isNotBlank()) {
            // The pasted text is cut to getMaxPromptLength() characters before it replaces the prompt.
            activity.binding.etPrompt.setText(copied.take(activity.getMaxPromptLength()))
            // The cursor goes to the end of the text as it reads after setText; a null text gives
            // 0.
            activity.binding.etPrompt.setSelection(activity.binding.etPrompt.text?.length ?: 0)
        }
    }
}
