/*
 * Converts between millisecond counts and the text formats "hh:mm:ss,ms", "mm:ss" and
 * "mm:ss-mm:ss". Input that does not split into the expected parts makes the parsers throw.
 */
package com.calvirix.digital_human.utils

import kotlin.math.roundToInt

object TimeUtils {
    //00:00:00,100
    fun convertTime2Ms(time: String): Long {
        var ms = 0L
        val spl = time.split(":")
        // Example: "01:02:03,100" gives 3600000 + 120000 + 3000 + 100 = 3723100 ms.
        ms += spl[0].toLong() * 60 * 60 * 1000
        ms += spl[1].toLong() * 60 * 1000
        val spl2 = spl[2].split(",")
        ms += spl2[0].toLong() * 1000
        ms += spl2[1].toLong()
        return ms
    }

    fun format2Double(timeMs: Long): String {
        // Rounds to whole seconds and does not wrap minutes into hours, so 3725400 ms gives
        // "62:05".
        val sec = (timeMs * 1f / 1000).roundToInt()
        val min = sec / 60
        val secTemp = sec % 60
        var minStr: String
        var secTempStr: String
        if (min < 10) {
            minStr = "0$min"
        } else {
            minStr = min.toString()
        }
        if (secTemp < 10) {
            secTempStr = "0$secTemp"
        } else {
            secTempStr = secTemp.toString()
        }
        return "$minStr:$secTempStr"
    }

    fun formatFromDouble(time: String): Long {
        var ms = 0L
        val spl = time.split(":")
        ms += spl[0].toLong() * 60 * 1000
        ms += spl[1].toLong() * 1000
        return ms
    }

    /**
     * Example: "01:00-01:30" gives the pair (60000, 90000).
     */
    fun formatFromDoubleRange(range: String): Pair<Long, Long> {
        val split = range.split("-")
        val startTime = formatFromDouble(split[0])
        val endTime = formatFromDouble(split[1])
        return Pair(startTime, endTime)
    }
}
