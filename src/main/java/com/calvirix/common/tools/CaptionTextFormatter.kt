/*
 * Splits caption text into subtitle segments and works out line limits for them. buildSegments
 * strips line breaks, cuts the text into sentences that end at a punctuation mark, slices each
 * sentence into chunks of at most lineChars times lineCount characters via findBreakIndex, and
 * wraps each chunk into lines with the recursive wrapLine. The two maxLineChars helpers derive a
 * per-line limit from the video width or the font size, and timingLength gives a character weight
 * for timing.
 */
package com.calvirix.common.tools

object CaptionTextFormatter {

    private val punctuationChars = setOf('，', '。', '？', '！', '；', '、', ',', '.', '?', '!', ';')

    @JvmStatic
    fun wrapByLineLength(text: String, maxLineChars: Int): String {
        return buildSegments(text, maxLineChars, maxLines = 1).joinToString("\n")
    }

    @JvmStatic
    fun buildSegments(
        text: String,
        maxLineChars: Int,
        maxLines: Int = 2
    ): List<String> {
        val normalized = normalizeText(text)
        if (normalized.isBlank()) return emptyList()

        // Limits below 1 are raised to 1 so the slicing loop always moves forward; with lineChars
        // 10 and two lines, a chunk holds up to 20 characters.
        val lineChars = maxLineChars.coerceAtLeast(1)
        val lineCount = maxLines.coerceAtLeast(1)
        val segmentChars = lineChars * lineCount

        val result = mutableListOf<String>()
        splitSentences(normalized).forEach { sentence ->
            var start = 0
            while (start < sentence.length) {
                val end = findBreakIndex(sentence, start, segmentChars, lineChars)
                val part = sentence.substring(start, end).trim()
                if (part.isNotBlank()) {
                    result.add(wrapLine(part, lineChars, lineCount))
                }
                start = end
            }
        }
        return result
    }

    @JvmStatic
    fun maxLineCharsByVideoWidth(
        videoWidth: Int,
        charWidth: Int = 42,
        minChars: Int = 14,
        maxChars: Int = 22
    ): Int {
        // A missing size falls back to minChars; otherwise 1080 / 42 gives 25, which is clamped to
        // 22.
        if (videoWidth <= 0 || charWidth <= 0) return minChars
        return (videoWidth / charWidth).coerceIn(minChars, maxChars)
    }

    @JvmStatic
    fun maxLineCharsByFontSize(
        videoWidth: Int,
        fontSize: Int,
        scale: Float = 1f,
        minChars: Int = 1,
        maxChars: Int = 12,
        safeWidthRatio: Float = 0.9f
    ): Int {
        // A non-positive width defaults to 720 and a non-positive scaled size to 42; for width 720
        // and size 120, 648 / 62.4 gives 10.
        val width = if (videoWidth > 0) videoWidth else 720
        val scaledFontSize = (fontSize * scale).takeIf { it > 0f } ?: 42f
        val textWidth = scaledFontSize * 0.52f
        val availableWidth = width * safeWidthRatio
        return (availableWidth / textWidth).toInt().coerceIn(minChars, maxChars)
    }

    /**
     * Counts non-whitespace characters, never less than 1, so an empty caption still weighs 1.
     */
    @JvmStatic
    fun timingLength(text: String): Int = text.count { !it.isWhitespace() && it != '\n' && it != '\r' }
        .coerceAtLeast(1)

    /**
     * Each sentence keeps its closing punctuation mark, and any text after the last mark becomes a
     * final sentence.
     */
    private fun splitSentences(text: String): List<String> {
        val sentences = mutableListOf<String>()
        val current = StringBuilder()

        text.forEach { char ->
            current.append(char)
            if (char in punctuationChars) {
                val sentence = current.toString().trim()
                if (sentence.isNotBlank()) {
                    sentences.add(sentence)
                }
                current.clear()
            }
        }

        val tail = current.toString().trim()
        if (tail.isNotBlank()) {
            sentences.add(tail)
        }
        return sentences
    }

    /**
     * When the rest of the sentence fits, it returns the sentence end. Otherwise it scans back
     * from hardEnd to start plus lineChars and cuts just after a punctuation mark so the first
     * line stays full; with no mark it cuts at hardEnd.
     */
    private fun findBreakIndex(text: String, start: Int, segmentChars: Int, lineChars: Int): Int {
        val hardEnd = (start + segmentChars).coerceAtMost(text.length)
        if (hardEnd >= text.length) return text.length

        val lower = (start + lineChars).coerceAtMost(hardEnd)
        var index = hardEnd - 1
        while (index >= lower) {
            if (text[index] in punctuationChars) return index + 1
            index--
        }
        return hardEnd
    }

    /**
     * Produces at most maxLines lines, each within lineChars when the text fits them.
     */
    private fun wrapLine(text: String, lineChars: Int, maxLines: Int): String {
        if (maxLines <= 1 || text.length <= lineChars) return text

        val firstLineMax = lineChars
        val maxSecondLine = lineChars * (maxLines - 1)

        // Splitting no earlier than length minus the remaining lines' chars keeps the rest within them.
        // For 18 chars and lineChars 10, indexes 9 and 8 are searched, else it splits at 10.
        val lower = (text.length - maxSecondLine).coerceAtLeast(1)
        val hardEnd = firstLineMax.coerceAtMost(text.length)
        var end = hardEnd
        for (index in (hardEnd - 1) downTo lower) {
            if (text[index] in punctuationChars) {
                end = index + 1
                break
            }
            if (index == lower) {
                end = hardEnd
                break
            }
        }

        val first = text.substring(0, end).trim()
        // The remainder is wrapped with one line fewer; at one line it is returned whole, so the
        // last line can run past lineChars.
        val second = wrapLine(text.substring(end).trim(), lineChars, maxLines - 1)
        return if (second.isBlank()) first else "$first\n$second"
    }

    private fun normalizeText(text: String): String {
        // Removes both the two-character backslash-n sequence and real line breaks, so wrapping
        // starts from a single line.
        return text.replace("\\n", "")
            .replace("\n", "")
            .replace("\r", "")
            .trim()
    }
}
