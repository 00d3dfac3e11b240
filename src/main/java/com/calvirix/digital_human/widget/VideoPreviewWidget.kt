package com.calvirix.digital_human.widget

import android.graphics.PointF
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip

/**
 * A clip on the preview, moved and scaled through its "Transform 2D" effect. The picture is
 * fitted into the timeline's frame, so the bound is the fitted size times the scale, around the
 * translation. Its size is read from the clip's file unless given (a clip that holds a timeline
 * has no file).
 */
class VideoPreviewWidget(private val clip: NvsVideoClip, private val timeline: NvsTimeline) : PreviewWidget {

    private val transformFx = clip.appendBuiltinFx("Transform 2D")

    private var videoWidth = 0
    private var videoHeight = 0

    init {
        NvsStreamingContext.getAVInfoFromFile(clip.filePath, 0)?.getVideoStreamDimension(0)?.let {
            videoWidth = it.width
            videoHeight = it.height
        }
    }

    constructor(clip: NvsVideoClip, timeline: NvsTimeline, width: Int, height: Int) : this(clip, timeline) {
        videoWidth = width
        videoHeight = height
    }

    override fun getPreviewType() = PreviewWidgetType.STANDARD

    override fun getBound(): List<PointF> {
        val res = timeline.videoRes
        // 按宽或高适配画面
        val fit = if (videoWidth <= 0 || videoHeight <= 0) 0f
        else minOf(res.imageWidth.toFloat() / videoWidth, res.imageHeight.toFloat() / videoHeight)
        val width = videoWidth * fit * kotlin.math.abs(getScale())
        val height = videoHeight * fit * kotlin.math.abs(getScale())
        val x = getTranslateX()
        val y = getTranslateY()
        return listOf(
            PointF(x - width / 2, y + height / 2),
            PointF(x - width / 2, y - height / 2),
            PointF(x + width / 2, y - height / 2),
            PointF(x + width / 2, y + height / 2)
        )
    }

    override fun getScale() = transformFx.getFloatVal("Scale X").toFloat()

    override fun getTranslateX() = transformFx.getFloatVal("Trans X").toFloat()

    override fun getTranslateY() = transformFx.getFloatVal("Trans Y").toFloat()

    override fun scale(scale: Float) {
        scale(scale, scale)
    }

    override fun scale(scaleX: Float, scaleY: Float) {
        transformFx.setFloatVal("Scale X", transformFx.getFloatVal("Scale X") * scaleX)
        transformFx.setFloatVal("Scale Y", transformFx.getFloatVal("Scale Y") * scaleY)
    }

    override fun translate(xDis: Float, yDis: Float) {
        transformFx.setFloatVal("Trans X", transformFx.getFloatVal("Trans X") + xDis)
        transformFx.setFloatVal("Trans Y", transformFx.getFloatVal("Trans Y") + yDis)
    }
}
