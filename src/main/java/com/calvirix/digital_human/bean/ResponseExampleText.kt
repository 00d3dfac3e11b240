/*
 * Immutable title and text pair, compared by value as a data class.
 */
package com.calvirix.digital_human.bean

data class ResponseExampleText(
    val title: String,
    val text: String
)
