/*
 * Wraps a single string id, compared by value as a data class.
 */
package com.calvirix.digital_human.bean

data class ResponseTask(
    val id: String,
)
