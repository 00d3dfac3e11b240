/*
 * Declares the face module's suspend API: detection of one bitmap, detection plus repair, repair
 * of an earlier detection result, and a same-person check over several bitmaps. detection and
 * fixFace can be called in sequence to split detectionAndFix into two steps, and fixFace may
 * return null.
 */
package com.calvirix.common.provider.face_detection

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.calvirix.architecture.provider.ModuleProvider

/**
 * The defaults are 150x150 for the minimum face, 300x300 for the face scale and 512x512 for the
 * crop.
 */
interface FaceDetectionProvider: ModuleProvider {

    /**
     * 人脸检测
     */
    suspend fun detection(bitmap: Bitmap): FaceDetectionResult

    /**
     * 人脸检测并修复
     */
    suspend fun detectionAndFix(
        bitmap: Bitmap,
        faceMinSize: Size = Size(150, 150),
        faceScaleSize: Size = Size(300, 300),
        cropSize: Size = Size(512, 512)
    ): FaceFixResult

    /**
     * 人脸修复
     */
    suspend fun fixFace(
        result: FaceDetectionResult,
        faceScaleSize: Size = Size(300, 300),
        cropSize: Size = Size(512, 512)
    ): FaceFixResult?

    /**
     * 检测图片中是否是同一个人
     */
    suspend fun isSamePerson(list: List<Bitmap>): Boolean

}
