/*
 * Wraps the single id of a commit-task response as a non-null string.
 */
package com.calvirix.imagetransvideo.bean

data class ResponseCommitTask(
    val id: String
)
