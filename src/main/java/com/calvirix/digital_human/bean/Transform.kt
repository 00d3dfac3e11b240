/*
 * Holds an X and Y translation and a scale factor, all immutable floats.
 */
package com.calvirix.digital_human.bean

data class Transform(
    val transX: Float,
    val transY: Float,
    val scale: Float
)
