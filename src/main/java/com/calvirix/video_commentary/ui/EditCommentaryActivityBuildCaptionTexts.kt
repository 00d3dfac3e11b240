/*
 * Turns each newline in caption text into a literal backslash followed by n.
 */
package com.calvirix.video_commentary.ui

object EditCommentaryActivityBuildCaptionTexts : Function1<String, CharSequence> {
    override fun invoke(text: String): CharSequence {
        return text.replace("\n", "\\n")
    }

}
