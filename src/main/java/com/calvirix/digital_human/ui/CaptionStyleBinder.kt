/*
 * Applies caption style changes from the style panel directly to one NvsTimelineCaption, then asks
 * the activity to refresh its preview after each change. Colors pass through ColorBean to get the
 * form the SDK stores.
 */
package com.calvirix.digital_human.ui

import com.calvirix.digital_human.bean.ColorBean
import com.calvirix.digital_human.widget.OnCaptionStyleListener
import com.meicam.sdk.NvsTimelineCaption

/**
 * 功能描述：字幕样式绑定
 */
class CaptionStyleBinder(
    private val caption: NvsTimelineCaption,
    private val activity: DigitalHumanActivity
) : OnCaptionStyleListener {

    override fun setBold(select: Boolean) {
        caption.bold = select
        activity.refreshPreview()
    }

    override fun setItalic(select: Boolean) {
        caption.italic = select
        activity.refreshPreview()
    }

    override fun setTextAlpha(alpha: Float) {
        // Starts from the caption's current text color, replaces only its a component with the
        // given alpha, and writes the converted nvsColor back.
        ColorBean(caption.textColor).apply {
            a = alpha
            caption.textColor = nvsColor
        }
        activity.refreshPreview()
    }

    override fun setTextColor(color: Int) {
        caption.textColor = ColorBean(color).nvsColor
        activity.refreshPreview()
    }

    override fun setTextSize(size: Int) {
        caption.fontSize = size.toFloat()
        activity.refreshPreview()
        // Only a size change also invalidates the preview widget after the refresh.
        activity.binding.previewWidget.invalidate()
    }

    override fun setUnderline(select: Boolean) {
        caption.underline = select
        activity.refreshPreview()
    }
}
