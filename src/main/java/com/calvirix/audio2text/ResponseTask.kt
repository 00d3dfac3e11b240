/*
 * Holds the id string of a task that the service returns.
 */
package com.calvirix.audio2text

data class ResponseTask(
    val id: String
)
