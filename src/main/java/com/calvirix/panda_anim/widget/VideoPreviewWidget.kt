/*
 * Exposes a video clip as a movable preview item by driving a Transform 2D effect appended to the
 * clip. Edits read and write its Trans X/Y, Scale X/Y and Rotation parameters, and bound rebuilds
 * the on-screen rectangle from those same values. To build it, the clip (or its crop) is fitted
 * into the timeline resolution, sized by the absolute Scale values, offset by the translation, and
 * its four corners are rotated about the translated center. Video dimensions are probed from the
 * clip file at construction, unless the secondary constructor supplies them instead. Z ordering is
 * not supported, and both z accessors throw.
 */
package com.calvirix.panda_anim.widget

import android.graphics.PointF
import android.graphics.Rect

import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip

import java.lang.Math.toRadians

import kotlin.math.cos
import kotlin.math.sin

class VideoPreviewWidget constructor(private val clip: NvsVideoClip, private val timeline: NvsTimeline) :
    PreviewWidget {
    /**
     * The effect is appended when the widget is created, so each new instance adds its own
     * Transform 2D effect to the clip.
     */
    private val transformFx = clip.appendBuiltinFx("Transform 2D")
    /**
     * Reused buffer of four corners that init fills. Bound returns this same list, so each call
     * overwrites the previous result.
     */
    private val vertices = ArrayList<PointF>()
    private val center = PointF()
    private var cropInfo: CropInfo = CropInfo()
    private var videoWidth = 0
    private var videoHeight = 0

    // Size of the (cropped) video when fitted into the timeline resolution
    private fun computeFitSize(videoWidth: Int, videoHeight: Int, cropInfo: CropInfo): PointF {
        val videoRes = timeline.videoRes
        val imageWidth = videoRes.imageWidth
        val imageHeight = videoRes.imageHeight
        val cropRect = Rect(cropInfo.cropRect)
        var oriWidth = cropInfo.oriWidth
        var oriHeight = cropInfo.oriHeight
        if (cropInfo.cropRect == null) {
            oriWidth = videoWidth
            oriHeight = videoHeight
            cropRect.set(0, 0, videoWidth, videoHeight)
        }
        // The fit scale comes from whichever side limits the fit, and the crop rectangle is scaled
        // by that same factor. For example, a 1920x1080 timeline has a wider aspect (1.78) than a
        // 1080x1920 source (0.56), so scale = 1080/1920 = 0.5625 and a full-frame fit is 607x1080.
        var scale = 1.0 * imageWidth / oriWidth
        if (imageWidth * 1.0 / imageHeight > oriWidth * 1.0 / oriHeight) {
            scale = 1.0 * imageHeight / oriHeight
        }
        val fitWidth = (cropRect.width() * scale).toInt()
        val fitHeight = (cropRect.height() * scale).toInt()
        return PointF(fitWidth.toFloat(), fitHeight.toFloat())
    }

    private fun computeVertices(
        videoWidth: Int,
        videoHeight: Int,
        scaleX: Float,
        scaleY: Float,
        transX: Float,
        transY: Float,
        rotate: Float
    ): List<PointF> {
        val size = computeFitSize(videoWidth, videoHeight, cropInfo)
        // Absolute values keep a mirrored clip (negative Scale X) from producing a reversed
        // rectangle; isHorizontalMirror reports the mirroring instead.
        val newWidth = (size.x * kotlin.math.abs(scaleX.toDouble())).toFloat()
        val newHeight = (size.y * kotlin.math.abs(scaleY.toDouble())).toFloat()
        // Before rotation, the corners sit around the translated center in x/y sign order (-,+),
        // (-,-), (+,-), (+,+).
        vertices[0]
            .set(-newWidth / 2 + transX, newHeight / 2 + transY)
        vertices[1]
            .set(-newWidth / 2 + transX, -newHeight / 2 + transY)
        vertices[2]
            .set(newWidth / 2 + transX, -newHeight / 2 + transY)
        vertices[3]
            .set(newWidth / 2 + transX, newHeight / 2 + transY)
        center.set(transX, transY)
        for (point in vertices) {
            rotatePoint(center, point, point, rotate.toDouble())
        }
        return vertices
    }

    private fun rotatePoint(
        pointCenter: PointF,
        transPoint: PointF,
        out: PointF,
        angle: Double
    ) {
        val px = transPoint.x
        val py = transPoint.y
        // Rotates transPoint about pointCenter by angle degrees. Because px and py are read before
        // out.set, the same object can be passed as both transPoint and out, as computeVertices
        // does. For example, center (0,0), point (1,0) and 90 degrees give about (0,1).
        val sinA = sin(toRadians(angle)).toFloat()
        val cosA = cos(toRadians(angle)).toFloat()
        val xc = pointCenter.x
        val yc = pointCenter.y
        out.set(
            (xc + (px - xc) * cosA - (py - yc) * sinA),
            (yc + (py - yc) * cosA + (px - xc) * sinA)
        )
    }

    override val bound: List<PointF>
        get() {
            val transX = transformFx.getFloatVal("Trans X").toFloat()
            val transY = transformFx.getFloatVal("Trans Y").toFloat()
            val scaleX = transformFx.getFloatVal("Scale X").toFloat()
            val scaleY = transformFx.getFloatVal("Scale Y").toFloat()
            val rotate = transformFx.getFloatVal("Rotation").toFloat()
            return computeVertices(
                videoWidth,
                videoHeight,
                scaleX,
                scaleY,
                transX,
                transY,
                rotate
            )
        }

    override fun scale(scale: Float) {
        scale(scale, scale)
    }

    override fun translate(transX: Float, transY: Float) {
        // Translation is relative: the deltas are added to the current Trans X and Trans Y.
        transformFx.setFloatVal("Trans X", transformFx.getFloatVal("Trans X") + transX)
        transformFx.setFloatVal("Trans Y", transformFx.getFloatVal("Trans Y") + transY)
    }

    override fun scale(scaleX: Float, scaleY: Float) {
        val scaleXVal = transformFx.getFloatVal("Scale X")
        val scaleYVal = transformFx.getFloatVal("Scale Y")
        // Scaling is multiplicative, so calling scale(2f) twice quadruples both Scale values.
        transformFx.setFloatVal("Scale X", scaleXVal * scaleX)
        transformFx.setFloatVal("Scale Y", scaleYVal * scaleY)
    }

    override fun alpha(): Float {
        return clip.opacity
    }

    override val rotate: Float
        get() = transformFx.getFloatVal("Rotation").toFloat()

    override val scale: Float
        get() = transformFx.getFloatVal("Scale X").toFloat()

    override val scaleX: Float
        get() = transformFx.getFloatVal("Scale X").toFloat()

    override val scaleY: Float
        get() = transformFx.getFloatVal("Scale Y").toFloat()

    override val translateX: Float
        get() = transformFx.getFloatVal("Trans X").toFloat()

    override val translateY: Float
        get() = transformFx.getFloatVal("Trans Y").toFloat()

    override val z: Float
        get() = throw IllegalStateException("不支持z调整")

    override fun horizontalMirror() {
        // Negates Scale X through the scale getter, which reads Scale X, so calling it twice
        // restores the original sign.
        transformFx.setFloatVal("Scale X", scale * -1.0)
    }

    override val isHorizontalMirror: Boolean
        get() = transformFx.getFloatVal("Scale X") < 0

    override fun rotate(degrees: Float) {
        // Adds degrees to the current Rotation, read through the rotate getter.
        transformFx.setFloatVal("Rotation", rotate + degrees.toDouble())
    }

    override fun setRotate(degrees: Float) {
        transformFx.setFloatVal("Rotation", degrees.toDouble())
    }

    override fun setZ(value: Float) {
        throw IllegalStateException("不支持z调整")
    }

    override fun verticalScale(factor: Float) {
        super.verticalScale(factor)
    }

    /**
     * Runs after the primary constructor and init, so width and height replace any dimensions
     * probed from the file.
     */
    constructor(clip: NvsVideoClip, timeline: NvsTimeline, width: Int, height: Int) : this(clip, timeline) {
        this.videoWidth = width
        this.videoHeight = height
    }

    init {

        // Creates the four corner slots that computeVertices indexes.
        for (i in 0..3) {
            vertices.add(PointF())
        }
        // If the file's AV info cannot be read, the dimensions stay 0 unless the secondary
        // constructor sets them.
        val avFileInfo = NvsStreamingContext.getAVInfoFromFile(clip.filePath, 0)
        if (avFileInfo != null) {
            val size = avFileInfo.getVideoStreamDimension(0)
            this.videoWidth = size.width
            this.videoHeight = size.height
        }
    }
}
