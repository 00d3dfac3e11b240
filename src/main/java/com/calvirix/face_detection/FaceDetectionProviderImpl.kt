/*
 * Implements FaceDetectionProvider on an ML Kit face detector that is built on first use.
 * detection turns the detector's task callbacks into a suspend call through the two listener
 * classes and wraps the faces in a FaceDetectionResultImpl. detectionAndFix requires exactly one
 * large, fully visible face and then hands the result to fixFace. fixFace scales and moves the
 * original image so that face sits centered in a new bitmap. isSamePerson runs detection on every
 * bitmap at once and compares the face ids.
 */
package com.calvirix.face_detection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.calvirix.common.provider.face_detection.FaceDetectionProvider
import com.calvirix.common.provider.face_detection.FaceDetectionResult
import com.calvirix.common.provider.face_detection.FaceFixResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FaceDetectionProviderImpl : FaceDetectionProvider {

    /**
     * Built on the first getFaceDetector call, with accurate mode and tracking on; the detector's
     * work goes through runInCoroutine rather than the detector's default executor.
     */
    private val faceDetectorLazy = lazy {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .enableTracking()
            .setExecutor { runnable: Runnable ->
                runInCoroutine(runnable)
            }
            .build()
        FaceDetection.getClient(options)
    }

    /**
     * Each runnable the detector submits runs in its own coroutine on Dispatchers.Default, started
     * from a new MainScope.
     */
    private fun runInCoroutine(runnable: Runnable) {
        MainScope().launch(Dispatchers.Default) {
            runnable.run()
        }
    }

    private fun getFaceDetector(): FaceDetector {
        return faceDetectorLazy.value
    }

    /**
     * Bitmaps under 480 wide or 360 high fail without reaching the detector. For other bitmaps,
     * runCatching turns the detector's outcome into a Result, either the face list or the
     * exception, before it is wrapped.
     */
    override suspend fun detection(bitmap: Bitmap): FaceDetectionResult =
        withContext(Dispatchers.IO) {
            // Every call waits 500 ms before checking the bitmap.
            delay(500)
            val w = bitmap.width
            val h = bitmap.height
            if (w < 480 || h < 360) {
                FaceDetectionResultImpl.onFail(
                    bitmap,
                    IllegalArgumentException("图片太小")
                )
            } else {
                FaceDetectionResultImpl.onResult(
                    bitmap,
                    runCatching {
                        // Suspends until one of the two listeners resumes the continuation;
                        // rotation 0 means the bitmap is taken as already upright.
                        suspendCancellableCoroutine<List<Face>> { continuation ->
                            getFaceDetector().process(
                                InputImage.fromBitmap(
                                    bitmap,
                                    0
                                )
                            ).apply {
                                addOnSuccessListener(DetectionSuccessListener(continuation))
                                addOnFailureListener(DetectionFailureListener(continuation))
                            }
                        }
                    }
                )
            }
        }

    /**
     * Checks run in this order: detection succeeded, exactly one face, a bound exists, the bound
     * is at least faceMinSize in both sides, and the bound lies inside the image. Only then does
     * fixFace run.
     */
    override suspend fun detectionAndFix(
        bitmap: Bitmap,
        faceMinSize: Size,
        faceScaleSize: Size,
        cropSize: Size,
    ): FaceFixResult {
        val r = detection(bitmap)
        return if (!r.isSuccess) {
            FaceFixResultImpl.onFail(r.image, r.exception ?: IllegalStateException("检测失败"))
        } else if (r.faceSize != 1) {
            FaceFixResultImpl.onFail(r.image, IllegalArgumentException("多张脸"))
        } else {
            val bounds = r.getFaceBound(0)
            if (bounds == null) {
                FaceFixResultImpl.onFail(r.image, IllegalArgumentException("人脸不完整"))
            } else if (bounds.width() < faceMinSize.width || bounds.height() < faceMinSize.height) {
                FaceFixResultImpl.onFail(r.image, IllegalArgumentException("人脸过小"))
            } else {
                val l = 0
                // The top margin grows with the face. A face 120 pixels tall must start at y of at
                // least 20. The other margins are zero, so the remaining sides only need to lie
                // within the bitmap.
                val t = bounds.height() / 6f
                val rt = 0
                val b = 0

                if (bounds.left < l ||
                    bounds.right > bitmap.width - rt ||
                    bounds.top < t ||
                    bounds.bottom > bitmap.height - b
                ) {
                    FaceFixResultImpl.onFail(r.image, IllegalArgumentException("人脸不完整"))
                } else {
                    fixFace(r, faceScaleSize, cropSize)
                }
            }
        }
    }

    /**
     * Scales the first face so that its longer side matches the same side of faceScaleSize, and
     * centers it in a new ARGB_8888 bitmap of cropSize. Any size under 1 fails before anything is
     * drawn.
     */
    override suspend fun fixFace(
        result: FaceDetectionResult,     // 原始图像检测结果
        faceScaleSize: Size,   // 原始人脸缩放后应该占的尺寸
        cropSize: Size,// 输出尺寸

        ): FaceFixResultImpl =
        withContext(Dispatchers.IO) {
            if (!result.isSuccess) {
                return@withContext FaceFixResultImpl.onFail(
                    result.image,
                    result.exception ?: IllegalStateException("图像检测结果失败")
                )
            }
            if (faceScaleSize.width <= 0 || faceScaleSize.height <= 0) {
                return@withContext FaceFixResultImpl.onFail(
                    result.image,
                    IllegalStateException("faceScaleSize 宽或高不能小于 1")
                )
            }
            if (cropSize.width <= 0 || cropSize.height <= 0) {
                return@withContext FaceFixResultImpl.onFail(
                    result.image,
                    IllegalStateException("cropSize 宽或高不能小于 1")
                )
            }
            result.getFaceBound(0)?.let { headBound ->
                val fixedImage = withContext(Dispatchers.Default) {
                    val newBitmap =
                        Bitmap.createBitmap(cropSize.width, cropSize.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(newBitmap)
                    val matrix = Matrix()
                    val scaleBaseSide: Int
                    val faceScaleBaseSize: Float
                    // The longer side of the bound sets the scale; when the sides are equal,
                    // height is used.
                    if (headBound.width() > headBound.height()) {
                        faceScaleBaseSize = faceScaleSize.width.toFloat()
                        scaleBaseSide = headBound.width()
                    } else {
                        faceScaleBaseSize = faceScaleSize.height.toFloat()
                        scaleBaseSide = headBound.height()
                    }
                    // Example: a 200x250 bound with faceScaleSize 240x300 picks height, giving
                    // fixScale 300/250 = 1.2 and a scaled face of 240x300.
                    val fixScale = faceScaleBaseSize / scaleBaseSide

                    val scaledRealHalfWidth = fixScale * headBound.width() / 2
                    val scaledRealHalfHeight = fixScale * headBound.height() / 2

                    val offsetX =
                        -(headBound.exactCenterX() - scaledRealHalfWidth - (cropSize.width - faceScaleSize.width) / 2f)
                    val offsetY =
                        -(headBound.exactCenterY() - scaledRealHalfHeight - (cropSize.height - faceScaleSize.height) / 2f)

                    // Scaling about the face center keeps that center in place, so the translation
                    // only moves the scaled box's top-left corner to the crop margin. With
                    // cropSize 400x500 and the 240x300 face above, that corner lands at (80, 100).
                    matrix.postScale(
                        fixScale,
                        fixScale,
                        headBound.exactCenterX(),
                        headBound.exactCenterY()
                    )

                    matrix.postTranslate(
                        offsetX,
                        offsetY,
                    )

                    // Image parts outside the crop are clipped; crop areas the image does not
                    // cover stay as the new bitmap's initial pixels.
                    canvas.drawBitmap(result.image, matrix, Paint(Paint.ANTI_ALIAS_FLAG))

                    newBitmap
                }
                FaceFixResultImpl.onSuccess(
                    result.image,
                    fixedImage,
                )
            } ?: run {
                FaceFixResultImpl.onFail(result.image, IllegalStateException("未检测到人像"))
            }
        }

    /**
     * An empty list returns false. Otherwise every bitmap must succeed with exactly one face, and
     * every face must share the first face's id.
     */
    override suspend fun isSamePerson(list: List<Bitmap>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        return coroutineScope {
            val defers = mutableListOf<Deferred<FaceDetectionResult>>()
            list.forEach {
                // All detections start at once in this scope and are awaited in list order.
                defers.add(async {
                    detection(it)
                })
            }
            val items = mutableListOf<FaceDetectionResult>()
            defers.forEach {
                it.await().apply {
                    if (isSuccess && faceSize == 1) {
                        items.add(this)
                    }
                }
            }
            // A bitmap that failed or did not show exactly one face was skipped, so the counts
            // differ.
            if (items.size != list.size) {
                return@coroutineScope false
            }
            // A null id on the first face also gives false.
            return@coroutineScope items.getOrNull(0)?.getFaceId(0)?.let { id ->
                val matched = mutableListOf<FaceDetectionResult>()
                items.forEach {
                    if (it.getFaceId(0) == id) {
                        matched.add(it)
                    }
                }
                return@let matched.size == list.size
            } ?: false
        }
    }
}
