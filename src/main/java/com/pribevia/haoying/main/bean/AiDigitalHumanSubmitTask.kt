/*
 * Plain holder of task settings; only imageUrl is a var, so it can be reassigned after
 * construction.
 */
package com.pribevia.haoying.main.bean

data class AiDigitalHumanSubmitTask(
    val content: String,
    val driveType: Int,
    var imageUrl: String,
    val name: String,
    val showCaption: Boolean,
    val speed: Float,
    val voice: String,
    val voiceName: String
){

}
