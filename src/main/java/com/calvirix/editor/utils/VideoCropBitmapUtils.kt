/*
 * Bitmap helpers for video cropping. getAlphaBitmap returns a copy of an image with one fixed
 * alpha value for every pixel. Each getVideoThumb overload asks VideoCropFfmpegTools to write one
 * frame to a PNG file and then decodes that file.
 */
package com.calvirix.editor.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object VideoCropBitmapUtils {

    /**
     * 获取带透明度的Bitmap number:0~100
     */
    fun getAlphaBitmap(sourceImg: Bitmap, number: Int): Bitmap? {
        val argb = IntArray(sourceImg.width * sourceImg.height)
        sourceImg.getPixels(argb, 0, sourceImg.width, 0, 0, sourceImg.width, sourceImg.height)// 获得图片的ARGB值
        // The 0..100 input is scaled to 0..255 with integer division, so 50 gives 50*255/100 =
        // 127.
        val currentAlpha = number * 255 / 100
        for (i in argb.indices) {
            // The low 24 RGB bits are kept and the alpha byte is replaced, so 0xFF336699 with
            // alpha 127 becomes 0x7F336699.
            argb[i] = currentAlpha shl 24 or (argb[i] and 0x00FFFFFF) // 修改最高2位的值
        }

        // 根据新的argb值来生成新的图片
        return Bitmap.createBitmap(argb, sourceImg.width, sourceImg.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * 获取视频缩略图第一帧
     */
    fun getVideoThumb(path: String): Bitmap? {
        val framePath = VideoCropFfmpegTools.getVideoFrameWithFfmpegInCurThread(path)
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, for
        // example when the ffmpeg command produced no frame.
        return BitmapFactory.decodeFile(framePath)
    }

    /**
     * 获取视频缩略图，指定时间
     */
    fun getVideoThumb(path: String, startS: Float): Bitmap? {
        val framePath = VideoCropFfmpegTools.getVideoFrameWithFfmpegInCurThread(path, startS)
        return BitmapFactory.decodeFile(framePath)
    }

    /**
     * 获取视频缩略图，指定时间以及宽高
     */
    fun getVideoThumb(path: String, startS: Float, w: Int, h: Int): Bitmap? {
        val framePath = VideoCropFfmpegTools.getVideoFrameWithFfmpegInCurThread(path, startS, w, h)
        return BitmapFactory.decodeFile(framePath)
    }

}
