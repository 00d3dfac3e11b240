/*
 * One subtitle line: its words plus start and end times held as strings.
 */
package com.pribevia.haoying.main.bean

data class SubtitleBean(
    val words: String,
    val start_time: String,
    val end_time: String
)
