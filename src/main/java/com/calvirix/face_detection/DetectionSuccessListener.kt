/*
 * Adapts a face detection task's success callback to a suspended coroutine by resuming the given
 * continuation with the detected face list.
 */
package com.calvirix.face_detection

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation

internal class DetectionSuccessListener(private val continuation: CancellableContinuation<List<Face>>) :
    OnSuccessListener<List<Face>> {
    override fun onSuccess(result: List<Face>) {
        continuation.resumeWith(Result.success(result))
    }
}
