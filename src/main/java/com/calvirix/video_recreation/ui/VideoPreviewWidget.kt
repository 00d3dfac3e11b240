/*
 * Drives a clip's placement in the preview through one Transform 2D effect that it appends to the
 * clip on construction. Translate, scale, rotate and mirror read the effect's Trans, Scale and
 * Rotation values and write them back, mostly relative to their current values. The bound property
 * turns those same values into four rotated corner points, using the source size fitted into the
 * timeline resolution. Those points live in one reused list, so each read of bound overwrites the
 * list returned by the previous read.
 */
package com.calvirix.video_recreation.ui

import android.graphics.PointF
import android.graphics.Rect
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class VideoPreviewWidget(private val clip: NvsVideoClip, private val timeline: NvsTimeline) {

    /**
     * Each new instance appends another Transform 2D effect to the clip, and the transform getters
     * and setters here work only on this one.
     */
    val transformFx = clip.appendBuiltinFx("Transform 2D")

    private val vertices = ArrayList<PointF>() // 视频中的四个顶点坐标
    /**
     * Rotation pivot for bound, reset to the translation on every computation.
     */
    private val center = PointF()
    private var cropInfo = CropInfo()

    /**
     * Source size read from the clip file; both stay 0 when getAVInfoFromFile returns null.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    init {
        (0 until 4).forEach { _ ->
            vertices.add(PointF())
        }
        NvsStreamingContext.getAVInfoFromFile(clip.filePath, 0)?.run {
            getVideoStreamDimension(0).run {
                videoWidth = width
                videoHeight = height
            }
        }
    }

    /**
     * Runs the primary constructor's init first, so the given size replaces whatever the file
     * probe found.
     */
    constructor(clip: NvsVideoClip, timeline: NvsTimeline, width: Int, height: Int) : this(
        clip,
        timeline
    ) {
        this.videoWidth = width
        this.videoHeight = height
    }

    /**
     * Returns the crop's size in timeline pixels. The source is fitted into the timeline by one
     * uniform factor taken from the limiting side, and that factor then scales the crop rectangle,
     * truncated to whole pixels. Example: a 1920x1080 source in a 1080x1920 timeline has frame
     * ratio 0.5625, below 1.78, so width rules; the factor is 1080/1920 = 0.5625, giving 1080x607.
     */
    private fun computeCropSize(videoWidth: Int, videoHeight: Int, cropInfo: CropInfo): PointF {
        // 模板匹配画面的宽与高
        val frameWidth = timeline.videoRes.imageWidth
        val frameHeight = timeline.videoRes.imageHeight
        // The Rect copy is all zeros for a null cropRect and is then reset to the full video
        // below.
        val cropRect = Rect(cropInfo.cropRect)

        // 裁剪所依赖的原始分辨率
        var oriWidth = cropInfo.oriWidth
        var oriHeight = cropInfo.oriHeight
        if (cropInfo.cropRect == null) {
            oriWidth = videoWidth
            oriHeight = videoHeight
            cropRect.set(0, 0, videoWidth, videoHeight)
        }

        val tpl = 1.0 * frameWidth / frameHeight
        val vpl = 1.0 * oriWidth / oriHeight
        val wl: Double
        val hl: Double

        // wl and hl always get the same factor, so the crop keeps its aspect ratio whichever side
        // limits it.
        if (tpl > vpl) {
            // 以高为准
            wl = 1.0 * frameHeight / oriHeight
            hl = wl
        } else {
            // 以宽为准
            wl = 1.0 * frameWidth / oriWidth
            hl = wl
        }

        return PointF((cropRect.width() * wl).toInt().toFloat(), (cropRect.height() * hl).toInt().toFloat())
    }

    /**
     * 计算出应用精度变换后边界的四个坐标
     */
    private fun computeBoundVertices(
        videoWidth: Int,
        videoHeight: Int,
        scaleX: Float,
        scaleY: Float,
        transX: Float,
        transY: Float,
        rotate: Float
    ): List<PointF> {

        // 裁剪区域在画面中的尺寸
        val cropSize = computeCropSize(videoWidth, videoHeight, cropInfo)
        var width = cropSize.x
        var height = cropSize.y
        // Absolute values keep the size unchanged when a mirror has made Scale X negative.
        width *= abs(scaleX)
        height *= abs(scaleY)
        // Corners go in order around a rectangle centred on the translation, before any rotation.
        vertices[0].set(transX - width / 2, transY + height / 2)
        vertices[1].set(transX - width / 2, transY - height / 2)
        vertices[2].set(transX + width / 2, transY - height / 2)
        vertices[3].set(transX + width / 2, transY + height / 2)
        center.set(transX, transY)

        // Each corner is rotated in place about the centre; rotatePoint reads its input before
        // writing out, so the same point may be both.
        vertices.forEach { p ->
            rotatePoint(center, p, p, rotate.toDouble())
        }
        return vertices;
    }

    /**
     * Applies the standard rotation matrix by angle degrees, e.g. (1,0) about the origin by 90
     * gives about (0,1), since the float cos of 90 degrees is not exactly zero.
     */
    private fun rotatePoint(pointCenter: PointF, transPoint: PointF, out: PointF, angle: Double) {
        val horizontalTransPoint = transPoint.x
        val verticalTransPoint = transPoint.y
        val sin = sin(Math.toRadians(angle)).toFloat()
        val cos = cos(Math.toRadians(angle)).toFloat()
        //坐标中心点平移到原点
        val centerX = pointCenter.x
        val centerY = pointCenter.y
        val sourceX = horizontalTransPoint - centerX
        val sourceY = verticalTransPoint - centerY
        //计算旋转后的坐标
        val targetX = cos * sourceX - sin * sourceY
        val targetY = sin * sourceX + cos * sourceY
        //平移回来
        out.set(targetX + centerX, targetY + centerY)
    }

    /**
     * Reads the live effect values on every access and returns the shared vertices list, so
     * callers that keep the points must copy them.
     */
    val bound: List<PointF>
        get() {
            val transX = transformFx.getFloatVal("Trans X").toFloat()
            val transY = transformFx.getFloatVal("Trans Y").toFloat()
            val scaleX = transformFx.getFloatVal("Scale X").toFloat()
            val scaleY = transformFx.getFloatVal("Scale Y").toFloat()
            val rotate = transformFx.getFloatVal("Rotation").toFloat()

            return computeBoundVertices(
                videoWidth,
                videoHeight,
                scaleX,
                scaleY,
                transX,
                transY,
                rotate
            )
        }

    fun scale(scale: Float) {
        scale(scale, scale)
    }

    /**
     * Adds to the current offset rather than setting it.
     */
    fun translate(transX: Float, transY: Float) {
        transformFx.setFloatVal("Trans X", transformFx.getFloatVal("Trans X") + transX)
        transformFx.setFloatVal("Trans Y", transformFx.getFloatVal("Trans Y") + transY)
    }

    /**
     * 缩放
     */
    fun scale(scaleX: Float, scaleY: Float) {
        // Multiplies the current factors, so scale(2f) then scale(0.5f) returns to the start,
        // while a 0 factor stays 0 through later calls.
        val baseScaleX = transformFx.getFloatVal("Scale X")
        val baseScaleY = transformFx.getFloatVal("Scale Y")

        transformFx.setFloatVal("Scale X", baseScaleX * scaleX)
        transformFx.setFloatVal("Scale Y", baseScaleY * scaleY)
    }

    /**
     * 透明度
     */
    fun alpha(): Float {
        return clip.opacity
    }


    /**
     * Sets an absolute angle, unlike rotate, which adds to it.
     */
    fun setRotate(degrees: Float) {
        transformFx.setFloatVal("Rotation", degrees.toDouble())
    }

    /**
     * 旋转角度
     */
    fun getRotate(): Float {
        return transformFx.getFloatVal("Rotation").toFloat()
    }

    /**
     * 缩放
     */
    fun getScale(): Float {
        // Reports only Scale X, so it differs from getScaleY after a non-uniform scale or a
        // mirror.
        return transformFx.getFloatVal("Scale X").toFloat()
    }

    /**
     * 缩放
     */
    fun getScaleX(): Float {
        return transformFx.getFloatVal("Scale X").toFloat()
    }


    /**
     * 缩放
     */
    fun getScaleY(): Float {
        return transformFx.getFloatVal("Scale Y").toFloat()
    }

    /**
     * x坐标偏移
     */
    fun getTranslateX(): Float {
        return transformFx.getFloatVal("Trans X").toFloat()
    }

    /**
     * y坐标偏移
     */
    fun getTranslateY(): Float {
        return transformFx.getFloatVal("Trans Y").toFloat()
    }

    /**
     * Depth is not modelled; both Z accessors always throw.
     */
    fun getZ(): Float {
        throw IllegalStateException("不支持z调整")
    }

    fun setZ(z: Float) {
        throw IllegalStateException("不支持z调整")
    }

    /**
     * 水平镜像
     */
    fun horizontalMirror() {
        // Negates the current Scale X, so a second call restores it; the value passes through
        // Float on the way.
        transformFx.setFloatVal("Scale X", (getScale() * -1).toDouble())
    }



    /**
     * 是否水平镜像
     */
    fun isHorizontalMirror(): Boolean {
        return transformFx.getFloatVal("Scale X") < 0
    }

    fun rotate(degrees: Float) {
        // Adds to the stored angle without wrapping, so it can grow past 360.
        transformFx.setFloatVal("Rotation", getRotate().toDouble() + degrees)
    }

}
