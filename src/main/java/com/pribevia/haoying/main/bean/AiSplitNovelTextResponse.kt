/*
 * Response wrapper carrying a mutable ArrayList of strings under the key list.
 */
package com.pribevia.haoying.main.bean

data class AiSplitNovelTextResponse(
    val list: ArrayList<String>
)
