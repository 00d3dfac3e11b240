/*
 * Glide target that turns a loaded role file into a keyed clip on the human video track, with a
 * preview widget for that clip. The file is copied into the temp cache, appended to
 * humanVideoTrack, keyed with a fixed color, and set up as an image clip with a human transform.
 * The clip's widget then becomes humanPreviewWidget and is placed in previewWidgets before the
 * preview is redrawn.
 */
package com.calvirix.digital_human.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvirix.digital_human.utils.DigitalHumanUtils
import com.calvirix.digital_human.utils.FileManager
import com.calvirix.digital_human.widget.VideoPreviewWidget
import com.meicam.sdk.NvsVideoClip
import java.io.File

/**
 * 功能描述：角色切换视频图像加载
 */
class RoleChangeTarget(
    private val activity: DigitalHumanActivity,
    private val index: Int
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val temp = File(FileManager.tempCacheDir, resource.name + ".png")
        FileUtils.copy(resource, temp)
        // When appendClip returns null, nothing else happens: no widget is created and the preview
        // is not refreshed.
        val clip: NvsVideoClip = activity.humanVideoTrack.appendClip(temp.absolutePath) ?: return
        DigitalHumanUtils.keyingClip(clip, Color.parseColor("#00A100"))
        activity.digitalHumanUtils.initImageClip(clip)
        val widget = VideoPreviewWidget(clip, activity.timeline)
        activity.humanPreviewWidget = widget
        activity.digitalHumanUtils.initHumanTransform(widget)
        // An index of -1 appends a new widget; any other value replaces the widget already stored
        // at that index.
        if (index == -1) {
            activity.previewWidgets.add(widget)
        } else {
            activity.previewWidgets[index] = widget
        }
        activity.refreshPreview()
        activity.binding.previewWidget.invalidate()
    }

    /**
     * Left empty, because the target keeps no reference to the loaded file.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
