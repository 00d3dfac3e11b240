/*
 * Adapts a face detection task's failure callback to a suspended coroutine by resuming the given
 * continuation with the reported exception.
 */
package com.calvirix.face_detection

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class DetectionFailureListener(private val continuation: CancellableContinuation<List<Face>>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
