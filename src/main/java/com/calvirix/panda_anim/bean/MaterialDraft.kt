/*
 * Saved transform state of a material; only filePath can be reassigned after construction.
 */
package com.calvirix.panda_anim.bean

data class MaterialDraft(
    var filePath: String,
    val transX:Float,
    val transY:Float,
    val transZ:Float,
    val scaleX:Float,
    val scaleY:Float,
    val rotate:Float,
    val mirror:Boolean
)
