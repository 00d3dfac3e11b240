/*
 * Carries only the identifier of a task as a string.
 */
package com.calvirix.panda_anim.bean

data class ResponseTask(
    val id: String,
)
