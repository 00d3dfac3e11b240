/*
 * Attaches a mask effect to a video clip and places its region from one vertical position. mask()
 * fits the timeline's aspect ratio into the live window and maps centerY from timeline pixels to
 * window pixels. It then builds a large rectangle at that point, turns it 180 degrees, and
 * normalises the corners against the fitted size to form the effect's region. The effect is
 * appended once, when the object is built, and each mask() call replaces only its region data.
 */
package com.calvirix.digital_human.widget

import android.graphics.Matrix
import android.graphics.PointF

import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsPosition2D
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoFx

class MaskVideoClipFx(
    private val clip: NvsVideoClip,
    private val timeline: NvsTimeline,
    private val liveWindow: NvsLiveWindow
) {
    /**
     * This runs in the initializer, so each new instance appends another mask effect to the same
     * clip, with feather, inversion and colour settings fixed here.
     */
    private val maskFx = clip.appendBuiltinFx("Mask Generator").apply {
        setFloatVal("Feather Width", 5.0)
        setBooleanVal("Inverse Region", false)
        setBooleanVal("Keep RGB", true)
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

        // Both ratios are multiplied by 100 and truncated, so 1.777 and 1.778 both give 177 and
        // count as equal.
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
            // Example: a 1000x1000 window (ratio 1) with a 1.777 asset takes this branch and gives
            // 1000 by about 563.
            result.y = 1F * containerWidth / assetAspectRatio
        }
        return result
    }

    /**
     * 根据目标点，按照旋转角度计算矩形的四个角坐标
     */
    private fun createMaskCorners(center: PointF, width: Int, height: Int, rotation: Float): Array<PointF> {
        // The whole width and height are used as offsets, so the corners span center.x ± width and
        // run from center.y - height to center.y, all at or above the centre line before rotation.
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
            rotatePoint(corner, center, rotation)
        }.toTypedArray()
    }

    /**
     * 将点按照预览区域适配后，转换为 [-1,1] 范围的归一化坐标
     */
    private fun toNormalizedPositions(
        pointFList: Array<PointF>, liveWindow: NvsLiveWindow, size: PointF
    ): MutableList<NvsPosition2D> {
        val normalizedPositions = mutableListOf<NvsPosition2D>()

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
     * 点从像素坐标系转为 [-1,1] 归一化坐标系
     */
    private fun toNormalizedPoint(pointF: PointF, liveWindow: NvsLiveWindow, size: PointF): PointF {
        val out = PointF()
        // x grows rightward and y is flipped to grow upward, both measured from the window centre
        // over half the fitted size; e.g. window width 1000, fitted width 800 and x 900 give
        // (900-500)/800*2 = 1.0.
        out.x = (-(liveWindow.width / 2f - pointF.x) / size.x) * 2
        out.y = ((liveWindow.height / 2f - pointF.y) / size.y) * 2
        return out
    }

    /**
     * 旋转并缩放点
     */
    private fun rotateAndScalePoint(point: PointF, centerPoint: PointF, scale: Float, degree: Float): PointF {
        val pointArray = floatArrayOf(point.x, point.y)
        val matrix = Matrix()
        // setRotate and setScale each reset the matrix, so rotation and scaling are applied as two
        // separate mappings, not as one composed transform.
        matrix.setRotate(degree, centerPoint.x, centerPoint.y)
        matrix.mapPoints(pointArray)
        matrix.setScale(scale, scale, centerPoint.x, centerPoint.y)
        matrix.mapPoints(pointArray)

        pointArray.apply {
            // The results are rounded to whole pixels and written back into the input point, which
            // is also the returned object.
            point.x = Math.round(this[0]).toFloat()
            point.y = Math.round(this[1]).toFloat()
        }
        return point
    }

    /**
     * 设置 Mask 区域
     */
    fun mask(centerY: Float) {

        val videoRes = timeline.videoRes
        val size = computeFitSize(liveWindow, videoRes.imageWidth * 1.0F / videoRes.imageHeight)

        // A 180-degree turn about the centre moves the rectangle from above the centre line to
        // below it.
        val corners = createMaskCorners(
            center = PointF(
                liveWindow.width / 2.0f,
                liveWindow.height / 2.0f + (centerY - videoRes.imageHeight / 2.0f) * size.y / videoRes.imageHeight
            ),
            width = 4896,
            height = 4896,
            rotation = 180.0f
        )
        maskFx.setArbDataVal("Region Info", buildRegionInfo(corners, liveWindow, size))
    }

    /**
     * 旋转点
     * @param point    目标点
     * @param center   中心点
     * @param rotation 旋转角度
     */
    private fun rotatePoint(
        point: PointF, center: PointF, rotation: Float
    ): PointF {
        return rotateAndScalePoint(point, center, 1.0f, rotation)
    }

}
