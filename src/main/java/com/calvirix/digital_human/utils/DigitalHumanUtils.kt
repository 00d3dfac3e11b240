/*
 * Keys colours out of clips, prepares images for the timeline, and places the background, human,
 * mask background and mask preview widgets around a horizontal line at maskLineY. The placement
 * methods read maskLineY, so it has to be set before they run. Each one scales first, then reads
 * the widget bound again and moves it only vertically. Throughout, bound[0].y - bound[1].y is used
 * as a widget's height and bound[2].x - bound[0].x as its width.
 */
package com.calvirix.digital_human.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.calvirix.digital_human.bean.ColorBean
import com.calvirix.digital_human.widget.PreviewWidget
import com.calvirix.digital_human.widget.VideoPreviewWidget
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import java.io.File
import kotlin.math.max

class DigitalHumanUtils(private val timeline: NvsTimeline) {
    /**
     * computeMaskOffset adds half the video height to this value: with height 1920 and maskLineY
     * 200 it gives 1160.
     */
    var maskLineY = 0f

    companion object {
        /**
         * Adds a Master Keyer fx to the clip that keys out the given colour int, converted to an
         * Nvs colour through ColorBean.
         */
        fun keyingClip(clip: NvsVideoClip, color: Int) {
            clip.appendBuiltinFx("Master Keyer").apply {
                // 去溢光
                setBooleanVal("Spill Removal", true)
                // 去溢光度
                setFloatVal("Spill Removal Intensity", 0.0)
                // 收缩
                setFloatVal("Shrink Intensity", 0.7)
                // 抠绿底色
                setColorVal("Key Color", ColorBean(color).nvsColor)
            }
        }
    }

