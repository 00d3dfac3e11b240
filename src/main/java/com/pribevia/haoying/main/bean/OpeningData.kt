/*
 * Pairs a quote's text with its date, stored as a list of strings.
 */
package com.pribevia.haoying.main.bean

data class OpeningData(
    /** 日期 */
    val date: List<String>,
    /** 引言内容 */
    val text: String
)
