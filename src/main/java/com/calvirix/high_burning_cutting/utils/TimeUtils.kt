/*
 * Converts between millisecond durations and text: subtitle-style timestamps, minute:second
 * strings and ranges of them, and short Chinese labels.
 */
package com.calvirix.high_burning_cutting.utils

import kotlin.math.roundToInt

object TimeUtils {

    /**
     * Expects "HH:MM:SS,mmm"; "01:02:03,450" gives 3723450. Missing parts throw
     * IndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    fun convertTime2Ms(time: String): Long {
        var ms = 0L
        val msStrArr = time.split(":")
        ms += msStrArr[0].toLong() * 60 * 60 * 1000
        ms += msStrArr[1].toLong() * 60 * 1000
        val secondArr = msStrArr[2].split(",")
        ms += secondArr[0].toLong() * 1000
        ms += secondArr[1].toLong()
        return ms
    }

    fun format2Double(timeMs: Long): String {
        // Rounds to the nearest second and lets minutes go past 59, so 89500 ms gives "01:30".
        val sec = (timeMs * 1.0f / 1000).roundToInt()
        var m = sec / 60
        var s = sec % 60
        val mS = if (m < 10) "0$m" else m.toString()
        val sS = if (s < 10) "0$s" else s.toString()
        return "$mS:$sS"
    }

    /**
     * Truncates instead of rounding, so 125000 ms gives "2分钟".
     */
    fun formatChinese(timeMs: Long): String {
        val sec = timeMs / 1000
        return if (sec >= 60) {
            (sec / 60).toString() + "分钟"
        } else {
            sec.toString() + "秒"
        }
    }

    fun formatFromDouble(time: String): Long {
        var format = 0L
        val msStrArr = time.split(":")
        format += msStrArr[0].toLong() * 60 * 1000
        format += msStrArr[1].toLong() * 1000
        return format
    }

    /**
     * "01:30-02:00" gives (90000, 120000).
     */
    fun formatFromDoubleRange(range: String): Pair<Long, Long> {
        val msStrArr = range.split("-")
        return Pair(formatFromDouble(msStrArr[0]), formatFromDouble(msStrArr[1]))
    }
}
