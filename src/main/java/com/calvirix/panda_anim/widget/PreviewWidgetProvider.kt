package com.calvirix.panda_anim.widget

/**
 * What a screen hands its preview overlay and touch views: the widgets in stacking order (bottom
 * first), the selected one, and what a tap on a widget (null: on none) or on the mirror button does.
 */
interface PreviewWidgetProvider {
    fun getAllPreviewWidget(): List<PreviewWidget>

    fun getSelectedPreviewWidget(): PreviewWidget?

    fun actionClick(previewWidget: PreviewWidget?)

    fun actionMirror()
}
