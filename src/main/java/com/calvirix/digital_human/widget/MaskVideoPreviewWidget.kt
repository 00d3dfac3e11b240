/*
 * Wraps a video clip as a PreviewWidget. Its moves and scales are stored in a Transform 2D effect,
 * and its visible part is cut by a Mask Generator effect; both are appended to the clip when the
 * widget is built. scale and translate read the effect's current values and write them back
 * multiplied or offset, and the getters read the same parameters. getBound combines those
 * parameters with the source size from the clip's file and the crop info to give the clip's four
 * rotated corners. updateMask rebuilds the mask region once in a posted call after construction
 * and again after each translate, using the line position from maskLineYProvider.
 */
package com.calvirix.digital_human.widget

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect

import com.calvirix.digital_human.bean.CropInfo
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsPosition2D
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoFx

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class MaskVideoPreviewWidget(
    private val clip: NvsVideoClip,
    private val timeline: NvsTimeline,
    private val liveWindow: NvsLiveWindow,
    private val maskLineYProvider: () -> Float
) : PreviewWidget {

    /**
     * This list is reused by every getBound call and returned as is, so a caller that keeps it
     * sees it overwritten by the next call.
     */
    private val cornerPoints: MutableList<PointF> = MutableList(4) { PointF() }
    private val translation: PointF = PointF()
    /**
     * When its cropRect is null, computeCropSize measures the whole source frame instead.
     */
    private var cropInfo: CropInfo = CropInfo()

    /**
     * Both effects are appended in the initializer, so each new widget made for the same clip adds
     * another pair.
     */
    private val maskFx: NvsVideoFx = clip.appendBuiltinFx("Mask Generator").apply {
        setFloatVal("Feather Width", 15.0)
        setBooleanVal("Inverse Region", false)
        setBooleanVal("Keep RGB", true)
    }
    private val transformFx: NvsVideoFx = clip.appendBuiltinFx("Transform 2D")

    private var videoWidth: Int
    private var videoHeight: Int

    init {
        // Width and height come from the first video stream of the clip's source file, not from
        // the timeline resolution.
        val videoStreamDimension =
            NvsStreamingContext.getAVInfoFromFile(clip.filePath, 0).getVideoStreamDimension(0)
        videoWidth = videoStreamDimension.width
        videoHeight = videoStreamDimension.height

        // The first mask depends on the window's width and height, so it is built in a posted
        // runnable rather than inside the constructor.
        liveWindow.post {
            initMaskLine(this)
        }
    }

    companion object {
        private fun initMaskLine(widget: MaskVideoPreviewWidget) {
            // In updateMask, half the timeline height maps to the window's vertical centre, so the
            // first mask line starts there.
            widget.updateMask(widget.timeline.videoRes.imageHeight / 2f)
        }
    }

    /**
     * 计算给定预览窗口（容器）和资源宽高比的最佳适配尺寸
     */
    private fun computeFitSize(
        liveWindowExt: NvsLiveWindow,
        assetAspectRatio: Float
    ): PointF {
        val result = PointF()
        val containerWidth = 1F * liveWindowExt.width
        val containerHeight = 1F * liveWindowExt.height
        val containerAspectRatio = containerWidth / containerHeight

        // This is a truncated two-decimal compare: 0.5625 and 0.5629 both give 56 and take the
        // first branch.
        val aspectRatioEqual = (containerAspectRatio * 100).toInt() == (100 * assetAspectRatio).toInt()

        if (aspectRatioEqual) {
            // 宽高比在两位小数内一致，直接使用容器尺寸
            result.x = containerWidth
            result.y = containerHeight
        } else if (containerAspectRatio > assetAspectRatio) {
            // 容器比资源宽，按高缩放
            result.y = containerHeight
            result.x = 1F * containerHeight * assetAspectRatio
        } else {
            // 容器比资源高，按宽缩放
            result.x = containerWidth
            result.y = 1F * containerWidth / assetAspectRatio
        }
        return result
    }

    /**
     * 根据目标点，按照旋转角度计算矩形的四个角坐标
     */
    private fun createMaskCorners(center: PointF, width: Int, height: Int, rotation: Float): Array<PointF> {
        // The whole width and height are used as offsets, so before rotation the rectangle runs
        // from center.y - height to center.y, entirely above the centre.
        val halfWidth = width.toFloat()
        val halfHeight = height.toFloat()

        val corners = arrayOf(
            PointF(center.x - halfWidth, center.y - halfHeight),
            PointF(center.x + halfWidth, center.y - halfHeight),
            PointF(center.x + halfWidth, center.y),
            PointF(center.x - halfWidth, center.y)
        )

        // 对四个点依次旋转
        return corners.map { corner ->
            computeRotatedPoint(corner, center, rotation)
        }.toTypedArray()
    }

    /**
     * 将点按照预览区域适配后，转换为 [-1,1] 范围的归一化坐标
     */
    private fun toNormalizedPositions(
        pointFList: Array<PointF>, liveWindow: NvsLiveWindow, size: PointF
    ): MutableList<NvsPosition2D> {
        val normalizedPositions = mutableListOf<NvsPosition2D>()
        val videoRes = timeline.videoRes
        // 按视频分辨率归一化（结果未被使用）
        val pointFs = pointFList.map { point ->
            PointF(2.0f * point.x / videoRes.imageWidth, 2.0f * point.y / videoRes.imageHeight)
        }

        pointFList.forEach { source ->
            val normalized = toNormalizedPoint(source, liveWindow, size)
            normalizedPositions.add(NvsPosition2D(normalized.x, normalized.y))
        }
        return normalizedPositions
    }

    /**
     * 根据归一化坐标创建 Mask Generator 的 Region Info
     */
    private fun buildRegionInfo(pointFList: Array<PointF>, liveWindow: NvsLiveWindow, size: PointF): NvsMaskRegionInfo {
        val positions = toNormalizedPositions(pointFList, liveWindow, size)
        return NvsMaskRegionInfo().apply {
            addRegionInfo(NvsMaskRegionInfo.RegionInfo(0).apply {
                setPoints(positions)
            })
        }
    }

    /**
     * 按时间线分辨率计算裁剪区域缩放后的尺寸
     */
    private fun computeCropSize(srcWidth: Int, srcHeight: Int, cropInfo: CropInfo): PointF {
        val videoRes = timeline.videoRes
        val timelineWidth = videoRes.imageWidth
        val timelineHeight = videoRes.imageHeight

        val rect = Rect(cropInfo.cropRect)
        var oriWidth = cropInfo.oriWidth
        var oriHeight = cropInfo.oriHeight
        val cropRect = cropInfo.cropRect

        // With no crop rectangle, the whole source frame serves as both the original size and the
        // crop area.
        if (cropRect == null) {
            oriWidth = srcWidth
            oriHeight = srcHeight
            rect.set(0, 0, srcWidth, srcHeight)
        }

        val timeline_width = timelineWidth * 1.0
        val timeline_height = timelineHeight.toDouble()
        val ori_width = oriWidth.toDouble()
        val ori_height = oriHeight.toDouble()
        // The factor fits the original frame inside the timeline; e.g. a 1080x1920 timeline
        // (0.5625) against a 1920x1080 original picks 1080/1920 = 0.5625, so a full-frame crop
        // becomes 1080x607.
        val scaled = when {
            (timeline_width / timeline_height) > (ori_width * 1.0 / ori_height) -> {
                timeline_height * 1.0 / ori_height
            }
            else -> {
                timeline_width / ori_width
            }
        }
        val rectWidth = (rect.width() * scaled).toInt()
        val rectHeight = (rect.height() * scaled).toInt()
        return PointF(rectWidth.toFloat(), rectHeight.toFloat())
    }

    /**
     * 根据视频中心位置和裁剪信息，计算四个角坐标
     */
    private fun computeCornerPoints(
        srcWidth: Int,
        srcHeight: Int,
        scaleX: Float,
        scaleY: Float,
        transX: Float,
        transY: Float,
        rotate: Float
    ): List<PointF> {

        val cropSize = computeCropSize(srcWidth, srcHeight, cropInfo)
        // abs stops a negative scale, such as a mirror gives, from producing a negative width or
        // height.
        val width = (cropSize.x * abs(scaleX.toDouble())).toFloat()
        val height = (cropSize.y * abs(scaleY.toDouble())).toFloat()

        // The corners are laid out around the translation point in the order (-x,+y), (-x,-y),
        // (+x,-y), (+x,+y), and each is then rotated in place about that point by the Rotation
        // value in degrees.
        cornerPoints[0].set(-width / 2 + transX, height / 2 + transY)
        cornerPoints[1].set(-width / 2 + transX, -height / 2 + transY)
        cornerPoints[2].set(width / 2 + transX, -height / 2 + transY)
        cornerPoints[3].set(width / 2 + transX, height / 2 + transY)

        translation.set(transX, transY)
        cornerPoints.forEach {
            rotatePointAround(translation, it, it, rotate.toDouble())
        }
        return cornerPoints
    }

    /**
     * 点从像素坐标系转为 [-1,1] 归一化坐标系
     */
    private fun toNormalizedPoint(pointF: PointF, liveWindow: NvsLiveWindow, size: PointF): PointF {
        val out = PointF()
        // Example: window width 1000, fitted width 800 and x 100 give -(500-100)/800*2 = -1.0, the
        // left edge of the fitted area.
        out.x = (-(liveWindow.width / 2f - pointF.x) / size.x) * 2
        out.y = ((liveWindow.height / 2f - pointF.y) / size.y) * 2
        return out
    }

    /**
     * 设置 Mask 区域
     */
    private fun updateMask(centerY: Float) {
        println("centerY:$centerY")

        val videoRes = timeline.videoRes
        val size = computeFitSize(liveWindow, videoRes.imageWidth * 1.0F / videoRes.imageHeight)

        val corners = createMaskCorners(
            center = PointF(
                liveWindow.width / 2.0f,
                liveWindow.height / 2.0f + (centerY - videoRes.imageHeight / 2.0f) * size.y / videoRes.imageHeight
            ),
            width = 4896,
            height = 4896,
            rotation = 180.0f
        )

        // Only the region data is replaced; the effect and its other settings stay as set at
        // construction.
        maskFx.setArbDataVal("Region Info", buildRegionInfo(corners, liveWindow, size))
    }

    // 绕中心点旋转点
    private fun rotatePointAround(pointCenter: PointF, transPoint: PointF, out: PointF, angle: Double) {
        // transPoint's coordinates are copied before out is written, so the two may be the same
        // object, as they are when computeCornerPoints calls this.
        val angleX = transPoint.x
        val angleY = transPoint.y
        val sin = sin(Math.toRadians(angle)).toFloat()
        val cos = cos(Math.toRadians(angle)).toFloat()

        // 平移到原点
        val px = pointCenter.x
        val py = pointCenter.y

        val x = angleX - px
        val y = angleY - py
        // 绕原点旋转
        val xNew = x * cos - y * sin
        val yNew = x * sin + y * cos
        // 平移到原来的位置
        out.set(xNew + px, yNew + py)
    }

    /**
     * 旋转并缩放点
     */
    private fun rotateAndScalePoint(point: PointF, centerPoint: PointF, scale: Float, degree: Float): PointF {
        val pointArray = floatArrayOf(point.x, point.y)
        val matrix = Matrix()
        // The point is rotated, then scaled from the rotated result in a second mapping, because
        // each set call resets the matrix; the rounded result is written back into the input
        // point.
        matrix.setRotate(degree, centerPoint.x, centerPoint.y)
        matrix.mapPoints(pointArray)
        matrix.setScale(scale, scale, centerPoint.x, centerPoint.y)
        matrix.mapPoints(pointArray)

        pointArray.apply {
            point.x = Math.round(this[0]).toFloat()
            point.y = Math.round(this[1]).toFloat()
        }
        return point
    }

    override fun getBound(): List<PointF> {
        // The live Transform 2D values are read on every call, so the bounds reflect every scale
        // and translate made so far.
        val transX = transformFx.getFloatVal("Trans X").toFloat()
        val transY = transformFx.getFloatVal("Trans Y").toFloat()
        val scaleX = transformFx.getFloatVal("Scale X").toFloat()
        val scaleY = transformFx.getFloatVal("Scale Y").toFloat()
        val rotate = transformFx.getFloatVal("Rotation").toFloat()
        return computeCornerPoints(videoWidth, videoHeight, scaleX, scaleY, transX, transY, rotate)
    }

    override fun scale(scale: Float) {
        scale(scale, scale)
    }

    /**
     * This multiplies rather than sets: a current Scale X of 1.5 and a factor of 2 give 3.0.
     */
    override fun scale(scaleX: Float, scaleY: Float) {
        val scaleValue = transformFx.getFloatVal("Scale X")
        val scaleValueY = transformFx.getFloatVal("Scale Y")
        transformFx.setFloatVal("Scale X", scaleValue * scaleX)
        transformFx.setFloatVal("Scale Y", scaleValueY * scaleY)
    }

    override fun translate(transX: Float, transY: Float) {
        // Offsets add to the values already stored on the effect.
        transformFx.setFloatVal("Trans X", transformFx.getFloatVal("Trans X") + transX)
        transformFx.setFloatVal("Trans Y", transformFx.getFloatVal("Trans Y") + transY)

        // The mask moves with the clip, so after each move its line is put back under the mask
        // line, in the clip's own unscaled frame.
        val imageHeight = timeline.videoRes.imageHeight
        val maskLineY = maskLineYProvider.invoke()
        updateMask(imageHeight / 2f + (getTranslateY() - maskLineY) / transformFx.getFloatVal("Scale Y").toFloat())
    }

    /**
     * 旋转点
     * @param point    目标点
     * @param center   中心点
     * @param rotation 旋转角度
     */
    private fun computeRotatedPoint(
        point: PointF, center: PointF, rotation: Float
    ): PointF {
        return rotateAndScalePoint(point, center, 1.0f, rotation)
    }

    override fun getPreviewType(): PreviewWidgetType {
        return PreviewWidgetType.VERTICAL_SCALE
    }

    override fun getScale(): Float {
        // Only Scale X is reported, even after scale(scaleX, scaleY) with unequal factors.
        return transformFx.getFloatVal("Scale X").toFloat()
    }

    override fun getTranslateX(): Float {
        return transformFx.getFloatVal("Trans X").toFloat()
    }

    override fun getTranslateY(): Float {
        return transformFx.getFloatVal("Trans Y").toFloat()
    }
}
