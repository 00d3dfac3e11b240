/*
 * Converts subtitle-style timestamps and "mm:ss" strings to milliseconds, and milliseconds back to
 * "mm:ss".
 */
package com.calvirix.panda_anim.utils

import kotlin.math.roundToInt

object TimeUtils {
    // 把字幕时间转为ms
    fun convertTime2Ms(time: String): Long {
        var ms = 0L
        var parts = time.split(":")
        // 小时
        ms += parts[0].toLong() * 1000 * 60 * 60
        // 分钟
        ms += parts[1].toLong() * 1000 * 60

        // Seconds and milliseconds are split on a comma: "01:02:03,456" gives 3600000 + 120000 +
        // 3000 + 456 = 3723456.
        parts = parts[2].split(",")
        ms += parts[0].toLong() * 1000
        ms += parts[1].toLong()
        return ms
    }

    fun format2Double(timeMs: Long): String {
        // Rounds to the nearest second: 90500 ms gives 90.5, which rounds to 91 and formats as
        // "01:31". Minutes are not capped at 59.
        val total = (timeMs * 1f / 1000).roundToInt()
        val m = total / 60
        val s = total % 60

        return "${if (m < 10) "0$m" else m.toString()}:${if (s < 10) "0$s" else s.toString()}"
    }

    // 把 分:秒 格式的时间转为ms
    fun formatFromDouble(time: String): Long {
        var ms = 0L
        val parts = time.split(":")
        ms += parts[0].toLong() * 1000 * 60
        ms += parts[1].toLong() * 1000
        return ms
    }

    /**
     * "01:30-02:00" gives the pair (90000, 120000).
     */
    fun formatFromDoubleRange(range: String): Pair<Long, Long> {
        val parts = range.split("-")
        return Pair(formatFromDouble(parts[0]), formatFromDouble(parts[1]))
    }
}