    /**
     * Paints the decoded image over a solid green canvas of the same size, so transparent areas
     * become green. The PNG name carries the current millisecond time, so each call writes a new
     * file.
     */
    fun changeImageGreenBg(imagePath: String): String {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val bitmap2 = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap2)
        canvas.drawColor(Color.GREEN)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val destFile = File(FileManager.tempCacheDir, "green-${System.currentTimeMillis()}.png")
        ImageUtils.save(bitmap2, destFile, Bitmap.CompressFormat.PNG)
        return destFile.absolutePath
    }

    /**
     * Only ever enlarges the background: first to the video width, then to targetYSize in height.
     * It then shifts it so that bound[1].y lands 10% of the video height below maskLineY.
     */
    fun initBgTransform(bgPreviewWidget: PreviewWidget) {
        val videoRes = timeline.videoRes
        val bound = bgPreviewWidget.bound
        var previewWidgetYSize = bound[0].y - bound[1].y
        val previewWidgetXSize = bound[2].x - bound[0].x
        // 如果图片X轴长度小于视频X轴长度
        if (previewWidgetXSize < videoRes.imageWidth) {
            // Scales the background up until it fills the video width. The height check below
            // uses the size after this scale.
            val scale = videoRes.imageWidth / previewWidgetXSize
            bgPreviewWidget.scale(scale)
            previewWidgetYSize *= scale
        }
        val imageYSize = videoRes.imageHeight.toFloat()
        val maskOffset = imageYSize - computeMaskOffset()
        // 计算如果要使人物头顶到屏幕顶部留10%屏幕高度的话图片最小高度
        val targetYSize = max(0.3f * imageYSize, maskOffset + 0.1f * imageYSize)
        // 如果图片Y轴长度小于目标长度
        if (previewWidgetYSize < targetYSize) {
            val scale = targetYSize / previewWidgetYSize
            bgPreviewWidget.scale(scale)
        }
        val offsetBgY = bgPreviewWidget.bound[1].y
        bgPreviewWidget.translate(0f, maskLineY - offsetBgY - 0.1f * imageYSize)
    }

    /**
     * Uses the same targetYSize as the background, without the 30% floor, but only shrinks the
     * human widget. It then aligns bound[1].y to the same point as the background.
     */
    fun initHumanTransform(previewWidget: PreviewWidget) {
        val videoRes = timeline.videoRes
        val maskOffset = videoRes.imageHeight - computeMaskOffset()
        val targetYSize = maskOffset + 0.1f * videoRes.imageHeight
        val bound = previewWidget.bound
        val previewWidgetYSize = bound[0].y - bound[1].y
        // 如果比目标缩放大就缩放
        if (previewWidgetYSize > targetYSize) {
            previewWidget.scale(targetYSize / previewWidgetYSize)
        }
        val offsetBgY = previewWidget.bound[1].y
        previewWidget.translate(0f, maskLineY - offsetBgY - 0.1f * videoRes.imageHeight)
    }

    /**
     * Zero pan and scan with motion animation off keeps a still image clip from moving.
     */
    fun initImageClip(imageClip: NvsVideoClip) {
        imageClip.setPanAndScan(0f, 0f)
        imageClip.setImageMotionMode(0)
        imageClip.setImageMotionAnimationEnabled(false)
    }

    /**
     * Scales the widget fivefold and then puts its bound[0].y at 40% of the video height, which is
     * 768 for a height of 1920.
     */
    fun initMaskBgTransform(maskBgPreviewWidget: PreviewWidget) {
        maskBgPreviewWidget.scale(5f)
        val videoRes = timeline.videoRes
        maskBgPreviewWidget.translate(
            0f,
            -maskBgPreviewWidget.bound[0].y + videoRes.imageHeight * 0.4f
        )
    }

    fun initMaskPreview(maskPreviewWidget: VideoPreviewWidget) {
        val maskOffset = computeMaskOffset()
        val bound = maskPreviewWidget.bound
        val previewWidgetYSize = bound[0].y - bound[1].y
        // The max with 1 means the preview is scaled up until its height reaches
        // computeMaskOffset, but never scaled down.
        maskPreviewWidget.scale(max(maskOffset / previewWidgetYSize, 1f))
        val randomBg = maskPreviewWidget.bound
        val targetRandomBgYSize = randomBg[0].y - randomBg[1].y
        val offsetPreviewY = randomBg[0].y
        val targetOffsetPreviewY = timeline.videoRes.imageHeight / 2
        val targetOffsetY = targetOffsetPreviewY - offsetPreviewY

        val size = maskOffset / 2
        val middleOffsetY = size - timeline.videoRes.imageHeight / 2f
        // The half-height terms in targetOffsetY and middleOffsetY cancel. If translate shifts the
        // bound by the given amount, the widget's middle (bound[0].y minus half its height) ends
        // at maskOffset / 2 - maskLineY. For height 1920 and maskLineY 200 that is 580 - 200 =
        // 380.
        maskPreviewWidget.translate(0f, targetRandomBgYSize / 2 + targetOffsetY - maskLineY + middleOffsetY)
    }

    /**
     * Returns the path unchanged unless the width or height is above 1080. Otherwise it writes a
     * downsampled PNG named after the source with a _thumb suffix, so the same source reuses and
     * overwrites one cache file.
     */
    fun limitImage(imagePath: String): String {
        // 限制图片尺寸
        val imageSize = ImageUtils.getSize(imagePath)
        val maxSize = 1080
        if (imageSize[0] > maxSize || imageSize[1] > maxSize) {
            val destFile = File(
                FileManager.tempCacheDir,
                "${FileUtils.getFileNameNoExtension(imagePath)}_thumb.${FileUtils.getFileExtension(imagePath)}"
            )
            val bitmap = ImageUtils.getBitmap(imagePath, maxSize, maxSize)
            val bitmap2 = ImageUtils.compressBySampleSize(bitmap, maxSize, maxSize)
            ImageUtils.save(bitmap2, destFile, Bitmap.CompressFormat.PNG)
            return destFile.absolutePath
        }
        return imagePath
    }

    private fun computeMaskOffset() = maskLineY + timeline.videoRes.imageHeight / 2
}
