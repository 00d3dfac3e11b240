/*
 * Converts times between text and milliseconds: one method parses an hh:mm:ss,mmm stamp into ms,
 * and the other renders ms as mm:ss.
 */
package com.pribevia.haoying.main.utils

import kotlin.math.roundToInt

object TimeUtils {
    /**
     * Example: "01:02:03,450" gives 3600000+120000+3000+450 = 3723450. Input with fewer than three
     * colon parts, or with no comma, throws an index error, and non-digits throw
     * NumberFormatException.
     */
    fun convertTime2Ms(str: String): Long {
        var ms = 0L
        val list = str.split(":")
        ms += list[0].toLong() * 60 * 60 * 1000
        ms += list[1].toLong() * 60 * 1000
        val secondsAndMs = list[2].split(",")
        ms += (secondsAndMs[0].toLong() * 1000)
        ms += secondsAndMs[1].toLong()
        return ms
    }

    fun formatDouble(timeMs:Long):String{
        // This rounds to the nearest second, so 59500 ms becomes 60 and shows as 01:00. Minutes
        // are not capped at 59.
        val totalSeconds = (timeMs * 1F / 1000).roundToInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        var str = ""
        str += if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        str += ":"
        str += if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }
        return str
    }
}
