package com.pribevia.haoying.main.dub_backend

import com.google.gson.Gson

/**
 * Blank or unparseable JSON gives an empty list. Utterances with endMs <= startMs are dropped, a
 * null text becomes "", and the result is sorted by startMs as findLyricText requires.
 */
internal fun parseLyrics(json: String?): List<LyricLine> {
    if (json.isNullOrBlank()) return emptyList()

    return try {
        val payload = Gson().fromJson(json.trim(), AsrCaptionPayload::class.java)
        payload?.utterances.orEmpty()
            .mapNotNull { u ->
                val s = u.startTime
                val e = u.endTime
                if (e <= s) return@mapNotNull null
                LyricLine(
                    startMs = s,
                    endMs = e,
                    text = u.text ?: ""
                )
            }
            .sortedBy { it.startMs }
    } catch (e: Throwable) {
        emptyList()
    }
}

/**
 * Expects lines sorted by start and not overlapping. For times before the first line or after the
 * last, the nearest end line's text is returned. In a gap, the last line already started is used,
 * e.g. 1500 between [0,1000) and [2000,3000) gives the first line.
 */
internal fun findLyricText(lines: List<LyricLine>, positionMs: Long): String {
    if (lines.isEmpty()) return ""

    var left = 0
    var right = lines.lastIndex
    while (left <= right) {
        // ushr halves the sum without sign trouble if left + right overflows.
        val mid = (left + right) ushr 1
        val line = lines[mid]
        if (positionMs < line.startMs) {
            right = mid - 1
        } else if (positionMs >= line.endMs) {
            left = mid + 1
        } else {
            return line.text
        }
    }

    if (positionMs < lines.first().startMs) return lines.first().text
    if (positionMs >= lines.last().endMs) return lines.last().text

    var fallback = lines.first()
    for (line in lines) {
        if (line.startMs <= positionMs) fallback = line else break
    }
    return fallback.text
}
