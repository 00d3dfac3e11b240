/*
 * Converts between time strings and milliseconds. It handles comma-millisecond timestamps, "MM:SS"
 * or "HH:MM:SS" text and "start-end" ranges. None of the methods validate their input, so
 * malformed text throws from list indexing or toLong.
 */
package com.calvirix.video_commentary.utils

import kotlin.math.roundToInt

object TimeUtils {

    /**
     * 00:52:47,185
     */
    fun convertTime2Ms(time: String): Long {
        // Needs exactly three colon parts and a comma. "00:01:02,500" gives 0 + 60000 + 2000 + 500
        // = 62500.
        val split = time.split(":")
        var millis = 0L
        millis += split[0].toLong() * 60 * 60 * 1000
        millis += split[1].toLong() * 60 * 1000
        val split1 = split[2].split(",")
        millis += split1[0].toLong() * 1000
        millis += split1[1].toLong()
        return millis
    }

    fun format2Double(timeMs: Long): String {
        // Rounds to the nearest whole second and never wraps minutes into hours: 3725400 ms
        // becomes 3725 s, which gives "62:05".
        val timeRaw = (timeMs * 1.0f / 1000).roundToInt()
        val minutes = timeRaw / 60
        val seconds = timeRaw % 60
        val minuteStr = if (minutes < 10) "0$minutes" else minutes.toString()
        val secondStr = if (seconds < 10) "0$seconds" else seconds.toString()
        return "$minuteStr:$secondStr"
    }

    fun formatFromDouble(time: String): Long {
        val split = time.split(":")
        var seconds = 0L
        // Two parts are read as minutes:seconds, and any other count as hours:minutes:seconds.
        // "01:02:03" gives 3723 s, or 3723000 ms. A single part makes split[1] throw.
        if (split.size == 2) {
            seconds += split[0].toLong() * 60
            seconds += split[1].toLong()
        } else {
            seconds += split[0].toLong() * 3600
            seconds += split[1].toLong() * 60
            seconds += split[2].toLong()
        }
        return seconds * 1000
    }

    fun formatFromDoubleRange(range: String): Pair<Long, Long> {
        // "00:10-01:20" yields (10000, 80000). Only the first two pieces are used, so any extra
        // dash is ignored.
        return range.split("-")
            .run {
                val start = formatFromDouble(get(0))
                val end = formatFromDouble(get(1))
                Pair(start, end)
            }

    }
}
