/*
 * Cycles through four fixed hex colours by index modulo four; index 5 gives "#ECE7FB".
 */
package com.pribevia.haoying.main.ui.activity

class ColorsUtil {
    private val colors: Array<String> = arrayOf(
        "#E7FBED",
        "#ECE7FB",
        "#FBE7E7",
        "#E7F6FB",
    )

    fun getCurColor(index: Int): String {
        return colors[index % (colors.size)]
    }
}
