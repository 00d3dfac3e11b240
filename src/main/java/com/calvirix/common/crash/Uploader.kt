/*
 * Takes a log path plus a type tag; noop accepts both and does nothing.
 */
package com.calvirix.common.crash

fun interface Uploader {
    fun upload(path: String, type: String)

    companion object {
        val noop: Uploader = Uploader { path, type -> logUpload(path, type) }

        private fun logUpload(path: String, type: String) {}
    }
}
