/*
 * Formats a second count as "MM:SS" below one hour and as "HH:MM:SS" from one hour up, with every
 * field zero-padded.
 */
package com.calvirix.editor.utils

object VideoCropTimeUtils {

    private fun formatTwoDigits(i: Int): String {
        // Only 0..9 gets a leading zero; larger values are printed unchanged.
        return if (i in 0..9) "0$i" else i.toString()
    }

    fun convertSecondsToTime(seconds: Long): String {
        val totalSeconds = seconds.toInt() // 假设seconds的最大值不超过int的范围

        return when {
            // Zero and negative inputs both give "00:00".
            seconds <= 0L -> "00:00"
            else -> {
                val minutes = totalSeconds / 60
                when {
                    minutes < 60 -> {
                        // For example, 125 seconds gives minutes 2 and secondsPart 5, so the
                        // result is "02:05".
                        val secondsPart = totalSeconds % 60
                        "${formatTwoDigits(minutes)}:${formatTwoDigits(secondsPart)}"
                    }
                    else -> {
                        val hours = minutes / 60
                        // Anything of 100 hours or more (360000 seconds and up) is capped at this
                        // fixed string.
                        if (hours > 99) return "99:59:59" // 处理小时过大的情况
                        val remainingMinutes = minutes % 60
                        // For example, 3725 seconds gives minutes 62, hours 1 and remainingMinutes
                        // 2, so 3725-3600-120 = 5 and the result is "01:02:05".
                        val remainingSeconds = (seconds - hours * 3600 - remainingMinutes * 60).toInt()
                        "${formatTwoDigits(hours)}:${formatTwoDigits(remainingMinutes)}:${formatTwoDigits(remainingSeconds)}"
                    }
                }
            }
        }
    }

}
