/*
 * Carries the outcome of a face fix step: onSuccess stores both the original and the fixed bitmap,
 * while onFail keeps an optional original plus the throwable and leaves fixImage null.
 */
package com.calvirix.face_detection

import android.graphics.Bitmap
import com.calvirix.common.provider.face_detection.FaceFixResult

class FaceFixResultImpl private constructor(
    override val originalImage: Bitmap?,
    override val fixImage: Bitmap? = null,
    override val exception: Throwable? = null
) : FaceFixResult{

    companion object {
        fun onSuccess(originalImage: Bitmap, fixImage: Bitmap): FaceFixResultImpl {
            return FaceFixResultImpl(originalImage, fixImage)
        }

        fun onFail(originalImage: Bitmap?, exception: Throwable): FaceFixResultImpl {
            return FaceFixResultImpl(originalImage, exception = exception)
        }
    }
}
