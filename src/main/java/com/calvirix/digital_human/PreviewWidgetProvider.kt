/*
 * Exposes all preview widgets, the selected one if any, and a click action.
 */
package com.calvirix.digital_human

import com.calvirix.digital_human.widget.PreviewWidget

interface PreviewWidgetProvider {
    val allPreviewWidget: List<PreviewWidget>
    val selectedPreviewWidget: PreviewWidget?

    fun actionClick(previewWidget: PreviewWidget)
}
