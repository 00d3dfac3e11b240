/*
 * Describes one detection pass: the checked image, a success flag, any error, and a face count.
 */
package com.calvirix.common.provider.face_detection

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * Per-face id, bounds and X/Y/Z rotation are read by face index, and each getter can return null.
 */
interface FaceDetectionResult {

    val isSuccess: Boolean

    /**
     * 上传图片识别结果
     */
    val image: Bitmap

    /**
     * 识别的脸数量
     */
    val faceSize: Int

    /**
     * 识别的id
     */
    fun getFaceId(index: Int): Int?

    fun getFaceBound(index: Int): Rect?

    fun getRotX(index: Int): Float?

    fun getRotY(index: Int): Float?

    fun getRotZ(index: Int): Float?

    val exception: Throwable?

}
