package com.pribevia.haoying.main.utils

import kotlin.math.roundToInt

object TimeUtils {
    /**
     * Parses "H:M:S,ms", for example "01:02:03,004" gives 3723004. Missing fields or non-digits
     * throw.
     */
    fun convertTime2Ms(str: String): Long {
        var ms = 0L
        val list = str.split(":")
        ms += list[0].toLong() * 60 * 60 * 1000
        ms += list[1].toLong() * 60 * 1000
        val list1 = list[2].split(",")
        ms += (list1[0].toLong() * 1000)
        ms += list1[1].toLong()
        return ms
    }

    /**
     * Rounds to whole seconds, then prints total minutes and seconds: 125600 gives "02:06".
     */
    fun formatDouble(timeMs:Long):String{
        val ms = (timeMs * 1F / 1000).roundToInt()
        val hour = ms / 60
        val minute = ms % 60
        var str = ""
        str += if (hour < 10) {
            "0$hour"
        } else {
            "$hour"
        }
        str += ":"
        str += if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }
        return str
    }
}
