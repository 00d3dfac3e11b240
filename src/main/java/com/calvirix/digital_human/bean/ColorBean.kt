package com.calvirix.digital_human.bean

import android.graphics.Color
import androidx.annotation.ColorInt
import com.meicam.sdk.NvsColor

/**
 * A colour as the app's [Int] colours and Meishe's [NvsColor] give it: the channels in 0..1, and
 * the alpha apart, so that a caption's colour and its transparency are set one by one.
 */
class ColorBean(private val r: Float, private val g: Float, private val b: Float, var a: Float) {

    constructor(color: NvsColor) : this(color.r, color.g, color.b, color.a)

    constructor(@ColorInt color: Int) : this(
        Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f
    )

    /** The colour without its alpha (opaque), as the colour list holds it. */
    val intColor: Int
        get() = Color.rgb(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255))

    val nvsColor: NvsColor
        get() = NvsColor(r, g, b, a)
}
