/*
 * Groups a float duration, a nullable migration flag and a params string.
 */
package com.pribevia.haoying.main.bean

data class TaskParams(
    val duration: Float,
    val migration: Boolean?,
    val params: String
)
