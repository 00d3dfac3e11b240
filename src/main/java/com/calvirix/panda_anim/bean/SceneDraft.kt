/*
 * Turns a SceneTemplate into pixel-space transforms by placing its background and each material on
 * a temporary Meishe timeline and reading back their bounds. Node centers and sizes are fractions
 * of the template. The background is placed first, because every material's offset is measured
 * from its corner. The timeline is removed once all measurements are taken.
 */
package com.calvirix.panda_anim.bean

import com.calvirix.meishe.MeisheAssetLoader
import com.calvirix.meishe.TimelineHelper
import com.calvirix.panda_anim.utils.MeisheUtils
import com.calvirix.panda_anim.widget.VideoPreviewWidget
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

data class SceneDraft(val document: PSDInfo.Document, val background: MaterialDraft, val materialList: List<MaterialDraft>) {
    companion object {

        /**
         * Appends the background image as a video clip and moves its center to the node's
         * fractional center. It then scales the clip so its bound matches the node's fractional
         * size times the adjusted resolution.
         */
        private fun bg2MaterialDraft(timeline: NvsTimeline, templateWidth: Int, templateHeight: Int, node: PSDInfo.Node): VideoPreviewWidget {
            val videoRes = timeline.videoRes
            var resWidth = videoRes.imageWidth
            val widthRatio = resWidth * 1.0f / templateWidth
            var resHeight = videoRes.imageHeight
            val heightRatio = resHeight * 1.0f / templateHeight
            // Example: a 1080x1920 timeline over a 540x1920 template gives ratios 2 and 1, so
            // resHeight becomes 2160 and resWidth stays 1080. Equal ratios leave both values
            // unchanged.
            if (widthRatio > heightRatio) {
                resHeight = (resWidth * widthRatio).toInt()
            } else if (heightRatio > widthRatio) {
                resWidth = (resHeight * heightRatio).toInt()
            }
            val backgroundVideoClip = timeline.appendVideoTrack().appendClip(node.localPath)
            MeisheUtils.clearDefaultImageClipInfo(backgroundVideoClip)
            val bgWidget = VideoPreviewWidget(backgroundVideoClip, timeline)

            val originX = videoRes.imageWidth / 2F
            val originY = videoRes.imageHeight / 2F

            // Timeline coordinates put the origin at the center with y pointing up. A centerX of
            // 0.5 therefore maps to 0, and a centerY of 0 maps to +H/2.
            bgWidget.translate(node.centerX * videoRes.imageWidth - originX, originY - node.centerY * videoRes.imageHeight)

            // Vertex 0 lies above vertex 2, so height is vertex 0 y minus vertex 2 y. Each scale
            // factor is the target size divided by this measured size.
            val rectF = bgWidget.bound
            val realResWidth = (rectF[2].x - rectF[0].x)
            val realResHeight = (rectF[0].y - rectF[2].y)

            bgWidget.scale(node.width * resWidth / realResWidth, node.height * resHeight / realResHeight)
            return bgWidget
        }


        /**
         * Adds a sticker for the node only to measure its default size. Returns a draft whose
         * position is relative to the background's vertex 0 rather than to the frame.
         */
        private fun node2MaterialDraft(timeline: NvsTimeline, bgWidget: VideoPreviewWidget, templateWidth: Int, templateHeight: Int, node: PSDInfo.Node): MaterialDraft {
            val videoRes = timeline.videoRes
            var imageWidth = videoRes.imageWidth
            val scaleFactorX = imageWidth * 1.0f / templateWidth
            var imageHeight = videoRes.imageHeight
            val scaleFactorY = imageHeight * 1.0f / templateHeight
            if (scaleFactorX > scaleFactorY) {
                imageHeight = (imageWidth * scaleFactorX).toInt()
            } else if (scaleFactorY > scaleFactorX) {
                imageWidth = (imageHeight * scaleFactorY).toInt()
            }
            // The stub sticker is installed before addCustomAnimatedSticker refers to it by
            // package id. The sticker spans the whole timeline duration.
            MeisheAssetLoader.installStubSticker()
            val sticker = timeline.addCustomAnimatedSticker(
                0,
                timeline.duration,
                "E14FEE65-71A0-4717-9D66-3397B6C11223",
                node.localPath ?: ""
            )
            val originX = videoRes.imageWidth / 2F
            val originY = videoRes.imageHeight / 2F
            // Converts the background's vertex 0 from center-origin to frame coordinates, and this
            // point becomes the origin for the node's fractional center.
            val basePointX = videoRes.imageWidth / 2F + bgWidget.bound[0].x
            val basePointY = bgWidget.bound[0].y - videoRes.imageHeight / 2F
            val nodeCenterX = basePointX + (node.centerX * imageWidth)
            val nodeCenterY = (node.centerY * imageHeight) - basePointY
            val rectF = sticker.boundingRectangleVertices
            val stickerWidth = (rectF[2].x - rectF[0].x)
            val stickerHeight = (rectF[0].y - rectF[2].y)

            // The fourth argument is 1 for background nodes and 3 otherwise. Rotation is fixed at
            // 0, and each scale is target pixels divided by the sticker's measured size.
            return MaterialDraft(node.localPath ?: "", nodeCenterX - originX, originY - nodeCenterY, if (node.isBackground) 1f else 3f, (node.width * imageWidth) / stickerWidth, (node.height * imageHeight) / stickerHeight, 0f, false)
        }

        /**
         * The background transform is read from the widget after its translate and scale.
         * Materials need bgWidget, so it must be built first.
         */
        fun fromSceneTemplate(width: Int, height: Int, template: SceneTemplate): SceneDraft {
            val timeline = TimelineHelper.createTimeline(width, height, 30)
            val bgWidget = bg2MaterialDraft(timeline, template.document.width, template.document.height, template.background)
            val bg = MaterialDraft(template.background.localPath ?: "", bgWidget.translateX, bgWidget.translateY, 1.0f, bgWidget.scaleX, bgWidget.scaleY, bgWidget.rotate, false)
            val materialList = template.materials.map {
                node2MaterialDraft(timeline, bgWidget, template.document.width, template.document.height, it)
            }
            val sceneDraft = SceneDraft(template.document,bg, materialList)
            // Removes the temporary timeline after measuring; the returned draft holds only the
            // copied numbers and paths.
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            return sceneDraft
        }
    }
}
