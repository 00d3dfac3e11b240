/*
 * Converts between millisecond counts and text times. It parses "HH:MM:SS,mmm" stamps, "MM:SS"
 * times and "MM:SS-MM:SS" ranges, and formats milliseconds back as "MM:SS".
 */
package com.calvirix.original_assistant.utils

import kotlin.math.roundToInt

object TimeUtils {

    /**
     * Parses "HH:MM:SS,mmm". For example, "01:02:03,456" gives 3600000 + 120000 + 3000 + 456 =
     * 3723456. A missing field throws an index error, and non-digits throw NumberFormatException.
     */
    fun convertTime2Ms(str: String): Long {
        var toMilliSecond = 0L
        val parts = str.split(":")
        toMilliSecond += parts[0].toLong() * 3600 * 1000
        toMilliSecond += parts[1].toLong() * 60 * 1000
        val secondParts = parts[2].split(",")
        toMilliSecond += secondParts[0].toLong() * 1000
        toMilliSecond += secondParts[1].toLong()
        return toMilliSecond
    }

    /**
     * Rounds to the nearest whole second first, so 61500 ms becomes 62 s, shown as "01:02".
     * Minutes never roll into hours, so 3600000 ms gives "60:00".
     */
    fun format2Double(timeMs: Long): String {
        val second = (timeMs * 1f / 1000).roundToInt()
        val min = second / 60
        val sec = second % 60
        val minStr = if (min < 10) "0${min}" else "$min"
        val secStr = if (sec < 10) "0${sec}" else "$sec"
        return "$minStr:$secStr"
    }

    fun formatFromDouble(str: String): Long {
        var toMilliSecond = 0L
        val parts = str.split(":")
        toMilliSecond += parts[0].toLong() * 60 * 1000
        toMilliSecond += parts[1].toLong() * 1000
        return toMilliSecond
    }

    fun formatFromDoubleRange(str: String): Pair<Long, Long> {
        val parts = str.split("-")
        return formatFromDouble(parts[0]) to formatFromDouble(parts[1])
    }

}
