/*
 * Holds the original and repaired images of a face repair, along with any error.
 */
package com.calvirix.common.provider.face_detection

import android.graphics.Bitmap

interface FaceFixResult {

    /**
     * True only when there is no exception and a repaired bitmap exists.
     */
    val isSuccess: Boolean
        get() = exception == null && fixImage != null

    /**
     * 原始图片
     */
    val originalImage: Bitmap?

    /**
     * 修复后的图片
     */
    val fixImage: Bitmap?

    /**
     * 错误信息
     */
    val exception: Throwable?

}
