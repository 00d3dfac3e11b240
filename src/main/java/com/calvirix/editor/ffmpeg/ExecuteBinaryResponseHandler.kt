/*
 * Callback base with empty hooks, so subclasses override only the events they need.
 */
package com.calvirix.editor.ffmpeg

open class ExecuteBinaryResponseHandler {
    open fun onFailure(message: String) {
    }

    open fun onSuccess(message: String) {
    }

    open fun onProgress(message: String) {
    }

    open fun onStart() {
    }

    open fun onFinish() {
    }
}
