/*
 * Parses nullable strings into numbers, returning the caller's default instead of throwing. Every
 * overload takes the same path: a null string returns the default at once, otherwise the Kotlin
 * conversion is tried and a NumberFormatException yields the default.
 */
package com.calvirix.video_commentary.utils

object NumberUtils {
    /**
     * Out-of-range text also falls back: "40000" exceeds Short's range, so toShort throws and def
     * is returned.
     */
    fun safeParse(value: String?, def: Short): Short {
        val v = value ?: return def
        return try {
            v.toShort()
        } catch (_: NumberFormatException) {
            def
        }
    }

    fun safeParse(value: String?, def: Int): Int {
        val v = value ?: return def
        return try {
            // Surrounding spaces make the conversion fail, so " 5" returns def rather than 5.
            v.toInt()
        } catch (_: NumberFormatException) {
            def
        }
    }

    fun safeParse(value: String?, def: Long): Long {
        val v = value ?: return def
        return try {
            v.toLong()
        } catch (_: NumberFormatException) {
            def
        }
    }

    fun safeParse(value: String?, def: Float): Float {
        val v = value ?: return def
        return try {
            v.toFloat()
        } catch (_: NumberFormatException) {
            def
        }
    }

    fun safeParse(value: String?, def: Double): Double {
        val v = value ?: return def
        return try {
            v.toDouble()
        } catch (_: NumberFormatException) {
            def
        }
    }
}
