/*
 * Groups named, titled options; children may be null when absent.
 */
package com.pribevia.haoying.main.bean

data class AIConfig(
    val children: ArrayList<AIChildren>?,
    val name: String,
    val title: String,
)
