/*
 * Wraps one ML Kit face detection outcome for a bitmap behind FaceDetectionResult. The companion
 * factories build either a success holding a copy of the face list, a failure holding the
 * throwable, or either one from a Kotlin Result. The per-index getters then read the bounding box,
 * tracking id and head Euler angles from that list.
 */
package com.calvirix.face_detection

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import com.calvirix.common.provider.face_detection.FaceDetectionResult

class FaceDetectionResultImpl private constructor(
    override val image: Bitmap,
    private val faceList: List<Face>? = null,
    override val exception: Throwable? = null
) : FaceDetectionResult {

    /**
     * Each index lookup uses getOrNull, so an index outside the list, or a failed result with no
     * list, yields null instead of throwing; with two faces, index 2 returns null.
     */
    override fun getFaceBound(index: Int): Rect? {
        return faceList?.getOrNull(index)?.boundingBox
    }

    override fun getFaceId(index: Int): Int? {
        return faceList?.getOrNull(index)?.trackingId
    }

    override val faceSize: Int get() {
        return faceList?.size ?: 0
    }

    override fun getRotX(index: Int): Float? {
        return faceList?.getOrNull(index)?.headEulerAngleX
    }

    override fun getRotY(index: Int): Float? {
        return faceList?.getOrNull(index)?.headEulerAngleY
    }

    override fun getRotZ(index: Int): Float? {
        return faceList?.getOrNull(index)?.headEulerAngleZ
    }

    /**
     * Success needs at least one face as well as no exception, so onSuccess with an empty list
     * reports false with faceSize 0.
     */
    override val isSuccess: Boolean get() {
        return faceList.isNullOrEmpty().not() && exception == null
    }

    companion object {

        fun onSuccess(image: Bitmap, faceList: List<Face>): FaceDetectionResult {
            return FaceDetectionResultImpl(image, ArrayList(faceList))
        }

        fun onFail(image: Bitmap, exception: Throwable): FaceDetectionResult {
            return FaceDetectionResultImpl(image, exception = exception)
        }

        fun onResult(image: Bitmap, result: Result<List<Face>>): FaceDetectionResult {
            return FaceDetectionResultImpl(
                image,
                faceList = result.getOrNull()?.let { list ->
                    ArrayList(list)
                },
                exception = result.exceptionOrNull()
            )
        }
    }
}
