/*
 * Wraps a single string payload under the key data.
 */
package com.calvirix.digital_human.bean

data class AiStringData(
    val data: String,
)
