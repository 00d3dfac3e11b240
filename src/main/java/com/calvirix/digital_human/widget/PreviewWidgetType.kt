package com.calvirix.digital_human.widget

/**
 * How a pinch acts on a [PreviewWidget]: STANDARD scales it, VERTICAL_SCALE hands the pinch to
 * [PreviewWidget.verticalScale].
 */
enum class PreviewWidgetType {
    STANDARD,
    VERTICAL_SCALE
}
