/*
 * Immutable value holder with a single nullable Int field, ghostCutDuration.
 */
package com.pribevia.haoying.main.bean

data class ResponseDurationConfig(
    val ghostCutDuration: Int?
)
