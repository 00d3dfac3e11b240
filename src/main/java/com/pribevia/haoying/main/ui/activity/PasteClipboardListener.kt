/*
 * Click handler that copies clipboard text into the activity's prompt field, truncated, and moves
 * the cursor to its end.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.calvirix.common.tools.ClipboardHelper

class PasteClipboardListener(
    private val clipboard: ClipboardHelper,
    private val activity: AITextToVideoActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = clipboard.copiedText()
        // Blank or whitespace-only clipboard text leaves the current prompt untouched.
        if (text.isNotBlank()) {
            // Pasted prompt is capped at 2500 characters
            activity.binding.etPrompt.setText(text.take(2500))
            // Places the cursor after the last character, falling back to 0 when the text is null.
            activity.binding.etPrompt.setSelection(activity.binding.etPrompt.text?.length ?: 0)
        }
    }
}
