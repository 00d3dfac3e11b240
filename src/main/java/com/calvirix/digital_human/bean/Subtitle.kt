/*
 * Holds one subtitle entry as two Long values, bg and ed, plus rt and role strings.
 */
package com.calvirix.digital_human.bean

data class Subtitle(
    val bg: Long,
    val ed: Long,
    val rt: String,
    val role: String
)
